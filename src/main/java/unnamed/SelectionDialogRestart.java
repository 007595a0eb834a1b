/*
 * Restart lambda (kind 1) of ObjectsHelper.selectionDialog.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Re-runs ObjectsHelper.selectionDialog when Compose restarts its scope, using the three callbacks
 * captured at the last composition; invoke ignores its own flags argument and reuses the saved
 * changed value.
 */
public final class SelectionDialogRestart implements Function2 {
    public final Function1 onConfirm;
    public final Function1 loadThumbnails;
    public final Function0 onDismiss;
    public final int changed;
    public final byte kind;

    public SelectionDialogRestart(Function1 onConfirm, Function1 loadThumbnails, Function0 onDismiss, int changed, byte kind) {
        this.onConfirm = onConfirm;
        this.loadThumbnails = loadThumbnails;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The call takes loadThumbnails before onConfirm, the reverse of the constructor's order.
        // Setting the lowest bit of changed before updateChangedFlags marks the restart in the
        // flags the dialog receives.
        ObjectsHelper.selectionDialog(loadThumbnails, onConfirm, onDismiss, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
