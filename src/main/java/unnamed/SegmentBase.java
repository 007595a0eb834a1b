/*
 * A node of kotlinx.coroutines' lock-free segment list: its next link, read and swapped through
 * Unsafe at the offset j.
 */
package unnamed;

public abstract class SegmentBase {
    public static final long j;

    static {
        try {
            j = UnsafeAccess.a.objectFieldOffset(SegmentBase.class.getDeclaredField("next"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public volatile Object next;
}
