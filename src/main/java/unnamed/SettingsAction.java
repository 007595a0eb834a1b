/*
 * Holds the arguments for one settings action row; invoke draws the row with
 * SettingsRows.actionRow in the given compose context, passing changedFlags of size with bit 0
 * forced on, and returns UnitResult.INSTANCE.
 */
package unnamed;

public final class SettingsAction implements Function2Like {
    public final boolean enabled;
    public final ThemeOption theme;
    public final boolean expanded;
    public final StyleOption style;
    public final short size;
    public final byte weight;

    public SettingsAction(boolean enabled, ThemeOption theme, boolean expanded, StyleOption style, int size, int weight) {
        this.enabled = enabled;
        this.theme = theme;
        this.expanded = expanded;
        this.style = style;
        // Narrowing keeps only the low bits, so a size of 70000 is stored as 4464.
        this.size = (short) size;
        this.weight = (byte) weight;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SettingsRows.actionRow(this.enabled, this.theme, this.expanded, this.style, (ComposeContext) obj, ComposeSupport.changedFlags(this.size | 1), this.weight);
        return UnitResult.INSTANCE;
    }
}
