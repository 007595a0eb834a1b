/*
 * Immutable curve-to path segment given by three points, (x1, y1), (x2, y2) and (x3, y3), with
 * equality, hashing and a string form over all six coordinates.
 */
package unnamed;

public final class CurveToSegment extends OptionFlags {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;
    public final float x3;
    public final float y3;

    public CurveToSegment(final float x1, final float y1, final float x2, final float y2, final float x3, final float y3) {
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.x3 = x3;
        this.y3 = y3;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof CurveToSegment) {
                final CurveToSegment curveTo = (CurveToSegment) o;
                // Unlike ==, Float.compare treats NaN as equal to NaN and 0.0 as different from
                // -0.0.
                if (Float.compare(x1, curveTo.x1) == 0
                    && Float.compare(y1, curveTo.y1) == 0
                    && Float.compare(x2, curveTo.x2) == 0
                    && Float.compare(y2, curveTo.y2) == 0
                    && Float.compare(x3, curveTo.x3) == 0
                    && Float.compare(y3, curveTo.y3) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from x1's hash times 31, folds in y1, x2, y2 and x3 in that order through
        // hashFloat with multiplier 31, and then adds y3's hash.
        return Float.hashCode(y3) + _Assertions.hashFloat(x3, _Assertions.hashFloat(y2, _Assertions.hashFloat(x2, _Assertions.hashFloat(y1, Float.hashCode(x1) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Produces text such as CurveTo(x1=1.0, y1=2.0, x2=3.0, y2=4.0, x3=5.0, y3=6.0); the
        // helpers append the first four values and the last two are appended below.
        final StringBuilder builder = _Assertions.buildString("CurveTo(x1=", x1, ", y1=", y1, ", x2=");
        _Assertions.appendPair(builder, x2, ", y2=", y2, ", x3=");
        return builder.append(x3).append(", y3=").append(y3).append(")").toString();
    }
}
