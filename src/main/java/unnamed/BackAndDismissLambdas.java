/*
 * Lambdas over one callback: kind 1 the top bar of backScaffold (its back icon calls it), kind 2
 * the restart lambda of backScaffold, kinds 4 and 5 the dismiss buttons of the two-field and the
 * selection dialogs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BackAndDismissLambdas implements Function2 {
    public final Function0 callback;
    public final byte kind;

    public BackAndDismissLambdas(Function0 callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        switch (kind) {
            case 1:
                if (c.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
                    ObjectsHelperContent.backTopBar(callback, c, 0);
                } else {
                    c.skipToGroupEnd();
                }
                break;
            case 2:
                ObjectsHelper.backScaffold(callback, c, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                if (c.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
                    ObjectsHelperContent.dismissButton(callback, c, 0);
                } else {
                    c.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
