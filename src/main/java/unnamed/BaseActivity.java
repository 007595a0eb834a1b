/*
 * The base MainActivity extends, standing where Hilt's generated base activity would: a
 * FragmentActivity (the app lock's BiometricPrompt needs one) whose default view-model factory
 * builds the app's view models (the main screen's, the document list's and the settings') from the
 * application's component, as Hilt's view-model factory would, and hands any other to the default
 * factory.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.EntryPoints;
import kotlinx.coroutines.CoroutineScope;
import me.raltenor.pdfwallet.db.AppDatabase;

public abstract class BaseActivity extends FragmentActivity {

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaults = super.getDefaultViewModelProviderFactory();
        AppComponent component = EntryPoints.get(getApplication(), AppComponent.class);
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                DocumentStore store = component.documentStoreProvider.get();
                AppDatabase database = component.databaseProvider.get();
                CoroutineScopes settings = component.settingsProvider.get();
                if (modelClass == PreviewViewModel.class) {
                    CoroutineScope scope = component.scopeProvider.get();
                    return modelClass.cast(new PreviewViewModel(new DocumentImporter(getApplication(), store), new BarcodeHandler(),
                            new IntentHandler(store, database), new RatingTracker(), settings, scope, database,
                            component.lockProvider.get()));
                }
                if (modelClass == StoreViewModel.class) {
                    return modelClass.cast(new StoreViewModel(new BackupImporter(getApplication(), store, database, database.documentDao(),
                            database.tagDao())));
                }
                if (modelClass == ExportViewModel.class) {
                    return modelClass.cast(ViewerModels.create(extras, getApplication(), component));
                }
                if (modelClass == DocumentListViewModel.class) {
                    return modelClass.cast(DocumentListViewModel.create(extras, store, database, settings, component.thumbnailCacheProvider.get()));
                }
                if (modelClass == SettingsViewModel.class) {
                    return modelClass.cast(new SettingsViewModel(settings));
                }
                return defaults.create(modelClass, extras);
            }
        };
    }
}
