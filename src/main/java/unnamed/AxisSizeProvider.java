/*
 * Reports a packed size read from a MeasureSource, choosing the call by the axis byte: 0 takes the
 * current layout, 1 calls layoutFor(true, true), and every other value, negatives included, calls
 * layoutFor(false, true).
 */
package unnamed;

public final class AxisSizeProvider implements SizeProvider {
    public final byte axis;
    public final MeasureSource measurable;

    public AxisSizeProvider(final MeasureSource measurable, final byte axis) {
        this.axis = axis;
        this.measurable = measurable;
    }

    @Override
    public final long getSize() {
        switch (axis) {
            case 0: {
                return measurable.currentLayout(true).size;
            }
            case 1: {
                return measurable.layoutFor(true, true).size;
            }
            default: {
                return measurable.layoutFor(false, true).size;
            }
        }
    }
}
