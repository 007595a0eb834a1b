/*
 * The document screen's Scaffold, and the child test of ComposeUtils' accessibility helpers.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LayoutHelpers {
    private LayoutHelpers() {
    }

    public static void scaffold(Modifier modifier, Function2 topBar, Function2 bottomBar, Function2 snackbarHost, Function2 fab,
            int fabPosition, long containerColor, long contentColor, WindowInsets insets, Function3 content, Composer composer,
            int changed, int defaults) {
        ComposeBridge.scaffold(modifier, topBar, bottomBar, snackbarHost, fab, fabPosition, containerColor, contentColor, insets,
                content, defaults, composer, 0, 0);
    }

    /** A child that does not count for its parent's accessibility focus: one hidden from it. */
    public static boolean isExcludedChild(SemanticNode child) {
        return ScreenContent.isHiddenNode(child);
    }
}
