/*
 * Runs a pp3 through s20.A for view from a resumable state machine. s first logs busy, mode, the
 * last position and the three flags read from view.x.b with bits 4, 2 and 1, and stops at once if
 * view is busy. With the centroid flag, mode 1 and a last position, it scales from velocity around
 * that position. Otherwise, if scale or pan is on, it uses scale, offset, the velocity pan and
 * damping. Every path that is not busy ends at the mode 2 check, which stores offset in view.D.
 */
package unnamed

class SmoothScrollCoroutine(
    @JvmField val view: gq3,
    @JvmField val mode: Int,
    @JvmField val velocity: uz1,
    @JvmField val scale: Float,
    @JvmField val offset: uz1,
    @JvmField val damping: Float,
    completion: i50?
) : z43(2, completion), bz0 {
    @JvmField
    var state: Byte = 0

    override fun d(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as p60
        return (q(completion as i50, coroutineScope) as SmoothScrollCoroutine).s(ih3.a)
    }

    override fun q(completion: i50?, value: Any?): i50 {
        return SmoothScrollCoroutine(
            view,
            mode,
            velocity,
            scale,
            offset,
            damping,
            completion
        )
    }

    override fun s(result: Any?): Any? {
        val state = this.state.toInt()
        val done = ih3.a
        if (state == 0) {
            l30.V(result)
            val busy = view.z
            val lastPosition = view.B
            val centroidZoomEnabled = view.x.b(4)
            val scaleEnabled = view.x.b(2)
            val panEnabled = view.x.b(1)
            val logger = view.x.h
            val message = bq3(busy, mode, lastPosition, centroidZoomEnabled, scaleEnabled, panEnabled)
            logger.b(cm1.Verbose, message)
            if (busy) {
                return done
            }
            val suspended = q60.COROUTINE_SUSPENDED
            if (centroidZoomEnabled && mode == 1 && lastPosition != null) {
                view.C = true
                (view.x.q.value as x02).a
                // the low 32 bits of the packed offset hold its y value
                val factor = Float.fromBits((velocity.a and 0xffffffffL).toInt()) / 200.0f + 1.0f
                view.x.j.f(8)
                val zoomState = view.x
                val centroid = lastPosition.a
                this.state = 1
                val animator = zoomState.j
                val target = fk.w(centroid)
                val pan = fk.w(0L)
                val animation = s20.A(pp3(animator, factor, target, pan, 0.0f, null), this)
                if (animation === suspended) {
                    return suspended
                }
            } else {
                view.C = false
                if (scaleEnabled || panEnabled) {
                    // The whole packed velocity is the pan, or 0L when panning is off, and the
                    // factor falls back to 1.0f, so a pan-only run passes 1.0f.
                    val panAmount = if (panEnabled) velocity.a else 0L
                    val factor = if (scaleEnabled) scale else 1.0f
                    view.x.j.f(8)
                    val zoomState = view.x
                    val centroid = offset.a
                    this.state = 2
                    val animator = zoomState.j
                    val target = fk.w(centroid)
                    val pan = fk.w(panAmount)
                    val animation = s20.A(pp3(animator, factor, target, pan, damping, null), this)
                    if (animation === suspended) {
                        return suspended
                    }
                }
            }
        } else {
            // State 1 is the centroid branch and 2 the scale/pan branch. Both resume here and
            // share the mode 2 check below, which also runs from state 0 when neither flag was on.
            if (state != 1 && state != 2) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            l30.V(result)
        }
        if (mode == 2 && scale != 1.0f) {
            view.D = offset
        }
        return done
    }
}
