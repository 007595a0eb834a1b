/*
 * Horizontal alignment that places an item by a bias: -1 is the start edge, 0 the centre and 1 the
 * end edge, mirrored when the direction is not Ltr.
 */
package unnamed;

public final class HorizontalBias implements HorizontalAlignment {
    public final float bias;

    public HorizontalBias(final float bias) {
        this.bias = bias;
    }

    public final int align(final int size, final int space, final Listener layoutDirection) {
        final float value = (layoutDirection == Listener.Ltr) ? bias : (-1 * bias);
        // For size 20 in space 100, bias 0 gives round(1 * 40) = 40, bias -1 gives 0 and bias 1
        // gives 80; bias 1 outside Ltr becomes -1 and gives 0.
        return Math.round((1f + value) * ((float) (space - size) / 2));
    }

    @Override
    public final boolean equals(final Object that) {
        if (this != that) {
            if (that instanceof HorizontalBias) {
                final HorizontalBias alignmentHorizontal = (HorizontalBias) that;
                if (Float.compare(bias, alignmentHorizontal.bias) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(bias);
    }

    @Override
    public final String toString() {
        return _Assertions.wrapFloat("Horizontal(bias=", bias, ")");
    }
}
