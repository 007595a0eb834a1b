/*
 * TileService base that lazily creates a ServiceComponentManager and, in onCreate, fills the
 * fields of DocumentTileService from the app graph before the platform onCreate runs.
 */
package unnamed;

import android.service.quicksettings.TileService;

import me.raltenor.pdfwallet.quicksettings.DocumentTileService;

public abstract class HiltTileService extends TileService implements GeneratedComponent {
    public final Object componentLock = new Object();
    public volatile ServiceComponentManager componentManager;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field ensures only one manager is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // The injected flag ensures fields are assigned only once per instance.
        if (!injected) {
            injected = true;
            ServiceEntryPoint entryPoint = (ServiceEntryPoint) generatedComponent();
            // This cast assumes the concrete class is DocumentTileService; any other subclass
            // fails with ClassCastException.
            DocumentTileService service = (DocumentTileService) this;
            AppGraph graph = ((ServiceComponentImpl) entryPoint).appGraph;
            service.settings = (AppSettings) graph.settingsProvider.get();
            service.documentStore = (DocumentStore) graph.documentStoreProvider.get();
            // The launcher reads the providers again instead of reusing the fields just set;
            // whether it gets the same instances depends on the providers.
            service.launcher = new TileDocumentLauncher(graph.contextModule.context, (DocumentStore) graph.documentStoreProvider.get(),
                    (AppSettings) graph.settingsProvider.get(), (AppScope) graph.scopeProvider.get());
        }
        // Injection happens before super.onCreate, so the fields are ready when it runs.
        super.onCreate();
    }
}
