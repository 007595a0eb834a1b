/*
 * Runs one of five coroutine bodies, chosen by the handler byte, that connect the controller to
 * its state or its event stream. Variants 0 to 3 read the notificationhelper held in the
 * controller's state, observe one StateSelector of it and pass the values to an actionhandler
 * built for the same variant. Variant 0 also maps the values, wraps them with a comparison
 * function and collects them inside an undispatched child coroutine. Variant 4 collects
 * controller.eventStream. invoke always builds a fresh instance through create, and the started
 * flag tells a first run of invokeSuspend from a resumption.
 */
package unnamed

class repositoryrunner(
    @JvmField val zoomableimagecontroller: zoomableimagecontroller,
    continuation: ContinuationLink?,
    @JvmField val handler: Byte,
) : typedcontinuation(2, continuation), BinaryFunction {
    /**
     * False until the body reaches its one suspending call. It is set just before that call, so a
     * resumption of this continuation takes the completion branch.
     */
    @JvmField
    var started = false

    /**
     * o is the value for create and o1 is the caller's continuation. A fresh copy is run so this
     * instance's started flag is never reused. For any handler above 3, the copy's result is
     * discarded and COROUTINE_SUSPENDED is returned, because that body never finishes by
     * returning.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val unit = VoidResult.INSTANCE
        val continuation = o1 as ContinuationLink
        return when (handler.toInt()) {
            0, 1, 2, 3 -> (create(continuation, o) as repositoryrunner).invokeSuspend(unit)
            else -> {
                (create(continuation, o) as repositoryrunner).invokeSuspend(unit)
                CoroutineMarker.COROUTINE_SUSPENDED
            }
        }
    }

    /**
     * Variants 0 to 3 keep their value and every other handler value becomes 4, so a copy always
     * lands on one of the five branches of invokeSuspend. The value argument is not used.
     */
    override fun create(continuation: ContinuationLink?, value: Any?): ContinuationLink {
        val variant: Byte = when (handler.toInt()) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            else -> 4
        }
        return repositoryrunner(zoomableimagecontroller, continuation, variant)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any = VoidResult.INSTANCE
        val controller = zoomableimagecontroller
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        when (handler.toInt()) {
            0 -> {
                if (started) {
                    if (started) {
                        // On resume, result carries the outcome of the inner call. A failure is
                        // rethrown here; otherwise the body is done.
                        ResultUtil.throwIfFailure(result)
                        return unit
                    }
                    StateChecks.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultUtil.throwIfFailure(result)
                val state = controller.state.value as notificationhelper
                val flow = FlowBuilders.observe(StateSelector(state, 1))
                val mapped = actionhandler2(flow, 0)
                val comparison = DispatchFunction(15)
                val distinct = message(comparison, mapped, null)
                val collector = actionhandler(controller, 0)
                started = true
                val block = resumabletask2(distinct, collector, null, 7)
                val coroutine = SubListView(this, context())
                // The collecting block starts at once on the caller's thread, in a SubListView
                // scope bound to this coroutine. Any outcome other than COROUTINE_SUSPENDED means
                // the block already finished, so unit is returned.
                val outcome = FlowBuilders.runUndispatched(coroutine, true, coroutine, block)
                if ((if (outcome !== suspended) unit else outcome) === suspended) {
                    return suspended
                }
                return unit
            }
            1 -> {
                if (started) {
                    if (started) {
                        ResultUtil.throwIfFailure(result)
                        return unit
                    }
                    StateChecks.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultUtil.throwIfFailure(result)
                val state = controller.state.value as notificationhelper
                val flow = FlowBuilders.observe(StateSelector(state, 0))
                val mapped = actionhandler2(flow, 1)
                val collector = actionhandler(controller, 1)
                started = true
                // collect returns COROUTINE_SUSPENDED when it parks. This continuation is later
                // resumed with the result and goes through the started branch above.
                if (mapped.collect(collector, this) === suspended) {
                    return suspended
                }
                return unit
            }
            2 -> {
                if (started) {
                    if (started) {
                        ResultUtil.throwIfFailure(result)
                        return unit
                    }
                    StateChecks.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultUtil.throwIfFailure(result)
                val state = controller.state.value as notificationhelper
                // Variants 2 and 3 differ only in the selector index and the collector variant.
                // Both collect the observed flow directly, without mapping.
                val flow = FlowBuilders.observe(StateSelector(state, 3))
                val collector = actionhandler(controller, 2)
                started = true
                if (flow.collect(collector, this) === suspended) {
                    return suspended
                }
                return unit
            }
            3 -> {
                if (started) {
                    if (started) {
                        ResultUtil.throwIfFailure(result)
                        return unit
                    }
                    StateChecks.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultUtil.throwIfFailure(result)
                val state = controller.state.value as notificationhelper
                val flow = FlowBuilders.observe(StateSelector(state, 2))
                val collector = actionhandler(controller, 3)
                started = true
                if (flow.collect(collector, this) === suspended) {
                    return suspended
                }
                return unit
            }
            else -> {
                if (started) {
                    if (!started) {
                        StateChecks.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        ResultUtil.throwIfFailure(result)
                        // collecting the event stream never completes normally
                        Failures.nothingReturned()
                    }
                    return null
                }
                ResultUtil.throwIfFailure(result)
                val channel = controller.eventStream
                val collector = actionhandler(controller, 4)
                started = true
                // The return value of collectInto is not examined. COROUTINE_SUSPENDED is returned
                // unconditionally, and on resume the only exit is an exception.
                SharedEventStream.collectInto(channel, collector, this)
                return suspended
            }
        }
    }
}
