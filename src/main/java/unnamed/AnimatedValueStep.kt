/*
 * Animates a controller toward a new value as a two-argument suspend body. invoke takes a scope
 * and a continuation, and create copies the captured values into a fresh instance that holds that
 * scope. On its first pass invokeSuspend decides whether the target changed, resets or retargets
 * the timeline, makes sure a runner is working, then waits for the controller to complete. The
 * resumed pass only rethrows a failure and then calls finish.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class AnimatedValueStep(
    @JvmField val prevValue: Any?,
    @JvmField val relatedNoteId: Any?,
    @JvmField val animatedValue: AnimatableController,
    @JvmField val coroutine: TransitionTimeline,
    @JvmField val duration: Float,
    completion: CoroutineContinuation?,
) : CoroutineBlock(2, completion), TwoArgFunction {

    // True once the body has run up to its suspension point.
    @JvmField var started = false

    /**
     * Set by create from invoke's first argument and read only on the first pass.
     */
    @JvmField var scope: Any? = null

    override fun invoke(first: Any?, second: Any?): Any? {
        val scope = first as CoroutineScope2
        return (create(second as CoroutineContinuation, scope) as AnimatedValueStep).invokeSuspend(Unit)
    }

    override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        val coroutine = this.coroutine
        val duration = this.duration
        val step = AnimatedValueStep(prevValue, relatedNoteId, animatedValue, coroutine, duration, completion)
        step.scope = value
        return step
    }

    override fun invokeSuspend(result: Any?): Any? {
        val wasStarted = this.started
        val unit = Unit
        val animatableController = this.animatedValue
        if (wasStarted) {
            if (!wasStarted) {
                ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            val scope = this.scope as CoroutineScope2
            val prevValue = this.prevValue
            val relatedNoteId = this.relatedNoteId

            // For example, prevValue 5 and relatedNoteId 3 differ, so the controller is reset and
            // retargeted to 5. With both at 5 and the current state already 5, the body returns
            // Unit without animating.
            if (!ObjectsHelper.equalsNullable(prevValue, relatedNoteId)) {
                animatableController.reset()
            } else {
                animatableController.pendingTarget = null
                if (ObjectsHelper.equalsNullable(animatableController.currentState.getValue(), prevValue)) {
                    // Already at this value; nothing to animate.
                    return unit
                }
            }

            val unchanged = ObjectsHelper.equalsNullable(prevValue, relatedNoteId)
            val duration = this.duration
            // Only a changed target restarts the timeline at play time zero and sets the new
            // target state, but the duration update below always runs.
            if (!unchanged) {
                val coroutine = this.coroutine
                coroutine.updateTarget(prevValue)
                coroutine.setPlayTimeNanos(0L)
                animatableController.targetState.setValue(prevValue)
                coroutine.setDuration(duration)
            }

            animatableController.updateDuration(duration)

            // An idle runner gets a new job launched in the scope. A busy runner instead has its
            // start time set to Long.MIN_VALUE.
            if (animatableController.runner.isIdle()) {
                CoroutineUtils.launch(3, null, scope, RetryBlock(animatableController, null, 17))
            } else {
                animatableController.startTimeNanos = Long.MIN_VALUE
            }

            this.started = true
            val outcome = animatableController.awaitCompletion(this)
            if (outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // Reached only after awaitCompletion returns or after a successful resume, because a
        // failed result throws first and skips finish.
        animatableController.finish()
        return unit
    }
}
