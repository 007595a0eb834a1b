/*
 * Starts a FlingAnimation on the animator of flingHost's controller, passing velocity through and
 * converting packedVelocity with TimeUnits.toNanos.
 */
package unnamed

class FlingStarter(
    @JvmField val flingHost: PressHandler,
    @JvmField val velocity: Float,
    @JvmField val packedVelocity: Long,
    continuation: Continuation?,
) : SuspendLambda(2, continuation), Function2 {

    @JvmField var started: Boolean = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope?
        return (create(p2 as Continuation?, scope) as FlingStarter).invokeSuspend(Unit)
    }

    override fun create(
        continuation: Continuation?,
        value: Any?,
    ): Continuation {
        return FlingStarter(
            flingHost, velocity, packedVelocity,
            continuation,
        )
    }

    override fun invokeSuspend(result: Any?): Any? {
        // On resume only the result is checked, because the animation has already run.
        if (started) {
            ResultSupport.throwOnFailure(result)
        } else {
            ResultSupport.throwOnFailure(result)
            val controller = flingHost.controller
            started = true
            val animator = controller.animator
            val k0 = TimeUnits.toNanos(packedVelocity)
            // runInScope drives the FlingAnimation; if it suspends, the resume comes back here
            // with started already true and simply returns Unit.
            val outcome = ScopeBuilders.runInScope(FlingAnimation(animator, velocity, k0, false, null), this)
            if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) {
                return outcome
            }
        }
        return Unit
    }
}
