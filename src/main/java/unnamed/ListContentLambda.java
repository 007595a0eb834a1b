/*
 * The document screen's Scaffold content (DocumentListGlue.listContent with these captures).
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ListContentLambda implements Function3<PaddingValues, Composer, Integer, Unit> {
    public final LibraryState state;
    public final boolean selectionEnabled;
    public final Function0 onAddClick;
    public final DocumentListViewModel viewModel;
    public final CertificateState messages;
    public final State searchState;
    public final Function1 onOpenDocument;
    public final String query;
    public final State sortDialogState;
    public final State selectedIdsState;

    public ListContentLambda(LibraryState state, boolean selectionEnabled, Function0 onAddClick, DocumentListViewModel viewModel,
            CertificateState messages, State searchState, Function1 onOpenDocument, String query, State sortDialogState,
            State selectedIdsState) {
        this.state = state;
        this.selectionEnabled = selectionEnabled;
        this.onAddClick = onAddClick;
        this.viewModel = viewModel;
        this.messages = messages;
        this.searchState = searchState;
        this.onOpenDocument = onOpenDocument;
        this.query = query;
        this.sortDialogState = sortDialogState;
        this.selectedIdsState = selectedIdsState;
    }

    @Override
    public Unit invoke(PaddingValues padding, Composer composer, Integer changed) {
        DocumentListGlueKt.listContent(padding, state, selectionEnabled, onAddClick, viewModel, messages, searchState, onOpenDocument,
                query, sortDialogState, selectedIdsState, composer, 0, 0);
        return Unit.INSTANCE;
    }
}
