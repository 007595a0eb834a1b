/*
 * Recomposes DocumentScreen.PasswordDialog alone with the flags it had: kind 0 after it drew
 * nothing, kind 1 after it drew the dialog.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PasswordDialogRestarter implements Function2<Composer, Integer, Unit> {
    public final PreviewViewModel viewModel;
    public final int changed;
    public final byte kind;

    public PasswordDialogRestarter(PreviewViewModel viewModel, int changed, byte kind) {
        this.viewModel = viewModel;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        DocumentScreen.PasswordDialog(viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
