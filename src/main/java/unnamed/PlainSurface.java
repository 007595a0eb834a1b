/*
 * material3 Surface (the non-clickable one) as the obfuscated code calls it, through the bridge.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function2;

public final class PlainSurface {
    private PlainSurface() {
    }

    public static void a(Modifier modifier, Shape shape, long color, long contentColor, float tonalElevation, float shadowElevation,
                         BorderStroke border, Function2 content, Composer composer, int changed) {
        ComposeBridge.surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, 0);
    }
}
