/*
 * Restart lambda (kind 0) of ObjectsHelper.confirmInputDialog.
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
 * Restart lambda that calls confirmInputDialog again with the onSubmit and onDismiss it holds, so
 * that scope can recompose on its own.
 */
public final class ConfirmInputDialogRestart implements Function2 {
    public final byte kind;
    public final int changed;
    public final Function1 onSubmit;
    public final Function0 onDismiss;

    public ConfirmInputDialogRestart(byte kind, int changed, Function1 onSubmit, Function0 onDismiss) {
        this.kind = kind;
        this.changed = changed;
        this.onSubmit = onSubmit;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The composer's own changedArg is not read. The stored changed gets its low bit set,
        // which Compose restart calls use to force the body to run, and updateChangedFlags adjusts
        // the other bits.
        ObjectsHelper.confirmInputDialog(onSubmit, onDismiss, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
