/*
 * Pairs a packed point with a CornerRounding, and defines equality, hashing and text output over
 * both parts.
 */
package unnamed;

public final class PointAndRound {
    public final long point;
    public final CornerRounding rounding;

    public PointAndRound(long j, CornerRounding rounding) {
        this.point = j;
        this.rounding = rounding;
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointAndRound)) {
            return false;
        }
        PointAndRound pointNRound = (PointAndRound) obj;
        // Points are compared through PackedOffset.equalsPacked, while roundings must be the very
        // same reference rather than merely equal objects.
        if (!PackedOffset.equalsPacked(this.point, pointNRound.point) || this.rounding != pointNRound.rounding) {
            z = false;
        }
        return z;
    }

    public final int hashCode() {
        // The hash is the point's long hash times 31, plus the rounding's hash.
        return this.rounding.hashCode() + (Long.hashCode(this.point) * 31);
    }

    public final String toString() {
        return "PointNRound(o=" + PackedOffset.toStringPacked(this.point) + ", r=" + this.rounding + ")";
    }
}
