/*
 * Size modifiers of the obfuscated code: a = fillMaxWidth, c = fillMaxSize, c(modifier, dp) =
 * size, l(modifier, width, height) = size, e(modifier, min, max, defaults) = heightIn (defaults bit
 * 1 leaves min unspecified, bit 2 max).
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

public final class LayoutSizeModifiers {
    public static final Modifier a = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
    public static final Modifier c = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);

    private LayoutSizeModifiers() {
    }

    public static Modifier c(Modifier modifier, float dp) {
        return ComposeBridge.size(modifier, dp);
    }

    public static Modifier l(Modifier modifier, float width, float height) {
        return ComposeBridge.size(modifier, width, height);
    }

    public static Modifier e(Modifier modifier, float min, float max, int defaults) {
        return ComposeBridge.heightIn(modifier, (defaults & 1) != 0 ? Float.NaN : min, (defaults & 2) != 0 ? Float.NaN : max);
    }
}
