/*
 * The box the document list is laid out in.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class ContentHost {
    private ContentHost() {
    }

    public static void show(int changed, Function2 content, Composer composer, Modifier modifier) {
        ComposeUtilsBridgeKt.box(modifier == null ? Modifier.Companion : modifier, content, composer, 0);
    }
}
