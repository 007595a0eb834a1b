/*
 * Restart lambda (kind 0) of ObjectsHelper.z, the tooltip popup.
 */
package unnamed;

import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.window.PopupPositionProvider;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restarts the popup composable with its captured position provider, state, coroutine scope, focus
 * flag, toggle state and content.
 */
public final class TooltipPopupRestart implements Function2 {
    public final PopupPositionProvider positionProvider;
    public final TooltipState state;
    public final CoroutineScope coroutineScope;
    public final boolean focusable;
    public final MutableState toggleState;
    public final ComposableLambda tooltip;
    /**
     * Taken from the call that created this scope and captured once, so a restart cannot report
     * parameter changes made after that call.
     */
    public final int changed;
    public final byte kind;

    public TooltipPopupRestart(PopupPositionProvider positionProvider, TooltipState state, CoroutineScope coroutineScope, boolean focusable, MutableState toggleState,
              ComposableLambda tooltip, int changed, byte kind) {
        this.positionProvider = positionProvider;
        this.state = state;
        this.coroutineScope = coroutineScope;
        this.focusable = focusable;
        this.toggleState = toggleState;
        this.tooltip = tooltip;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // Each restart rebuilds the call from these fields alone and ignores the flag argument of
        // invoke; changed | 1 sets bit 0, the force bit, so a changed of 0 becomes
        // updateChangedFlags(1) and z runs instead of skipping.
        ObjectsHelper.z(positionProvider, state, coroutineScope, focusable, toggleState, tooltip, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
