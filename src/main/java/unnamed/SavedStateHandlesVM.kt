/*
 * The view model that keeps a view-model store owner's SavedStateHandles by key (lifecycle's
 * SavedStateHandlesVM); factory builds it.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

class SavedStateHandlesVM : ViewModel() {
    @JvmField val handles = LinkedHashMap<String, SavedStateHandle>()

    companion object {
        @JvmField val factory: ViewModelProvider.Factory = viewModelFactory { initializer { SavedStateHandlesVM() } }
    }
}
