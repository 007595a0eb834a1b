/*
 * Drives a shared rotation Animatable, with kind choosing to start or stop it. Each linear 4666 ms
 * cycle restarts from its start value and never ends on its own, so starting suspends until stop
 * runs or the coroutine is cancelled.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

/** Kind 0 stops the rotation; kind 1 turns it to 360 degrees, restarting forever. */
class RotationAnimator(val animator: Animatable<Float, AnimationVector1D>, val kind: Byte) {

    suspend fun run() {
        when (kind.toInt()) {
            0 -> animator.stop()
            else -> animator.animateTo(
                360f,
                infiniteRepeatable(tween(durationMillis = 4666, easing = LinearEasing), RepeatMode.Restart)
            )
        }
    }
}
