/*
 * rememberSaveable as ComposeUtils calls it: with the value's initializer, or with a Saver for the
 * value a MutableState holds.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import kotlin.jvm.functions.Function0;

public final class SaveableHelpers {
    private SaveableHelpers() {
    }

    public static Object rememberSaveable(Object[] inputs, Function0 init, Composer composer, int changed) {
        return RememberSaveableKt.rememberSaveable(inputs, init, composer, changed);
    }

    public static MutableState rememberSaveableWith(Object[] inputs, Saver saver, Function0 init, Composer composer, int changed) {
        return ComposeUtilsBridgeKt.rememberSaveableState(inputs, saver, init, composer, 0);
    }
}
