/*
 * Re-runs ComposeUtils.documentScreen with the same arguments (and its view model) when its scope
 * recomposes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Keeps the ten arguments of one documentScreen call, including its view model, so the recompose
 * scope can repeat that call.
 */
public final class DocumentScreenRestart implements Function2<Composer, Integer, Unit> {
    public final boolean selectionEnabled;
    public final CertificateState messages;
    public final String query;
    public final Function0 onAddClick;
    public final Function1 onOpenDocument;
    public final Function0 onImport;
    public final Function0 onSettings;
    public final Function0 onShare;
    public final Function0 onExport;
    /**
     * Stored with the other arguments so the repeated call reuses the same view model instance.
     */
    public final DocumentListViewModel viewModel;

    public DocumentScreenRestart(boolean selectionEnabled, CertificateState messages, String query, Function0 onAddClick,
            Function1 onOpenDocument, Function0 onImport, Function0 onSettings, Function0 onShare, Function0 onExport,
            DocumentListViewModel viewModel) {
        this.selectionEnabled = selectionEnabled;
        this.messages = messages;
        this.query = query;
        this.onAddClick = onAddClick;
        this.onOpenDocument = onOpenDocument;
        this.onImport = onImport;
        this.onSettings = onSettings;
        this.onShare = onShare;
        this.onExport = onExport;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // No changed mask is stored here, so the restart passes updateChangedFlags(1), which sets
        // only the lowest bit and carries no change state for individual parameters over from the
        // original call.
        ComposeUtils.documentScreen(selectionEnabled, messages, query, onAddClick, onOpenDocument, onImport, onSettings, onShare,
                onExport, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
