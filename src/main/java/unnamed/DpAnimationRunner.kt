/*
 * Drives a Dp Animatable to targetValue from a coroutine: it returns at once if the value is
 * already there, snaps without animating when animated is false, and otherwise animates through
 * AnimationDpUtil with an easing picked from the current value.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

class DpAnimationRunner(
    private val rectVisibility: Animatable<Dp, AnimationVector1D>,
    private val targetValue: Float,
    private val animated: Boolean,
    private val animationSpec: DpAnimationSpec,
    private val onAnimationFinished: DpEasing,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (rectVisibility.value == Dp(targetValue)) return
        if (!animated) {
            rectVisibility.snapTo(Dp(targetValue))
            return
        }

        val current = rectVisibility.value
        // A current value of exactly 0 dp gets StepEasing(0L) and exactly 1 dp gets SharpEasing;
        // any other value passes null.
        val easing = when {
            current == Dp(0f) -> StepEasing(0L)
            current == Dp(1f) -> SharpEasing()
            current == Dp(0f) -> CubicStepsEasing()
            else -> null
        }

        AnimationDpUtil.animateTo(
            rectVisibility,
            targetValue,
            easing,
            onAnimationFinished,
        )
    }
}
