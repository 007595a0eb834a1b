/*
 * The app's singleton container, standing where Hilt's generated application component would. Each
 * provider creates its object once, on first use. The application hands this component out through
 * its ApplicationComponentManager, so Hilt's receiver and service component managers find it.
 */
package unnamed;

import android.app.Service;
import android.content.Context;

import androidx.room.Room;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import me.raltenor.pdfwallet.db.AppDatabase;

/**
 * One instance holds the app-wide objects. Every provider field is a DoubleCheck provider, which
 * builds its object on the first get() and then returns that same object from every later call, on
 * any thread.
 */
public final class AppComponent implements GeneratedComponent, ComponentHolder, ReceiverEntryPoint, WidgetEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    public final ApplicationContextModule contextModule;
    public final Provider<AppDatabase> databaseProvider;
    public final Provider<DocumentStore> documentStoreProvider;
    public final Provider<CoroutineScopes> settingsProvider;
    public final Provider<CoroutineScope> scopeProvider;
    public final Provider<ThumbnailCacheStore> thumbnailCacheProvider;
    public final Provider<ThumbnailWidgetUpdater> widgetsProvider;
    public final Provider<ArchiveReminderScheduler> reminderSchedulerProvider;
    public final Provider<IdleTracker> lockProvider;

    /**
     * Each provider is assigned after every provider its lambda reads, for example widgetsProvider
     * after the document store, thumbnail cache and settings providers. The lambdas only run on a
     * first get(), after this constructor has finished.
     */
    public AppComponent(Context context) {
        contextModule = new ApplicationContextModule(context);
        // The database file name is fixed; a different name would make Room open a separate, empty
        // database.
        databaseProvider = DoubleCheck.provider(
                () -> Room.databaseBuilder(context, AppDatabase.class, "pdfwallet.db").build());
        documentStoreProvider = DoubleCheck.provider(() -> new DocumentStore(context, databaseProvider.get()));
        settingsProvider = DoubleCheck.provider(() -> new CoroutineScopes(context));
        // The scope uses a SupervisorJob on the Default dispatcher, so one failing child coroutine
        // does not cancel the others sharing this scope.
        scopeProvider = DoubleCheck.provider(() -> CoroutineScopeKt.CoroutineScope(
                SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault())));
        thumbnailCacheProvider = DoubleCheck.provider(() -> new ThumbnailCacheStore(context));
        widgetsProvider = DoubleCheck.provider(() -> new ThumbnailWidgetUpdater(context, documentStoreProvider.get(),
                thumbnailCacheProvider.get(), settingsProvider.get()));
        reminderSchedulerProvider = DoubleCheck.provider(
                () -> new ArchiveReminderScheduler(context, documentStoreProvider.get(), settingsProvider.get()));
        // The tracker gets the same settings and scope instances as every other user of those
        // providers.
        lockProvider = DoubleCheck.provider(() -> new IdleTracker(settingsProvider.get(), scopeProvider.get()));
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call makes a new ScreenComponent over this component, so retained components share
        // its singletons.
        return new ScreenComponent(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // The builder ignores the service it is given; each build() returns a fresh
        // ServiceComponentImpl over this component.
        return new ServiceComponentBuilder() {
            @Override
            public ServiceComponentBuilder service(Service service) {
                // The builder returns itself so the call can be chained before build().
                return this;
            }

            @Override
            public ServiceComponent build() {
                return new ServiceComponentImpl(AppComponent.this);
            }
        };
    }
}
