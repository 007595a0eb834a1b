/*
 * The document screen's top app bar and its state.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BarHelpers {
    private BarHelpers() {
    }

    public static TopAppBarState rememberTopBarState(Composer composer) {
        // The mask 7 marks all three leading arguments as defaulted, so the library's own initial
        // offsets and limit apply rather than these zeros.
        return AppBarKt.rememberTopAppBarState(0f, 0f, 0f, composer, 0, 7);
    }

    /** TopAppBar with modifier, height, insets, colours and padding left at their defaults. */
    public static void topAppBar(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions, float expandedHeight,
            WindowInsets insets, TopAppBarColors colors, TopAppBarScrollBehavior scrollBehavior, PaddingValues padding,
            Composer composer, int changed, int defaults) {
        // Only title, navigationIcon, actions and scrollBehavior are passed on. Changing the
        // modifier, height, insets, colours, padding or masks at a call site has no effect, and 0
        // as changed leaves the bridge to compare its arguments itself.
        ComposeUtilsBridgeKt.topAppBar(title, navigationIcon, actions, scrollBehavior, composer, 0);
    }
}
