/*
 * Restart lambda (kind 2) of ObjectsHelper.A, the tooltip anchor: recomposes it with the caller's
 * changed word.
 */
package unnamed;

import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The recompose scope calls invoke to rerun the anchor composable with the arguments captured at
 * its first run.
 */
public final class TooltipAnchorRestart implements Function2 {
    public final byte kind;
    public final int changed;
    public final TooltipState state;
    public final Modifier modifier;
    public final MutableState toggleState;
    public final ComposableLambda content;

    public TooltipAnchorRestart(byte kind, int changed, TooltipState state, Modifier modifier, MutableState toggleState, ComposableLambda content) {
        this.kind = kind;
        this.changed = changed;
        this.state = state;
        this.modifier = modifier;
        this.toggleState = toggleState;
        this.content = content;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The composer argument is used, but the scope's own flag argument is not: the flags come
        // from the captured changed with bit 0 set, which marks the call as forced, and then pass
        // through updateChangedFlags. The arguments go in A's order, not the order of the fields.
        ObjectsHelper.A(state, toggleState, modifier, content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
