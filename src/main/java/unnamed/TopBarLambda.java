/*
 * The document screen's top bar (DocumentListGlue.topBarContent with these captures).
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Bundles the nineteen arguments of topBarContent into one composable lambda of composer and
 * flags.
 */
public final class TopBarLambda implements Function2<Composer, Integer, Unit> {
    /**
     * hasSelection and selectionEnabled are plain booleans copied at construction, so a change to
     * them reaches the bar only through a new lambda. The State fields are passed as holders for
     * topBarContent to read.
     */
    public final boolean hasSelection;
    public final List selectedDocuments;
    public final boolean selectionEnabled;
    public final Function0 clearSelection;
    public final Function0 selectAll;
    public final State bulkActionState;
    public final Context context;
    public final DocumentListViewModel viewModel;
    public final LibraryState state;
    public final CertificateState messages;
    public final State searchState;
    public final Function0 closeSearch;
    public final State dialogTypeState;
    public final Function0 onShare;
    public final Function0 onExport;
    public final Function0 onImport;
    public final Function0 onSettings;
    public final ScrollBehavior scrollBehavior;
    public final State busyState;

    public TopBarLambda(boolean hasSelection, List selectedDocuments, boolean selectionEnabled, Function0 clearSelection,
            Function0 selectAll, State bulkActionState, Context context, DocumentListViewModel viewModel, LibraryState state,
            CertificateState messages, State searchState, Function0 closeSearch, State dialogTypeState, Function0 onShare,
            Function0 onExport, Function0 onImport, Function0 onSettings, ScrollBehavior scrollBehavior, State busyState) {
        this.hasSelection = hasSelection;
        this.selectedDocuments = selectedDocuments;
        this.selectionEnabled = selectionEnabled;
        this.clearSelection = clearSelection;
        this.selectAll = selectAll;
        this.bulkActionState = bulkActionState;
        this.context = context;
        this.viewModel = viewModel;
        this.state = state;
        this.messages = messages;
        this.searchState = searchState;
        this.closeSearch = closeSearch;
        this.dialogTypeState = dialogTypeState;
        this.onShare = onShare;
        this.onExport = onExport;
        this.onImport = onImport;
        this.onSettings = onSettings;
        this.scrollBehavior = scrollBehavior;
        this.busyState = busyState;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // With changed = 2, the low bits report no change and bit 0 is clear, so the composer may
        // skip; otherwise the bar is composed.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The two trailing zeros are flags words. There are two because nineteen parameters
            // need more bits than one int holds, and zero means unknown, so topBarContent checks
            // each parameter itself.
            DocumentListGlueKt.topBarContent(hasSelection, selectedDocuments, selectionEnabled, clearSelection, selectAll,
                    bulkActionState, context, viewModel, state, messages, searchState, closeSearch, dialogTypeState, onShare, onExport,
                    onImport, onSettings, scrollBehavior, busyState, composer, 0, 0);
        } else {
            // On a skip, the bar's earlier output stays as it was.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
