/*
 * Merged static holder of the obfuscated code: g = Color(0xAARRGGBB), b = material3 Checkbox
 * without a change callback (the default word is the library's).
 */
package unnamed;

import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ColorCheckboxHelpers {
    private ColorCheckboxHelpers() {
    }

    public static long g(long argb) {
        return ComposeBridge.argb(argb);
    }

    public static void b(boolean checked, Modifier modifier, boolean enabled, CheckboxColors colors, Composer composer, int changed, int defaults) {
        CheckboxKt.Checkbox(checked, null, modifier, enabled, colors, null, composer, changed, defaults);
    }
}
