/*
 * Composable lambdas, local providers, the dropdown menu and the app's confirmation dialog as
 * ComposeUtils builds them.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class UiBuilders {
    private UiBuilders() {
    }

    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    public static void provideLocal(ProvidedValue value, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    public static void dropdownMenu(boolean expanded, Function0 onDismiss, Function3 content, Composer composer, int changed) {
        ComposeUtilsBridgeKt.dropdownMenu(expanded, onDismiss, content, composer, 0);
    }

    /**
     * The app's confirmation dialog: message, the confirm button's label and the dismiss
     * button's (defaults bit 16: none given, the platform's Cancel).
     */
    public static void confirmDialog(String message, String confirmText, Function0 onConfirm, Function0 onDismiss,
            String dismissText, Composer composer, int changed, int defaults) {
        DocumentListDialogsKt.confirmDialog(message, confirmText, onConfirm, onDismiss, (defaults & 16) != 0 ? null : dismissText, composer, 0);
    }
}
