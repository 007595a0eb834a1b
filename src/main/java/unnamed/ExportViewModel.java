/*
 * View model for the export screen. Building it starts the document load as a deferred job and a
 * shared UI state flow. Both live in the view model's own scope, so they end when it is cleared.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import unnamed.ArchiveReminderKinds.ItemRepository;

public final class ExportViewModel extends ViewModel implements ArchiveReminderKinds.ItemViewModel {
    public final String id;
    public final DocumentStore loader;
    public final ThumbnailCacheStore saver;
    public final PdfPageRenderer renderer;
    public final ItemRepository repository;
    public final Deferred loadJob;
    public final StateFlow uiState;
    public final SettingsUpdates state;

    public ExportViewModel(String id, CoroutineScopes settings, DocumentStore loader, ThumbnailCacheStore saver, PdfPageRenderer renderer, ItemRepository repository) {
        this.id = id;
        this.loader = loader;
        this.saver = saver;
        this.renderer = renderer;
        this.repository = repository;
        this.state = new SettingsUpdates(settings);
        this.loadJob = BuildersKt.async(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadTask(this, settings, null, (byte) 17));
        UiStateProducer producer = new UiStateProducer(this, settings, null, (byte) 1);
        // The shared flow keeps producing for 5 seconds after its last collector leaves before it
        // stops.
        this.uiState = FlowKt.stateIn(FlowKt.flow(producer), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), null);
    }

    @Override
    public Object getItemId() {
        return id;
    }

    @Override
    public SettingsUpdates getState() {
        return state;
    }
}
