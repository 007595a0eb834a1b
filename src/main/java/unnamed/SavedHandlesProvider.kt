/*
 * Saves and restores the SavedStateHandles of a view-model store owner with the owner's saved
 * state registry (lifecycle's SavedStateHandlesProvider): b() takes the restored state once, c
 * holds what is not yet handed to a handle.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry

class SavedHandlesProvider(private val registry: SavedStateRegistry, private val owner: ViewModelStoreOwner) : SavedStateRegistry.SavedStateProvider {
    @JvmField var c: Bundle? = null
    private var restored = false

    fun b() {
        if (!restored) {
            val newState = registry.consumeRestoredStateForKey(KEY)
            c = Bundle().apply {
                c?.let { putAll(it) }
                newState?.let { putAll(it) }
            }
            restored = true
        }
    }

    override fun saveState(): Bundle {
        val out = Bundle()
        c?.let { out.putAll(it) }
        ObjectsHelper.N(owner).handles.forEach { (key, handle) ->
            val state = handle.savedStateProvider().saveState()
            if (!state.isEmpty) out.putBundle(key, state)
        }
        restored = false
        return out
    }

    private companion object {
        const val KEY = "androidx.lifecycle.internal.SavedStateHandlesProvider"
    }
}
