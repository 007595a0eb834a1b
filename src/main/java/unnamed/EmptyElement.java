/*
 * Stateless marker: all instances are equal and share hash code 1.
 */
package unnamed;

public final class EmptyElement {
    @Override
    public boolean equals(Object other) {
        return other instanceof EmptyElement;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
