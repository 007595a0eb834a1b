/*
 * View model for the export screen. Building it starts the document load as a deferred job and a
 * shared UI state flow. Both live in the view model's own scope, so they end when it is cleared.
 */
package unnamed;

public final class ExportViewModel extends ViewModelBase {
    public final String id;
    public final DocumentLoader loader;
    public final FileSaver saver;
    public final PreviewRenderer renderer;
    public final ItemRepository repository;
    public final DeferredResult loadJob;
    public final StateStream uiState;

    public ExportViewModel(String id, ExportSettingsSource settings, DocumentLoader loader, FileSaver saver, PreviewRenderer renderer, ItemRepository repository) {
        this.id = id;
        this.loader = loader;
        this.saver = saver;
        this.renderer = renderer;
        this.repository = repository;
        this.loadJob = Coroutines.startDeferred(CoreUtils.scopeOf(this), new LoadTask(this, settings, null, (byte) 17));
        UiStateProducer producer = new UiStateProducer(this, settings, null, (byte) 1);
        // The shared flow keeps producing for 5 seconds after its last collector leaves before it
        // stops.
        this.uiState = Flows.share(new FlowFromBlock(producer, (byte) 5), CoreUtils.scopeOf(this), new StopTimeoutPolicy(5000L), null);
    }
}
