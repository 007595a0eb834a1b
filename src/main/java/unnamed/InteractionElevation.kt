/*
 * Animates a Dp elevation according to the latest user interaction. updateElevation picks a target
 * from the interaction type and animates elevationAnimatable toward it. animateToTarget jumps
 * straight to the target for targetInteraction without animating. targetInteraction holds the
 * interaction whose elevation is wanted, and lastInteraction the one the animatable was last moved
 * for. Whenever a change is attempted, lastInteraction is written, even when the attempt throws.
 */
package unnamed

class InteractionElevation {
    @JvmField
    var lastInteraction: UserInteraction? = null

    @JvmField
    var targetInteraction: UserInteraction? = null

    @JvmField
    var defaultElevation = 6.0f

    @JvmField
    var pressedElevation = 6.0f

    /**
     * Only hovering differs from the 6 dp default. A HoverEvent targets 8 dp, while a press, a
     * focus or any other interaction targets 6 dp.
     */
    @JvmField
    var hoveredElevation = 8.0f

    @JvmField
    var focusedElevation = 6.0f

    /**
     * Starts at 6 dp, the default, so the first interaction that is not a hover needs no
     * animation.
     */
    @JvmField
    val elevationAnimatable = selectbox(DpValue(6.0f), VectorConverters.DP_CONVERTER, null, 12)

    fun updateElevation(interaction: UserInteraction?, continuation: ContinuationBase): Any? {
        var current = interaction
        val animatable = elevationAnimatable
        val cont: ElevationUpdateContinuation
        if (continuation is ElevationUpdateContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            cont = continuation
        } else {
            cont = ElevationUpdateContinuation(this, continuation)
        }
        val result = cont.result
        if (cont.label != 0) {
            if (cont.label != 1) {
                StateChecks.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            current = cont.interaction
            try {
                ResultUtil.throwIfFailure(result)
            } catch (e: Throwable) {
                lastInteraction = current
                throw e
            }
            lastInteraction = current
            return VoidResult.INSTANCE
        }
        ResultUtil.throwIfFailure(result)
        // Types are checked in the order press, hover, focus. A null interaction or any other type
        // uses defaultElevation.
        val target: Float = if (current is PressEvent) {
            pressedElevation
        } else if (current is HoverEvent) {
            hoveredElevation
        } else if (current is FocusEvent) {
            focusedElevation
        } else {
            defaultElevation
        }
        targetInteraction = current
        val outcome = try {
            // The target is compared with the animatable's target state, not its current value. So
            // a call made while an animation is already heading to the same elevation only records
            // the interaction.
            if (DpValue.same((animatable.targetState.value as DpValue).amount, target)) {
                lastInteraction = current
                return VoidResult.INSTANCE
            }
            val previous = lastInteraction
            cont.interaction = current
            cont.label = 1
            // The animation receives both the previous and the new interaction. cont.interaction
            // is saved first because the resume branch reads it back to set lastInteraction.
            ElevationAnimations.animateElevationTo(animatable, target, previous, current, cont)
        } catch (e: Throwable) {
            lastInteraction = current
            throw e
        }
        if (outcome === CoroutineMarker.COROUTINE_SUSPENDED) {
            return outcome
        }
        lastInteraction = current
        return VoidResult.INSTANCE
    }

    fun animateToTarget(continuation: ContinuationBase): Any? {
        val cont: ElevationSnapContinuation
        if (continuation is ElevationSnapContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            cont = continuation
        } else {
            cont = ElevationSnapContinuation(this, continuation)
        }
        val result = cont.result
        if (cont.label != 0) {
            if (cont.label != 1) {
                StateChecks.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            try {
                ResultUtil.throwIfFailure(result)
            } catch (e: Throwable) {
                lastInteraction = targetInteraction
                throw e
            }
            lastInteraction = targetInteraction
            return VoidResult.INSTANCE
        }
        ResultUtil.throwIfFailure(result)
        val interaction = targetInteraction
        val target: Float = if (interaction is PressEvent) {
            pressedElevation
        } else if (interaction is HoverEvent) {
            hoveredElevation
        } else if (interaction is FocusEvent) {
            focusedElevation
        } else {
            defaultElevation
        }
        val animatable = elevationAnimatable
        // Unlike updateElevation, an equal target returns here without touching lastInteraction.
        if (DpValue.same((animatable.targetState.value as DpValue).amount, target)) {
            return VoidResult.INSTANCE
        }
        val outcome = try {
            val elevation = DpValue(target)
            cont.label = 1
            // snapTo sets the value without animating. On resume, label 1 only checks for a
            // failure and then records targetInteraction.
            animatable.snapTo(cont, elevation)
        } catch (e: Throwable) {
            lastInteraction = targetInteraction
            throw e
        }
        if (outcome === CoroutineMarker.COROUTINE_SUSPENDED) {
            return outcome
        }
        lastInteraction = targetInteraction
        return VoidResult.INSTANCE
    }
}
