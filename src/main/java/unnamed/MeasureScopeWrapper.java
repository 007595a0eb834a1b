/*
 * Wraps a LayoutDirectionHost and forwards every density, unit and lookahead query to it
 * unchanged, while layout direction comes from a separately supplied value. layout does not
 * delegate: it builds its result directly after normalising and range-checking the size.
 */
package unnamed;

import java.util.Map;

public final class MeasureScopeWrapper implements MeasureScope, LayoutDirectionHost {
    public final LayoutDirectionHost delegate;
    /**
     * getLayoutDirection returns this in place of whatever the delegate would report.
     */
    public final Listener layoutDirection;

    public MeasureScopeWrapper(LayoutDirectionHost delegate, Listener layoutDirection) {
        this.delegate = delegate;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final long toSp(float value) {
        return this.delegate.toSp(value);
    }

    @Override
    public final long toSize(long value) {
        return this.delegate.toSize(value);
    }

    @Override
    public final float toPx(float value) {
        return this.delegate.toPx(value);
    }

    @Override
    public final long toSpFromPx(float value) {
        return this.delegate.toSpFromPx(value);
    }

    @Override
    public final float intToDp(int value) {
        return this.delegate.intToDp(value);
    }

    @Override
    public final float toDp(float value) {
        return this.delegate.toDp(value);
    }

    @Override
    public final int roundSpToPx(long value) {
        return this.delegate.roundSpToPx(value);
    }

    @Override
    public final MeasureResult layout(int width, int height, Map alignmentLines, Rulers rulers, Function1 placementBlock) {
        // Negative sizes are clamped to zero before the range check.
        if (width < 0) {
            width = 0;
        }
        if (height < 0) {
            height = 0;
        }
        // Masking with ~0xffffff keeps only the bits above the low 24, so any size over 16777215
        // fails. For example, 16777216 (0x1000000) is rejected while 16777215 passes. Clamping
        // first keeps negative inputs from tripping this check.
        if ((width & ~0xffffff) != 0 || (~0xffffff & height) != 0) {
            Preconditions.fail("Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        // The arguments go in the order alignment lines, height, rulers, width, so height comes
        // before width.
        return new PlacementResult(alignmentLines, height, rulers, width, (byte) 1);
    }

    @Override
    public final float spToPx(long value) {
        return this.delegate.spToPx(value);
    }

    @Override
    public final float getDensityValue() {
        return this.delegate.getDensityValue();
    }

    @Override
    public final int roundToPx(float value) {
        return this.delegate.roundToPx(value);
    }

    @Override
    public final Listener getLayoutDirection() {
        return this.layoutDirection;
    }

    @Override
    public final float getFontScale() {
        return this.delegate.getFontScale();
    }

    @Override
    public final long toDpSize(long value) {
        return this.delegate.toDpSize(value);
    }

    @Override
    public final float spToDp(long value) {
        return this.delegate.spToDp(value);
    }

    @Override
    public final boolean isLookingAhead() {
        return this.delegate.isLookingAhead();
    }
}
