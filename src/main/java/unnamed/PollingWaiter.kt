/*
 * Waits, as a resumable step, for an event whose timestamp reaches a deadline computed from the
 * source's timestamp, and returns that event. invoke builds a fresh instance through create, with
 * the request stored in scope, and runs it. Each round stores the request, the deadline and
 * started before awaiting, so a resumed step reads them back and checks the event it receives.
 * Both kind branches run the same loop; they differ only in when the request is read from scope.
 */
package unnamed

class PollingWaiter(
    val source: DocumentList,
    completion: CoroutineContinuation?,
    val kind: Byte,
) : RestrictedLambdaBase(completion), Invokable2
{
    // Absolute time limit kept across suspensions. An event whose timestamp is equal to or past it
    // ends the wait.
    var deadline: Long = 0L
    var started: Boolean = false
    // Holds the request on entry and while suspended; create stores invoke's first argument here.
    var scope: CoroutineContinuation? = null

    // p1 must be a ThumbnailRequest. The result is the matching event or the suspension marker.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val request = p1 as ThumbnailRequest
        return (create(p2 as CoroutineContinuation?, request) as PollingWaiter).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        // The new instance shares source and kind; deadline and started begin at their defaults.
        val it = PollingWaiter(source, completion, kind)
        it.scope = value as CoroutineContinuation?
        return it
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = null
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        var value = result
        var event: DocumentList
        when (kind.toInt()) {
            0 -> {
                val request = this.scope as ThumbnailRequest
                val resumed = this.started
                val limit: Long
                if (resumed) {
                    if (!resumed) {
                        CheckHelpers.fail("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    limit = this.deadline
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    val start = source.timestamp
                    request.configuration()
                    // waits a fixed 40 ms past the source event
                    limit = 40L + start
                    this.scope = request as CoroutineContinuation
                    this.deadline = limit
                    this.started = true
                    value = WidgetHelpers.awaitEvent(request, this, 3)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // For example, a source timestamp of 1000 gives a limit of 1040. Events at 1010
                // and 1030 are skipped, and an event at 1040 is returned.
                do {
                    event = value as DocumentList
                    outcome = event
                    // The >= comparison means an event exactly at the limit is accepted.
                    if (event.timestamp >= limit) {
                        return outcome
                    }
                    this.scope = request as CoroutineContinuation
                    this.deadline = limit
                    this.started = true
                    // An answer that comes back without suspending loops again at once. A
                    // suspension leaves through the shared return of the marker below.
                    value = WidgetHelpers.awaitEvent(request, this, 3)
                } while (value !== suspended)
            }
            else -> {
                val resumed = this.started
                val limit: Long
                val request: ThumbnailRequest
                if (resumed) {
                    if (!resumed) {
                        CheckHelpers.fail("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    limit = this.deadline
                    request = this.scope as ThumbnailRequest
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    request = this.scope as ThumbnailRequest
                    val start = source.timestamp
                    request.configuration()
                    // waits a fixed 40 ms past the source event
                    limit = 40L + start
                    this.scope = request as CoroutineContinuation
                    this.deadline = limit
                    this.started = true
                    value = WidgetHelpers.awaitEvent(request, this, 3)
                    if (value === suspended) {
                        return suspended
                    }
                }
                do {
                    event = value as DocumentList
                    outcome = event
                    if (event.timestamp >= limit) {
                        return outcome
                    }
                    this.scope = request as CoroutineContinuation
                    this.deadline = limit
                    this.started = true
                    value = WidgetHelpers.awaitEvent(request, this, 3)
                } while (value !== suspended)
            }
        }
        // Reached only when an await inside the loop has suspended.
        outcome = suspended
        return outcome
    }
}
