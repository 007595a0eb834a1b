/*
 * A value type pairing a stroke width with an ev brush. equals compares widths through ev0.b and
 * brushes through equals. hashCode adds the brush hash to 31 times the width's Float hash, and
 * toString formats the width through ev0.c.
 */
package unnamed;

public final class BorderStroke {
    public final float width;
    public final ev brush;

    public BorderStroke(float f4, ev brush) {
        this.width = f4;
        this.brush = brush;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof BorderStroke)) {
                return false;
            }
            BorderStroke borderStroke = (BorderStroke) obj;
            if (!ev0.b(this.width, borderStroke.width) || !this.brush.equals(borderStroke.brush)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.brush.hashCode() + (Float.hashCode(this.width) * 31);
    }

    @Override
    public final String toString() {
        return "BorderStroke(width=" + ev0.c(this.width) + ", brush=" + this.brush + ')';
    }
}
