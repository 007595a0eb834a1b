/*
 * Restores the saved state handles once the owner is created (lifecycle's SavedStateHandleAttacher,
 * kind 3), then stops observing.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class SavedStateHandleAttacher(private val provider: SavedHandlesProvider, @JvmField val kind: Byte) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        check(event == Lifecycle.Event.ON_CREATE) { "Next event must be ON_CREATE, it was $event" }
        source.lifecycle.removeObserver(this)
        provider.b()
    }
}
