/*
 * Moves the owner's target by a fixed offset once, as a resumable step. invoke builds a fresh
 * instance through create and runs it. The two offsets are packed into one Long and passed to
 * moveBy. A suspension there resumes into the started branch, which only checks the result and
 * returns unit.
 */
package unnamed

class PointSender(
    val owner: WidgetOwner,
    val offsetX: Float, val offsetY: Float,
    completion: CoroutineContinuation?,
) : SuspendLambdaBase(2, completion), Invokable2
{
    // Set before moveBy, so a resumed call skips the move.
    var started: Boolean = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as ScopeHandle
        return (create(p2 as CoroutineContinuation?, scope) as PointSender).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        return PointSender(owner, offsetX, offsetY, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val resumed = started
        if (resumed) {
            if (!resumed) {
                CheckHelpers.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            // packs x into the high and y into the low 32 bits
            val packed = (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL)
            started = true
            val outcome = WaitHelper.moveBy(owner.target, packed, this)
            val suspended = CoroutineMarker.COROUTINE_SUSPENDED
            if (outcome === suspended) return suspended
        }

        return UnitValue.INSTANCE
    }
}
