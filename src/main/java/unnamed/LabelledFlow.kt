/*
 * Implements collect for five flow operators, chosen by label. Each operator wraps an upstream
 * source held in flow and a behaviour held in handler. Labels 0, 1, 2 and 4 drive their own
 * continuation class as a small state machine, whose label field records where a resumed call must
 * pick up. Label 3 starts a combining runner in a child coroutine. Every branch returns
 * COROUTINE_SUSPENDED when an inner call parks and unit once downstream collection has finished. A
 * continuation label the branch does not know raises an illegal-state error.
 */
package unnamed

class LabelledFlow(
    @JvmField val flow: Any?,
    @JvmField val handler: Any?,
    @JvmField val label: Byte,
) : ClosedListener {
    override fun collect(collector: ValueSink, continuation: ContinuationLink): Any? {
        val unit: Any = VoidResult.INSTANCE
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        when (label.toInt()) {
            0 -> {
                // a set high bit in the label marks a continuation that can be reused
                val cont: SharedCollectContinuation
                if (continuation is SharedCollectContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label -= Int.MIN_VALUE
                    cont = continuation
                } else {
                    cont = SharedCollectContinuation(this, continuation)
                }
                val result = cont.result
                // Label 1 means the upstream collection already ran and this call is its
                // resumption, so only a failure in the result matters.
                if (cont.label != 0) {
                    if (cont.label == 1) {
                        ResultUtil.throwIfFailure(result)
                        return unit
                    }
                    StateChecks.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultUtil.throwIfFailure(result)
                val source = flow as sharedflow
                // Each value from the shared source reaches the downstream collector through an
                // actionhandler3 built with the EmitTransform handler. The label is set before
                // collecting so that a resume goes straight to completion.
                val sink = actionhandler3(collector, handler as EmitTransform, 2)
                cont.label = 1
                if (source.collect(sink, cont) === suspended) {
                    return suspended
                }
                return unit
            }
            // Runs the handler after the upstream finishes, whether it failed or not, and gives it
            // the downstream collector. Continuation labels: 1 resumes after the upstream, 2
            // resumes after the handler saw a failure, and 3 resumes after the handler ran on
            // normal completion.
            1 -> {
                val handlerBlock = handler as composablecontent2
                val cont: CatchingCollectContinuation
                if (continuation is CatchingCollectContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label -= Int.MIN_VALUE
                    cont = continuation
                } else {
                    cont = CatchingCollectContinuation(this, continuation)
                }
                val result = cont.result
                var sink = collector
                var failure: Throwable? = null
                when (cont.label) {
                    0 -> {
                        ResultUtil.throwIfFailure(result)
                        try {
                            val upstream = flow as ClosedListener
                            // The downstream collector is stored in the continuation because this
                            // frame is gone after a suspension, and label 1 must read the
                            // collector back.
                            cont.collector = collector
                            cont.label = 1
                            if (upstream.collect(collector, cont) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> {
                        sink = cont.collector as ValueSink
                        try {
                            ResultUtil.throwIfFailure(result)
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    // The handler has returned after seeing a failure. The stored error is
                    // rethrown, unless the handler's own result carries a failure, which
                    // throwIfFailure raises first.
                    2 -> {
                        val error = cont.pending as Throwable
                        ResultUtil.throwIfFailure(result)
                        throw error
                    }
                    3 -> {
                        val safeSink = cont.pending as SafeSink
                        try {
                            ResultUtil.throwIfFailure(result)
                        } catch (e: Throwable) {
                            safeSink.release()
                            throw e
                        }
                        safeSink.release()
                        return unit
                    }
                    else -> {
                        StateChecks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (failure != null) {
                    // upstream failed: let the handler see the error, then rethrow it
                    val failureContext = FailureContext(failure)
                    cont.collector = null
                    cont.pending = failure
                    cont.label = 2
                    // runHandlerSafely receives the failure both inside a FailureContext and as
                    // the cause. If it finishes without parking, the original failure is thrown at
                    // once; otherwise label 2 rethrows it on resume.
                    if (CompletionSupport.runHandlerSafely(failureContext, handlerBlock, failure, cont) !== suspended) {
                        throw failure
                    }
                    return suspended
                }
                // On normal completion, the handler receives a SafeSink around the downstream
                // collector and this coroutine's context, with a null cause. The sink is released
                // on every exit: below, in the catch, or on resume through label 3.
                val safeSink = SafeSink(sink, cont.ownContext!!)
                val outcome = try {
                    cont.collector = null
                    cont.pending = safeSink
                    cont.label = 3
                    handlerBlock.invoke(safeSink, null, cont)
                } catch (e: Throwable) {
                    safeSink.release()
                    throw e
                }
                if (outcome === suspended) {
                    return suspended
                }
                safeSink.release()
                return unit
            }
            // Collects upstream through a sink built from the ConditionBlock handler and the
            // collector. Collection ends early only when an AbortSignal is thrown, and the check
            // below decides whether that signal came from this sink.
            2 -> {
                val cont: AbortableCollectContinuation
                if (continuation is AbortableCollectContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label -= Int.MIN_VALUE
                    cont = continuation
                } else {
                    cont = AbortableCollectContinuation(this, continuation)
                }
                val result = cont.result
                val sink: actionhandler3
                val abort: AbortSignal
                if (cont.label == 0) {
                    ResultUtil.throwIfFailure(result)
                    val upstream = flow as UpstreamFlow
                    sink = actionhandler3(handler as ConditionBlock, collector, 3)
                    abort = try {
                        cont.sink = sink
                        cont.label = 1
                        val outcome = upstream.collect(sink, cont)
                        if (outcome === suspended) {
                            return suspended
                        }
                        return unit
                    } catch (e: AbortSignal) {
                        e
                    }
                } else {
                    if (cont.label != 1) {
                        StateChecks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The sink is read back from the continuation so the ownership check below
                    // still works after a resumption.
                    sink = cont.sink
                    abort = try {
                        ResultUtil.throwIfFailure(result)
                        return unit
                    } catch (e: AbortSignal) {
                        e
                    }
                }
                // only an abort raised by this collector ends the flow quietly
                if (abort.owner !== sink) {
                    throw abort
                }
                val context = cont.ownContext
                ContextChecks.checkActive(context)
                return unit
            }
            3 -> {
                // CombineRunner feeds the values of all sources to a CombineStep built from the
                // CombineTransform handler and emits into collector. It starts undispatched in a
                // SubListView scope on the caller's continuation and context. Any outcome other
                // than COROUTINE_SUSPENDED is reported as unit.
                val sources = flow as Array<ClosedListener>
                val step = CombineStep(handler as CombineTransform, null, 1)
                val runner = CombineRunner(sources, step, collector, null)
                val coroutine = SubListView(continuation, continuation.context())
                var outcome = FlowBuilders.runUndispatched(coroutine, true, coroutine, runner)
                if (outcome !== suspended) {
                    outcome = unit
                }
                if (outcome === suspended) {
                    return outcome
                }
                return unit
            }
            else -> {
                // Default branch: forwards upstream values to collector through a SinkAdapter. As
                // with label 0, the continuation label is set to 1 before collecting, so a resume
                // only checks for a failure.
                val cont: MappedCollectContinuation
                if (continuation is MappedCollectContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label -= Int.MIN_VALUE
                    cont = continuation
                } else {
                    cont = MappedCollectContinuation(this, continuation)
                }
                val result = cont.result
                if (cont.label != 0) {
                    if (cont.label == 1) {
                        ResultUtil.throwIfFailure(result)
                        return unit
                    }
                    StateChecks.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultUtil.throwIfFailure(result)
                val upstream = flow as ClosedListener
                val adapter = SinkAdapter(collector, 11)
                cont.label = 1
                if (upstream.collect(adapter, cont) === suspended) {
                    return suspended
                }
                return unit
            }
        }
    }
}
