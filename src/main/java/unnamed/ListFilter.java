/*
 * A marker object whose only meaning is its identity; the kind tells the markers apart.
 */
package unnamed;

public final class ListFilter {
    public final byte kind;

    public ListFilter(byte kind) {
        this.kind = kind;
    }
}
