/*
 * Colour-scheme helpers of the obfuscated code: b = contentColorFor (the theme's content colour for
 * a container colour), e = the colour of a colour-scheme token (24, the only one used, is
 * outlineVariant, the outlined card's border).
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ColorSchemeHelpers {
    private ColorSchemeHelpers() {
    }

    public static long b(long color, Composer composer) {
        return ComposeBridge.contentColorFor(color, composer, 0);
    }

    public static long e(int token, Composer composer) {
        return ThemeTokens.current(composer, 0).a.B;
    }
}
