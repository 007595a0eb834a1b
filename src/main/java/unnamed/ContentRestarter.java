/* Recomposes DocumentScreen.Content alone with the arguments it had (kind 0). */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds the view model, document state and scanner flag that Content was last called with, for its
 * recompose scope.
 */
public final class ContentRestarter implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public final PreviewViewModel viewModel;
    public final DocumentState state;
    public final boolean scannerReady;

    public ContentRestarter(byte kind, PreviewViewModel viewModel, DocumentState state, boolean scannerReady) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.state = state;
        this.scannerReady = scannerReady;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // No earlier changed flags are stored here. Only the force bit 1 goes through
        // updateChangedFlags, so the re-run carries no per-argument change information.
        DocumentScreen.Content(viewModel, state, scannerReady, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
