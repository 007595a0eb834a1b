/*
 * Restart lambda (kind 0) of ObjectsHelper.f, the tooltip box.
 */
package unnamed;

import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds every argument of the box composable, so the recompose scope can call it again with the
 * same values.
 */
public final class TooltipBoxRestart implements Function2 {
    public final PopupPositionProvider positionProvider;
    public final ComposableLambda tooltip;
    public final TooltipState state;
    public final Modifier modifier;
    public final ComposableLambda content;
    /**
     * The flags word of the first call, reused on each restart rather than recomputed.
     */
    public final int changed;
    public final byte kind;

    public TooltipBoxRestart(PopupPositionProvider positionProvider, ComposableLambda tooltip, TooltipState state, Modifier modifier, ComposableLambda content, int changed, byte kind) {
        this.positionProvider = positionProvider;
        this.tooltip = tooltip;
        this.state = state;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // changedArg is ignored and the composer passed to invoke is the one f writes into;
        // changed | 1 sets the force bit, so for changed = 4 f receives updateChangedFlags(5) and
        // recomposes instead of skipping.
        ObjectsHelper.f(positionProvider, tooltip, state, modifier, content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
