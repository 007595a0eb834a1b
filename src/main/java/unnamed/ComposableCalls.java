/*
 * Merged static holder of the obfuscated code: e0 = ComposableLambdaKt.rememberComposableLambda
 * (tracked), q = foundation FlowRow, t = foundation Image of an ImageBitmap (through the bridge),
 * w = the app's input dialog (a password field with title, optional message and error; its
 * composable is ObjectsHelperContent.inputDialog), r = the restartable composable behind
 * DispatchLambda kind 2 (not in the tree). Each takes the changed and default words the
 * decompiled callers pass for the library's own parameter lists.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.layout.ContentScale;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ComposableCalls {
    private ComposableCalls() {
    }

    /** The remembered lambda, typed as the caller needs it (a ComposableLambda is every FunctionN of Compose). */
    @SuppressWarnings("unchecked")
    public static <T> T e0(int key, Object block, Composer composer) {
        return (T) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    public static void q(Modifier modifier, Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement,
                         Alignment.Vertical itemVerticalAlignment, int maxItemsInEachRow, int maxLines, Function3 content, Composer composer,
                         int changed, int defaults) {
        FlowLayoutKt.FlowRow(modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment, maxItemsInEachRow, maxLines, content,
                composer, changed, defaults);
    }

    /** Image; defaults bit 2 is the modifier's (the alignment, alpha, colour filter and filter quality are the library's defaults). */
    public static void t(ImageBitmap image, String contentDescription, Modifier modifier, ContentScale contentScale, Composer composer, int changed,
                         int defaults) {
        ComposeBridge.image(image, contentDescription, (defaults & 4) != 0 ? null : modifier, (defaults & 16) != 0 ? null : contentScale, composer, 0);
    }

    /** The input dialog; defaults bit 5 drops the message. */
    public static void w(String title, String label, Function1 onConfirm, Function0 onDismiss, Object unused, String message, boolean first,
                         boolean second, String error, boolean third, boolean fourth, Composer composer, int changed, int changed1, int defaults) {
        ObjectsHelperContent.inputDialog(title, label, onConfirm, onDismiss, (defaults & 32) != 0 ? null : message, error, composer, 0);
    }

    /** Its content is not in the tree and nothing built composes it: the restart group and its restart lambda only. */
    public static void r(Modifier modifier, ol start, ql end, es style, ComposableLambda content, Composer composer, int changed) {
        composer = composer.startRestartGroup(2);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DispatchLambda(modifier, start, end, style, content, changed));
        }
    }
}
