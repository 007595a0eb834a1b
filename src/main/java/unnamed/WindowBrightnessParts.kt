/*
 * What WindowBrightnessLambda's kinds hand back to DisposableEffect: the default kind restores the
 * window's brightness when the document leaves the screen (Thunk kind 13); the others have nothing
 * to undo (NoOpHandle). Kind 0's holder (DualHolder, a flag and a state set together) is not
 * identified; no built class runs kind 0.
 */
package unnamed

import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult

class NoOpHandle(@JvmField val kind: Byte) : DisposableEffectResult {
    override fun dispose() {}
}

class Thunk(private val window: Window, @JvmField val kind: Byte) : DisposableEffectResult {
    override fun dispose() {
        window.attributes = window.attributes.apply { screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE }
    }
}

interface FlagTarget { fun setFlag(enabled: Boolean) }
interface StateTarget { fun setState(enabled: Boolean) }
class DualHolder(@JvmField val first: FlagTarget, @JvmField val second: StateTarget)

class DisposableHandle(private val holder: DualHolder) : DisposableEffectResult {
    override fun dispose() {
        holder.first.setFlag(false)
        holder.second.setState(false)
    }
}
