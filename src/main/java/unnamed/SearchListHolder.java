/*
 * Obfuscated holder of the restartable composable i, whose restart lambda is DispatchLambda kind 4.
 * Its content is not in the tree and nothing in the built program composes it: i opens and closes
 * its restart group and hands the scope its restart lambda.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchListHolder {
    private SearchListHolder() {
    }

    public static void i(List list, Function2 itemContent, Function3 queryField, Function1 onClear, Function0 onClose, Composer composer, int changed) {
        composer = composer.startRestartGroup(4);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DispatchLambda(list, itemContent, onClear, onClose, queryField, changed, (byte) 4));
        }
    }
}
