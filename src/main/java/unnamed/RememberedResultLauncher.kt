/*
 * The launcher rememberLauncherForActivityResult returns (activity-compose's
 * ManagedActivityResultLauncher): it launches through the current registration; registering and
 * unregistering follow the composition.
 */
package unnamed

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat

class RememberedResultLauncher(private val holder: ActivityResultLauncherHolder) : ActivityResultLauncher<Any?>() {
    override fun launch(input: Any?, options: ActivityOptionsCompat?) = holder.launch(input, options)

    override fun unregister(): Unit =
        throw UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult")

    override val contract: ActivityResultContract<Any?, *>
        get() = holder.launcher?.contract ?: error("Launcher has not been initialized")
}
