/*
 * Obfuscated holder of the restartable composable g, whose restart lambda is DispatchLambda kind 1.
 * Its content is not in the tree and nothing in the built program composes it: g opens and closes
 * its restart group and hands the scope its restart lambda.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function0;

public final class x42 {
    private x42() {
    }

    public static void g(uy1 items, cr0 scale, vu0 imageLoader, Function0 first, Function0 second, Composer composer, int changed) {
        composer = composer.startRestartGroup(1);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DispatchLambda(items, scale, first, second, imageLoader, changed, (byte) 1));
        }
    }
}
