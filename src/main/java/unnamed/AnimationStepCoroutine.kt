/*
 * Wraps its stored values into an AnimatedValueStep and runs it through ScopeBuilders.runBlock,
 * suspending until that block returns.
 */
package unnamed

class AnimationStepCoroutine(
    val initial: Any?, 
    val target: Any?, 
    val animation: AnimatableController, 
    val decayAnimationSpec: Animatable,
    val lambdaContext: Float
) {

    suspend operator fun invoke() {
        AnimatedValueStep(initial, target, animation, decayAnimationSpec, lambdaContext, null).let { 
            ScopeBuilders.runBlock(it) 
        }
    }
}
