/*
 * The document screen's add button, hidden while documents are selected.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable body for the add button that carries two selection flags and the click callback into
 * DocumentListGlueKt.fabContent, giving it 0 as its changed word.
 */
public final class FabLambda implements Function2<Composer, Integer, Unit> {
    public final boolean hasSelection;
    public final boolean selectionEnabled;
    public final Function0 onAddClick;
    public final byte kind;

    public FabLambda(boolean hasSelection, boolean selectionEnabled, Function0 onAddClick, byte kind) {
        this.hasSelection = hasSelection;
        this.selectionEnabled = selectionEnabled;
        this.onAddClick = onAddClick;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // With no parameters to track, only bits 0 and 1 matter: a value of 2 allows skipping,
        // while bit 0 set forces the body to run.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            DocumentListGlueKt.fabContent(hasSelection, selectionEnabled, onAddClick, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
