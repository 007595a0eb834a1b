/*
 * The back handler and the modifiers ComposeUtils' document screen and search field use.
 */
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt;
import kotlin.jvm.functions.Function0;

public final class ModifierHelpers {
    private ModifierHelpers() {
    }

    public static void backHandler(boolean enabled, Function0 onBack, Composer composer, int changed) {
        // The trailing 0 is the default mask: no argument is left to its default, so enabled and
        // onBack are used as passed, and changed goes through as it came.
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed, 0);
    }

    public static Modifier nestedScroll(Modifier modifier, NestedScrollConnection connection) {
        // Passing null leaves out a dispatcher, so this node takes part in nested scrolling
        // through connection alone and sends no scroll of its own.
        return NestedScrollModifierKt.nestedScroll(modifier, connection, null);
    }

    public static Modifier focusRequester(Modifier modifier, FocusRequester focus) {
        // Focus can be requested through focus only once this modifier is attached to a laid-out
        // node.
        return FocusRequesterModifierKt.focusRequester(modifier, focus);
    }
}
