/*
 * Restart lambda of ObjectsHelper.v, the selection handle drawing.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Re-runs ObjectsHelper.v when Compose restarts its scope, using the modifier, visibility callback
 * and side captured at the last composition.
 */
public final class SelectionHandleDrawRestart implements Function2 {
    public final Modifier modifier;
    public final Function0 iconVisible;
    public final boolean isLeft;
    public final int changed;

    public SelectionHandleDrawRestart(Modifier modifier, Function0 iconVisible, boolean isLeft, int changed) {
        this.modifier = modifier;
        this.iconVisible = iconVisible;
        this.isLeft = isLeft;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // ObjectsHelper.v takes the flags first and the composer between iconVisible and modifier,
        // so the order differs from the fields'. The changedArg passed to invoke is ignored.
        ObjectsHelper.v(RecomposeScopeImplKt.updateChangedFlags(changed | 1), iconVisible, (Composer) composer, modifier, isLeft);
        return Unit.INSTANCE;
    }
}
