/*
 * The registration effect (kind 0) of the result launcher: registers the contract under the key
 * with the registry, the result going to the current callback, and unregisters on dispose.
 */
package unnamed

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State

class r4(
    private val holder: o4,
    private val registry: ActivityResultRegistry,
    private val key: String,
    private val contract: ActivityResultContract<Any?, Any?>,
    private val onResult: State<(Any?) -> Unit>,
    @JvmField val kind: Byte,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        @Suppress("UNCHECKED_CAST")
        holder.launcher = registry.register(key, contract) { onResult.value(it) } as androidx.activity.result.ActivityResultLauncher<Any?>
        return object : DisposableEffectResult {
            override fun dispose() = holder.unregister()
        }
    }
}
