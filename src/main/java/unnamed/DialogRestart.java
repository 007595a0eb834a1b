/*
 * Re-runs ComposeUtils.documentDialogs with the same arguments when its scope recomposes (kind 1).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Keeps documentDialogs' arguments and changed flags, so its recompose scope can call it again
 * with the same values.
 */
public final class DialogRestart implements Function2<Composer, Integer, Unit> {
    public final DialogType dialogType;
    public final LibraryState state;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final DocumentListViewModel viewModel;
    public final int changed;
    public final byte kind;

    /**
     * The constructor takes onConfirm, onDismiss, viewModel in that order, but documentDialogs
     * takes viewModel before onConfirm. Invoke reorders them, so a change to either signature must
     * be matched in both places.
     */
    public DialogRestart(DialogType dialogType, LibraryState state, Function0 onConfirm, Function0 onDismiss,
            DocumentListViewModel viewModel, int changed, byte kind) {
        this.dialogType = dialogType;
        this.state = state;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.viewModel = viewModel;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The composer's Integer argument is ignored. The saved flags get bit 0 set to force the
        // re-run, and then updateChangedFlags adapts them.
        ComposeUtils.documentDialogs(dialogType, state, viewModel, onConfirm, onDismiss, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
