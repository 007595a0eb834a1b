/*
 * Holds five shared presets, REGULAR, MEDIUM, BOLD, LIGHT and BLACK. Each wraps a FontSpec that
 * pairs the matching FontFamilies entry with the same yd0.j, and all five are built once when the
 * class is initialized.
 */
package unnamed;

public final class FontPreset {
    public static final FontPreset BLACK;
    public static final FontPreset BOLD;
    public static final FontPreset LIGHT;
    public static final FontPreset MEDIUM;
    public static final FontPreset REGULAR;
    public final FontSpec style;

    public FontPreset(FontSpec fontSpec) {
        this.style = fontSpec;
    }

    static {
        REGULAR = new FontPreset(new FontSpec(FontFamilies.REGULAR, yd0.j));
        MEDIUM = new FontPreset(new FontSpec(FontFamilies.MEDIUM, yd0.j));
        BOLD = new FontPreset(new FontSpec(FontFamilies.BOLD, yd0.j));
        LIGHT = new FontPreset(new FontSpec(FontFamilies.LIGHT, yd0.j));
        BLACK = new FontPreset(new FontSpec(FontFamilies.BLACK, yd0.j));
    }
}
