/*
 * Holds the launcher an activity result registration gives (activity-compose's
 * ActivityResultLauncherHolder), so the remembered launcher outlives re-registration.
 */
package unnamed

import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat

class ActivityResultLauncherHolder {
    @JvmField var launcher: ActivityResultLauncher<Any?>? = null

    fun launch(input: Any?, options: ActivityOptionsCompat?) {
        launcher?.launch(input, options) ?: error("Launcher has not been initialized")
    }

    fun unregister() {
        launcher?.unregister() ?: error("Launcher has not been initialized")
    }
}
