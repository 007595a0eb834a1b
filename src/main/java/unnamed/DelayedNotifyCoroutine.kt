/*
 * Drives a resumable state machine: d makes a fresh copy through q and runs s, which passes
 * delayMillis - 8 and then 8 to t20.u, suspending whenever a call returns COROUTINE_SUSPENDED, and
 * afterwards hands uk2(ad2(delayMillis)) to target.j.i if target.j is set.
 */
package unnamed

class DelayedNotifyCoroutine(
    @JvmField val delayMillis: Long,
    @JvmField val target: f53,
    completion: i50?
) : z43(2, completion), bz0 {
    @JvmField
    var state: Byte = 0

    override fun d(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as p60
        return (q(completion as i50, coroutineScope) as DelayedNotifyCoroutine).s(ih3.a)
    }

    override fun q(completion: i50?, value: Any?): i50 {
        return DelayedNotifyCoroutine(delayMillis, target, completion)
    }

    override fun s(result: Any?): Any? {
        val state = this.state.toInt()
        val suspended = q60.COROUTINE_SUSPENDED
        if (state == 2) {
            l30.V(result)
        } else {
            if (state == 0) {
                l30.V(result)
                this.state = 1
                // Example: delayMillis 100 passes 92 here and 8 below, so the two arguments add up
                // to delayMillis.
                if (t20.u(delayMillis - 8L, this) === suspended) {
                    return suspended
                }
            } else if (state == 1) {
                l30.V(result)
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            this.state = 2
            if (t20.u(8L, this) === suspended) {
                return suspended
            }
        }
        val channel = target.j
        if (channel != null) {
            val time = ad2(delayMillis)
            channel.i(uk2(time))
        }
        return ih3.a
    }
}
