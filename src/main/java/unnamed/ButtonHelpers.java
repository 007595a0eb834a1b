/*
 * material3 IconButton as ComposeUtils calls it (R8 dropped the defaulted shape argument).
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonHelpers {
    private ButtonHelpers() {
    }

    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int defaults) {
        // Arguments go through in IconButton's order, with null in the shape slot. changed and
        // defaults are passed on unaltered, so their bits must follow IconButton's parameter
        // positions, shape included.
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, null, content, composer, changed, defaults);
    }
}
