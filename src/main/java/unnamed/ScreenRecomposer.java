/*
 * Restart block that re-invokes ColorDots.Dot with the stored index, color and change flags,
 * ignoring the second argument and returning Unit. Both switch branches make the same call, so the
 * mode byte has no effect.
 */
package unnamed;

public final class ScreenRecomposer implements SvgColorResolver {
    public final byte mode;
    public final int index;
    public final long color;
    public final int changed;

    public ScreenRecomposer(int i, long l, int i2, byte b) {
        this.mode = b;
        this.index = i;
        this.color = l;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        long color = this.color;
        int index = this.index;

        Composer composer = (Composer) obj;
        // Bit 0 is set on the stored flags before updateChangedFlags adjusts them.
        int flags = changed | 1;
        switch (mode) {
            case 0:
                ColorDots.Dot(index, color, composer, ComposeHelpers.updateChangedFlags(flags));
                break;
            default:
                ColorDots.Dot(index, color, composer, ComposeHelpers.updateChangedFlags(flags));
                break;
        }
        return unit;
    }
}
