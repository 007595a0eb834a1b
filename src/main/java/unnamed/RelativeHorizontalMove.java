/*
 * Path command moving horizontally by dx relative to the current point, with value equality on dx.
 */
package unnamed;

public final class RelativeHorizontalMove extends PathNodeBase {
    public final float dx;

    public RelativeHorizontalMove(float dx) {
        super(3);
        this.dx = dx;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from −0.0, which keeps
        // equals consistent with Float.hashCode.
        if (!(obj instanceof RelativeHorizontalMove) || Float.compare(this.dx, ((RelativeHorizontalMove) obj).dx) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Float.hashCode(this.dx);
    }

    public final String toString() {
        return StringFormat.concat("RelativeHorizontalTo(dx=", this.dx, ")");
    }
}
