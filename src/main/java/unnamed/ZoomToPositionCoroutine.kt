/*
 * Computes a distance from controller's state for index and offset and passes it to so2.g with
 * interpolator, as a one-step resumable coroutine. q copies the arguments and stores the rq2 scope
 * in scope so that s can build a tb0 from it. On its first run, s may first call controller.u with
 * a nearer index when index lies outside the visible range and is far from controller.e.
 */
package unnamed

class ZoomToPositionCoroutine(
    @JvmField val controller: f72,
    @JvmField val index: Int,
    @JvmField val offset: Float,
    @JvmField val interpolator: b13,
    completion: i50?
) : z43(2, completion), bz0 {
    @JvmField
    var started = false

    @JvmField
    var scope: Any? = null

    override fun d(scope: Any?, completion: Any?): Any? {
        val scrollScope = scope as rq2
        return (q(completion as i50, scrollScope) as ZoomToPositionCoroutine).s(ih3.a)
    }

    override fun q(completion: i50?, value: Any?): i50 {
        val coroutine = ZoomToPositionCoroutine(
            controller,
            index,
            offset,
            interpolator,
            completion
        )
        coroutine.scope = value
        return coroutine
    }

    override fun s(result: Any?): Any? {
        val done = ih3.a
        if (this.started) {
            l30.V(result)
            return done
        }
        l30.V(result)
        val scrollScope = this.scope as rq2
        val layoutScope = tb0(scrollScope, controller)
        this.started = true
        i72.a
        val page = controller.j(index)
        controller.q.h(page)
        val forward = index > controller.e
        val lastVisible = (qy.G0(controller.m().a) as op1).a
        val firstVisible = controller.e
        val visibleCount = lastVisible - firstVisible + 1
        // far targets first jump close to the target before animating
        if ((if (forward) index > (qy.G0(controller.m().a) as op1).a else index < firstVisible) &&
            Math.abs(index - controller.e) >= 3
        ) {
            // Example: firstVisible 2 and lastVisible 4 give visibleCount 3, so index 10 jumps to
            // max(2, 7) = 7; with firstVisible 8 and lastVisible 10, index 0 jumps to min(8, 3) =
            // 3.
            var jumpTarget = controller.e
            if (forward) {
                val candidate = index - visibleCount
                if (candidate >= jumpTarget) {
                    jumpTarget = candidate
                }
            } else {
                val candidate = visibleCount + index
                if (candidate <= jumpTarget) {
                    jumpTarget = candidate
                }
            }
            val pageSize = controller.p()
            controller.u(jumpTarget, if (pageSize == 0.0f) 0.0f else 0.0f / pageSize, true)
        }

        val pageDelta = index - controller.k()
        val scrollOffset = dp1.R(controller.p() * pageDelta - controller.l() * controller.p() + 0.0f)
        // The target is passed through s20.v with controller.h and controller.g, then the current
        // w20.q value is subtracted, so distance is relative to now; it is truncated to Int before
        // offset is added.
        val distance = (s20.v(w20.q(controller) + scrollOffset, controller.h, controller.g) - w20.q(controller)).toInt() + offset
        val previousValue = fj2()
        val block = x7(previousValue, layoutScope, 26)
        val animation = so2.g(0.0f, distance, this.interpolator, block, this, 4)
        val suspended = q60.COROUTINE_SUSPENDED
        if (animation === suspended) {
            return suspended
        }
        return done
    }
}
