/*
 * Models a rounded corner between two segments that meet at cornerPoint, with every point and
 * direction stored as a packed long and handled through VectorMath and PackedVector. The
 * constructor derives unit directions from the corner toward each end, then a maximum cut length
 * from the angle between them and the stroke width. createBezierPoints is independent of any
 * instance: it builds four points, as eight floats, that run from a point along one side to a
 * point on a circle around a given center. centerPoint starts at the origin and is the only field
 * that can change after construction.
 */
package unnamed;

public final class CircularArc {
    public final long startPoint;
    public final long cornerPoint;
    public final long endPoint;
    /**
     * startDirection and endDirection are unit vectors pointing from cornerPoint toward startPoint
     * and toward endPoint.
     */
    public final long startDirection;
    public final long endDirection;
    public final float strokeWidth;
    public final float maxLength;
    public long centerPoint;

    public CircularArc(long startPoint, long cornerPoint, long endPoint, ArcParams arcParams) {
        this.startPoint = startPoint;
        this.cornerPoint = cornerPoint;
        this.endPoint = endPoint;
        this.startDirection = VectorMath.normalize(VectorMath.subtract(startPoint, cornerPoint));
        this.endDirection = VectorMath.normalize(VectorMath.subtract(endPoint, cornerPoint));
        this.strokeWidth = arcParams.strokeWidth;
        // dp is the cosine of the angle between the two sides, so the square root of 1 minus dp
        // squared is the sine of that angle.
        float dp = VectorMath.dot(this.startDirection, this.endDirection);
        float absoluteSin = (float) Math.sqrt(1.0f - dp * dp);
        // (1 + cos) / sin equals the cotangent of half the angle, so maxLength is strokeWidth
        // times cot(θ/2); with perpendicular sides dp is 0 and the sine is 1, so maxLength equals
        // strokeWidth. Nearly collinear sides, or a NaN sine from dp rounding past 1, fail the
        // 0.001 test and give 0.
        this.maxLength = absoluteSin > 0.001d ? (dp + 1.0f) * this.strokeWidth / absoluteSin : 0.0f;
        this.centerPoint = PackedVector.pack(0.0f, 0.0f);
    }

    public static CurveData createBezierPoints(float cutLength, float blend, long corner, long startPoint, long endPoint, long otherPoint, long center, float radius) {
        long direction = VectorMath.normalize(VectorMath.subtract(startPoint, corner));
        // anchor lies on the side toward startPoint, at a distance of cutLength times (1 + blend)
        // from the corner.
        long anchor = VectorMath.add(corner, VectorMath.scale(1.0f + blend, VectorMath.scale(cutLength, direction)));
        long midpoint = VectorMath.divide(2.0f, VectorMath.add(endPoint, otherPoint));
        // blended moves from endPoint when blend is 0 to the midpoint of endPoint and otherPoint
        // when blend is 1.
        long blended = PackedVector.pack(MathUtils.lerp(VectorMath.getX(endPoint), VectorMath.getX(midpoint), blend), MathUtils.lerp(VectorMath.getY(endPoint), VectorMath.getY(midpoint), blend));
        long arcEnd = VectorMath.add(center, VectorMath.scale(radius, MathUtils.toVector(VectorMath.getX(blended) - VectorMath.getX(center), VectorMath.getY(blended) - VectorMath.getY(center))));
        long radial = VectorMath.subtract(arcEnd, center);
        long tangent = PackedVector.pack(-VectorMath.getY(radial), VectorMath.getX(radial));
        // Rotating radial by 90 degrees twice gives its negation, so normal points from arcEnd
        // back toward center and the line through arcEnd is perpendicular to radial.
        long normal = PackedVector.pack(-VectorMath.getY(tangent), VectorMath.getX(tangent));
        float denominator = VectorMath.dot(direction, normal);

        // intersection of the side line with the line through arcEnd, if not (nearly) parallel
        PackedVector intersection;
        if (!(Math.abs(denominator) < 1.0E-4f)) {
            // Solving startPoint + t·direction on that line gives t = numerator / denominator.
            float numerator = VectorMath.dot(VectorMath.subtract(arcEnd, startPoint), normal);
            // The intersection is also dropped when |t| would reach 10000, which keeps a nearly
            // parallel line from throwing the point far away.
            if (!(Math.abs(denominator) < Math.abs(numerator) * 1.0E-4f)) {
                intersection = new PackedVector(VectorMath.add(startPoint, VectorMath.scale(numerator / denominator, direction)));
            } else {
                intersection = null;
            }
        } else {
            intersection = null;
        }

        if (intersection != null) {
            endPoint = intersection.packed;
        }
        // control is (anchor + 2·endPoint) / 3, two thirds of the way from anchor to endPoint; for
        // example, anchor (0,0) and endPoint (3,0) give (2,0).
        long control = VectorMath.divide(3.0f, VectorMath.add(anchor, VectorMath.scale(2.0f, endPoint)));

        float x0 = VectorMath.getX(anchor);
        float y0 = VectorMath.getY(anchor);
        float x1 = VectorMath.getX(control);
        float y1 = VectorMath.getY(control);
        float x2 = VectorMath.getX(endPoint);
        float y2 = VectorMath.getY(endPoint);
        float x3 = VectorMath.getX(arcEnd);
        float y3 = VectorMath.getY(arcEnd);

        // The points are ordered anchor, control, endPoint (replaced by the intersection when one
        // was found), then arcEnd.
        return new CurveData(new float[]{x0, y0, x1, y1, x2, y2, x3, y3});
    }

    public final float computeFraction(float length) {
        if (length > getMaxLength()) {
            return 0.0f;
        }
        float limit = this.maxLength;
        return length > limit ? (length - limit) * 0.0f / (getMaxLength() - limit) : 0.0f;
    }

    /**
     * The factor of 1 leaves the stored maxLength unchanged.
     */
    public final float getMaxLength() {
        return 1.0f * this.maxLength;
    }
}
