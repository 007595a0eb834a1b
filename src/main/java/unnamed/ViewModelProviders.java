/*
 * lifecycle-viewmodel-compose's owner.get(modelClass, key, factory, extras): the owner's view model
 * of that class, created by the factory (or the owner's default one) with the extras.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.reflect.KClass;

public final class ViewModelProviders {
    private ViewModelProviders() {
    }

    public static ViewModel get(KClass modelClass, ViewModelStoreOwner owner, String key, ViewModelProvider.Factory factory,
            CreationExtras extras) {
        return ViewModelKt.get(owner, modelClass, key, factory, extras);
    }
}
