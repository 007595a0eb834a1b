/*
 * TileService base that lazily creates a ServiceComponentManager and, in onCreate, fills the
 * fields of DocumentTileService from the app graph before the platform onCreate runs.
 */
package unnamed;

import android.service.quicksettings.TileService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlinx.coroutines.CoroutineScope;

import me.raltenor.pdfwallet.quicksettings.DocumentTileService;

public abstract class HiltTileService extends TileService implements GeneratedComponentManager<Object> {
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
            AppComponent graph = ((ServiceComponentImpl) entryPoint).appGraph;
            service.settings = (CoroutineScopes) graph.settingsProvider.get();
            service.documentStore = (DocumentStore) graph.documentStoreProvider.get();
            // The launcher reads the providers again instead of reusing the fields just set;
            // whether it gets the same instances depends on the providers.
            service.launcher = new TileDocumentLauncher(ApplicationContextModule_ProvideContextFactory.provideContext(graph.contextModule), (DocumentStore) graph.documentStoreProvider.get(),
                    (CoroutineScopes) graph.settingsProvider.get(), (CoroutineScope) graph.scopeProvider.get());
        }
        // Injection happens before super.onCreate, so the fields are ready when it runs.
        super.onCreate();
    }
}
