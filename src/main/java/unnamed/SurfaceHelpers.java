/*
 * The clickable material3 Surface ComposeUtils' button copy draws on.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SurfaceHelpers {
    private SurfaceHelpers() {
    }

    /**
     * Draws a clickable Surface through ComposeUtilsBridgeKt; color and contentColor are untyped
     * here and go through unchanged for the bridge to read.
     */
    public static void clickableSurface(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, Object color,
            Object contentColor, float shadowElevation, BorderStroke border, MutableInteractionSource interactionSource,
            Function2 content, Composer composer, int changed) {
        // changed is replaced by 0, so the bridge treats every argument as possibly changed and
        // compares each one itself.
        ComposeUtilsBridgeKt.clickableSurface(onClick, modifier, enabled, shape, color, contentColor, shadowElevation, border,
                interactionSource, content, composer, 0);
    }
}
