/*
 * A segment of kotlinx.coroutines' lock-free segment list: m its id, d() whether it is removed,
 * e() removes it.
 */
package unnamed;

public abstract class SegmentNode extends SegmentBase {
    public final long m;

    protected SegmentNode(long id) {
        this.m = id;
    }

    public abstract boolean d();

    public abstract void e();
}
