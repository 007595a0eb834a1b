/*
 * settleCoroutine, moved out of BackupRestoreCoroutine.kt: it runs a fixed sequence of calls on a
 * dc3 and a b74, setting up the animation in p when j.g() is below 1.0.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.roundToLong

/** Moves this seekable state and its [transition] to [targetState], suspending until the move has finished. */
internal suspend fun dc3.settleCoroutine(transition: b74, targetState: Any?) {
    val currentState = c.value
    // The restart steps and the write of c.value run only when the target differs from c.value.
    if (targetState != currentState) {
        // restart the transition from the current state
        E()
        J(0.0F)
        transition.s(targetState)
        transition.o(0L)
        x(currentState)
        c.value = targetState
    }
    l.d()
    val lockedState = try {
        e
    } finally {
        l.f(null)
    }
    if (targetState != lockedState) {
        if (n == Long.MIN_VALUE) {
            ey.w(coroutineContext).c(q)
        } else {
            C()
        }
    }
    M()
    // When d.value already equals the target, every later step, including transition.j(), is
    // skipped.
    if (d.value == targetState) return
    if (j.g() < 1.0F) {
        var animation = p
        val spec = animation?.b
        // an existing animation without a spec is left as it is
        if (animation == null || spec != null) {
            // Velocity defaults to dc3.t. With a spec, spec.d computes it. Without one, a nonzero
            // animation.a gives 1/seconds, e.g. an animation.g of 500_000_000 gives 0.5 s and
            // pf(2.0); this.g stands in when animation.g is Long.MIN_VALUE, and non-positive
            // durations keep the default.
            var velocity = dc3.t
            if (animation != null && spec != null) {
                velocity = spec.d(animation.a, animation.e, dc3.u, animation.f ?: velocity) as pf
            } else if (animation != null && animation.a != 0L) {
                val durationNanos = animation.g
                val seconds = (if (durationNanos == Long.MIN_VALUE) this.g else durationNanos) / 1E9F
                if (!(seconds <= 0.0F)) {
                    velocity = pf(1.0F / seconds)
                }
            }
            if (animation == null) {
                animation = wb3()
            }
            val start = animation.e
            animation.b = null
            animation.c = false
            animation.d = j.g()
            start.e(0, j.g())
            val duration = this.g
            animation.g = duration
            animation.a = 0L
            animation.f = velocity
            // remaining share of the total duration
            animation.h = ((1.0 - j.g()) * duration).roundToLong()
            p = animation
        }
    }
    G()
    x(targetState)
    J(0.0F)
    transition.j()
    L()
}
