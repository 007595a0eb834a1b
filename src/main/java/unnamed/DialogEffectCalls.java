/*
 * Merged static holder of the obfuscated code: t = the coroutine scope rememberCoroutineScope
 * creates (bound to the composition), a = material3 AlertDialog (through the bridge; the default
 * word is the library's), b = DisposableEffect keyed on one value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DialogEffectCalls {
    private DialogEffectCalls() {
    }

    public static CoroutineScope t(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    public static void a(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier, Function2 dismissButton, Function2 icon,
                         Function2 title, Function2 text, Shape shape, long containerColor, long iconContentColor, long titleContentColor,
                         long textContentColor, DialogProperties properties, Composer composer, int changed, int defaults) {
        ComposeBridge.alertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor, iconContentColor,
                titleContentColor, textContentColor, properties, defaults, composer, 0, 0);
    }

    public static void b(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }
}
