/*
 * Restart lambda (kind 1) of ObjectsHelper.j, the selection handle popup.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds the arguments of ObjectsHelper.j so the Compose runtime can run the selection handle popup
 * again on its own after the scope is invalidated; invoke reuses these values rather than asking
 * the caller again.
 */
public final class HandlePopupRestart implements Function2 {
    public final HandleOffsetProvider positionProvider;
    public final Alignment alignment;
    public final ComposableLambda content;
    /**
     * The changed bitmask the first call of j received, kept so a rerun starts from the same
     * per-argument flags.
     */
    public final int changed;
    public final byte kind;

    public HandlePopupRestart(HandleOffsetProvider positionProvider, Alignment alignment, ComposableLambda content, int changed, byte kind) {
        this.positionProvider = positionProvider;
        this.alignment = alignment;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // Setting bit 0 marks the rerun as forced. updateChangedFlags adjusts the saved flags for
        // a restarted call, and changedArg is not used.
        ObjectsHelper.j(positionProvider, alignment, content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
