/*
 * A ts2 subclass that only passes its o74 source and p74 parts to the base.
 */
package unnamed;

public final class ScrollableRow extends ts2 {
    public ScrollableRow(o74 source, p74[] parts) {
        super(source, parts);
    }
}
