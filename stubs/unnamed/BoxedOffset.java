/*
 * Compose ui's Offset, boxed (value class box): a the packed value.
 */
package unnamed;

public final class BoxedOffset {
    public final long a;

    public BoxedOffset(long a) {
        this.a = a;
    }
}
