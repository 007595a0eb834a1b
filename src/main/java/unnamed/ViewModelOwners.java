/*
 * The composition's ViewModelStoreOwner (LocalViewModelStoreOwner.current).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

public final class ViewModelOwners {
    private ViewModelOwners() {
    }

    public static ViewModelStoreOwner current(Composer composer) {
        // Reads the owner provided closest above the calling composable; the 0 is the flags word,
        // and the call has to run during composition.
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
    }
}
