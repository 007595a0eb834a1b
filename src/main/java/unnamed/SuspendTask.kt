/*
 * Runs one of sixteen suspend bodies, chosen by variant, on behalf of the receiver object, using
 * the argument captured at creation. invoke builds a fresh task through create and starts it with
 * invokeSuspend, so each call gets its own state. Each body is a two-step state machine: the first
 * entry, with invoked false, does the setup and calls a suspending function, and a resumption,
 * with invoked true, checks the delivered result and finishes. The captured field carries the
 * lambda argument into the first step and, where needed, keeps a value alive across the
 * suspension.
 */
package unnamed

import android.graphics.pdf.PdfRenderer
import kotlinx.coroutines.CoroutineScope as LaunchScope
import kotlinx.coroutines.Job as JobHandle
import androidx.compose.ui.input.pointer.PointerInputScope as PointerScope
import unnamed.SuspendLambdaBase as CoroutineLambda
import unnamed.SuspendTaskKinds.*

/**
 * Coroutine body shared by several suspend lambdas: [variant] picks the body,
 * [receiver] is the object the lambda was created on.
 */
class SuspendTask(
    @JvmField val receiver: Any?,
    completion: CoroutineContinuation?,
    @JvmField val variant: Byte
) : CoroutineLambda(2, completion), BinaryFunction {
    /**
     * False until the body has started its suspending call; when true, the next invokeSuspend is
     * treated as a resumption and only checks and finishes the result.
     */
    @JvmField
    var invoked = false

    /**
     * Holds the argument given to create; bodies either clear it before suspending or reuse it for
     * state needed after resumption, such as the job in variant 8 or the settings copy in variant
     * 10.
     */
    @JvmField
    var captured: Any? = null

    /**
     * p1 becomes the captured argument and p2 the completion of a new task, so the task this is
     * called on is never advanced itself.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val suspended = SuspensionMarker.COROUTINE_SUSPENDED
        return when (variant) {
            // These two bodies only finish by failing, so their caller is always handed the
            // suspension marker whatever invokeSuspend returned.
            0.toByte(), 12.toByte() -> {
                (create(p2 as CoroutineContinuation?, p1) as SuspendTask).invokeSuspend(UnitValue.INSTANCE)
                suspended
            }

            else -> {
                (create(p2 as CoroutineContinuation?, p1) as SuspendTask).invokeSuspend(UnitValue.INSTANCE)
            }
        }
    }

    /**
     * The copy keeps receiver and variant, so the lambda it came from can be started again with
     * another argument.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val task = SuspendTask(this.receiver, completion, variant)
        task.captured = value
        return task
    }

    /**
     * Every body calls throwOnFailure first, so a failed result delivered on resumption is
     * rethrown before any state is read.
     */
    override fun invokeSuspend(`$result`: Any?): Any? {
        val suspended = SuspensionMarker.COROUTINE_SUSPENDED
        val unit = UnitValue.INSTANCE
        when (variant) {
            0.toByte() -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(`$result`)
                } else {
                    ResultChecks.throwOnFailure(`$result`)
                    // The listener is written back to captured so that it outlives the suspension.
                    val listener = captured as SessionListener?
                    val session = receiver as InputSession
                    captured = listener
                    invoked = true
                    // Suspends on an intercepted waiter that nothing in this body resumes; leaving
                    // the wait goes through cancellation, where the handler registered below runs.
                    val waiter = CancellableWaiter(1, ContinuationInterceptors.intercepted(this))
                    waiter.initCancellability()
                    val registry = session.registry
                    val token = registry.token
                    // The token is acquired before the active session is published, so whatever
                    // reads activeSession sees a token that is already held.
                    token.acquire()
                    registry.activeSession.set(ActiveSession(registry, token))
                    // The handler gets the listener and session so that cancelling the wait can
                    // undo this setup.
                    waiter.invokeOnCancellation(SessionCancelHandler(listener, session, 0.toByte()))
                    // If the waiter already has a result, for example because it was cancelled
                    // right away, the body goes straight on to Unreachable.fail.
                    if (waiter.result() === suspended) {
                        return suspended
                    }
                }
                // This body never completes normally.
                Unreachable.fail()
                return null
            }

            1.toByte() -> {
                val scope: LaunchScope?
                if (invoked) {
                    // On resumption the scope saved before suspending is read back, and the
                    // position check below runs for the frame that just arrived.
                    scope = captured as LaunchScope?
                    ResultChecks.throwOnFailure(`$result`)
                    val popup = receiver as PopupLayoutView
                    val location = popup.locationOnScreen
                    if (popup.isAttachedToWindow) {
                        val x = location[0]
                        val y = location[1]
                        popup.ownerView.getLocationOnScreen(location)
                        // x and y are read before the owner's location overwrites the array; if
                        // the popup held (100, 200) and the owner is now at (100, 240), the y
                        // values differ and updatePosition runs.
                        if (x != location[0] || y != location[1]) {
                            popup.updatePosition()
                        }
                    }
                } else {
                    ResultChecks.throwOnFailure(`$result`)
                    scope = captured as LaunchScope?
                }
                // Re-check the popup's screen position once per frame while the scope is active.
                while (CommonUtils.isActive(scope)) {
                    val frameAction = FrameAction(9.toByte())
                    captured = scope
                    invoked = true
                    val context = this.context
                    // A context that holds an element under frameKey ends this body through
                    // FrameErrors.unsupported instead of waiting for a frame.
                    if (context.get(ContextKeys.frameKey) != null) {
                        FrameErrors.unsupported()
                        return null
                    }
                    // invoked and captured are set above before this call, so a resumption
                    // re-enters the loop through the invoked branch.
                    if (FrameClocks.clockOf(context).awaitFrame(frameAction, this) === suspended) {
                        return suspended
                    }
                    val popup = receiver as PopupLayoutView
                    val location = popup.locationOnScreen
                    if (popup.isAttachedToWindow) {
                        val x = location[0]
                        val y = location[1]
                        popup.ownerView.getLocationOnScreen(location)
                        if (x != location[0] || y != location[1]) {
                            popup.updatePosition()
                        }
                    }
                }
                return unit
            }

            2.toByte() -> {
                val pointerScope = captured as PointerScope?
                if (invoked) {
                    ResultChecks.throwOnFailure(`$result`)
                    return unit
                }
                ResultChecks.throwOnFailure(`$result`)
                val handler = receiver as PointerHandler
                // captured is cleared before the handler runs, so the task holds no reference to
                // the pointer scope while it waits.
                captured = null
                invoked = true
                if (handler.handle(pointerScope, this) === suspended) {
                    return suspended
                }
                return unit
            }

            3.toByte() -> {
                val collector = captured as EventCollector?
                if (invoked) {
                    ResultChecks.throwOnFailure(`$result`)
                    return unit
                }
                ResultChecks.throwOnFailure(`$result`)
                val source = receiver as EventSource
                captured = null
                invoked = true
                // The collector passed in is the one captured at creation; finishing the
                // collection ends the body with unit.
                if (source.collectTo(collector, this) === suspended) {
                    return suspended
                }
                return unit
            }

            4.toByte() -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(`$result`)
                    return unit
                }
                ResultChecks.throwOnFailure(`$result`)
                val batchScope = captured as BatchScope?
                val runner = PlatformHelpers.batchRunner
                val list = receiver as List<*>
                // The batch scope stays in captured, since only the invoked flag is needed to tell
                // a resumption apart.
                invoked = true
                if (runner.run(list, batchScope, this) === suspended) {
                    return suspended
                }
                return unit
            }

            5.toByte() -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(`$result`)
                    return unit
                }
                ResultChecks.throwOnFailure(`$result`)
                val modelScope = captured as ModelScope?
                val handler = receiver as ModelHandler
                invoked = true
                // Whatever the handler returns apart from the marker is replaced by unit.
                if (handler.handle(modelScope, this) === suspended) {
                    return suspended
                }
                return unit
            }

            6.toByte() -> {
                val sync = receiver as StateSync
                val scope = captured as LaunchScope?
                if (invoked) {
                    ResultChecks.throwOnFailure(`$result`)
                    return unit
                }
                ResultChecks.throwOnFailure(`$result`)
                // The first block is launched into the scope and runs beside the collection below
                // rather than before it.
                Launcher.launch(3, null, scope, StateSyncBlock(sync, null, 0.toByte()))
                val first = MappedFlow(sync.first.flow, 2.toByte())
                val second = MappedFlow(sync.second.flow, 3.toByte())
                // The two mapped flows are paired by PairCombiner and passed through
                // FlowOps.distinct before the second block collects them.
                val combined = FlowOps.distinct(CombinedFlow(first, second, PairCombiner.INSTANCE))
                val block = StateSyncBlock(sync, null, 1.toByte())
                captured = null
                invoked = true
                // Resuming after this collection only checks the result, because the launched job
                // is not tracked here.
                if (FlowCollection.collectWith(combined, block, this) === suspended) {
                    return suspended
                }
                return unit
            }

            7.toByte() -> {
                val pointerScope = captured as PointerScope?
                if (invoked) {
                    ResultChecks.throwOnFailure(`$result`)
                    return unit
                }
                ResultChecks.throwOnFailure(`$result`)
                val detector = receiver as PointerDetector
                // The pointer scope reaches the detector only through this callback, which is why
                // captured can be cleared before detect runs.
                val callback = PointerCallback(pointerScope, 6.toByte())
                captured = null
                invoked = true
                if (detector.detect(callback, this) === suspended) {
                    return suspended
                }
                return unit
            }

            8.toByte() -> {
                val job: JobHandle
                val value: Any?
                if (invoked) {
                    job = captured as JobHandle
                    // When the await resumes with a failure, the launched job is cancelled before
                    // the error is rethrown.
                    value = try {
                        ResultChecks.throwOnFailure(`$result`)
                        `$result`
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(`$result`)
                    // The background job starts before the await and is stored in captured, so a
                    // resumption can still cancel it.
                    job = Launcher.launch(3, null, captured as LaunchScope?, BackgroundBlock(2, null, 2.toByte()))
                    value = try {
                        val awaitable = receiver as Awaitable
                        captured = job
                        invoked = true
                        awaitable.await(this)
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                    if (value === suspended) {
                        return suspended
                    }
                }
                // On success the job is also cancelled, so it never runs longer than the await;
                // the awaited value is returned as it is.
                job.cancel(null)
                return value
            }

            9.toByte() -> {
                val source = receiver as PdfDocumentSource
                val scope = captured as LaunchScope?
                val checkActive: Boolean
                if (invoked) {
                    // A failed open still falls through to the page count.
                    try {
                        ResultChecks.throwOnFailure(`$result`)
                    } catch (e: Exception) {
                    }
                    checkActive = true
                } else {
                    ResultChecks.throwOnFailure(`$result`)
                    // With a renderer already present nothing is opened and the scope check is
                    // skipped, so the page count is read at once.
                    if (source.renderer != null) {
                        checkActive = false
                    } else {
                        try {
                            captured = scope
                            invoked = true
                            if (source.open(this) === suspended) {
                                return suspended
                            }
                        } catch (e: Exception) {
                        }
                        checkActive = true
                    }
                }
                // After an open attempt, a scope that is no longer active gives 0 even if the
                // renderer is now set.
                if (checkActive && !CommonUtils.isActive(scope)) {
                    return 0
                }
                val renderer: PdfRenderer? = source.renderer
                // A missing renderer counts as 0 pages; a renderer with 5 pages returns 5.
                return renderer?.pageCount ?: 0
            }

            10.toByte() -> {
                if (invoked) {
                    val settings = captured as SettingsMap?
                    ResultChecks.throwOnFailure(`$result`)
                    return settings
                }
                ResultChecks.throwOnFailure(`$result`)
                val map = (captured as SettingsMap).asMap()
                // The updater gets a new map built from the entries of the captured settings, so
                // the original instance is left as it was.
                val copy = SettingsMap(LinkedHashMap(map), false)
                val updater = receiver as SettingsUpdater
                captured = copy
                invoked = true
                if (updater.update(copy, this) === suspended) {
                    return suspended
                }
                // The copy is returned once update has finished, and it is also kept in captured so
                // that a resumption returns the same object.
                return copy
            }

            11.toByte() -> {
                val scope = captured as LaunchScope?
                if (invoked) {
                    ResultChecks.throwOnFailure(`$result`)
                    return unit
                }
                ResultChecks.throwOnFailure(`$result`)
                val list = ArrayList<Any?>()
                val valueRef = ValueRef()
                val stateRef = StateRef()
                val binding = receiver as InputBinding
                val observer = binding.state.observer
                // The result list and both refs are new for each run and are shared only through
                // this callback.
                val callback = ObservationCallback(stateRef, binding, list, valueRef, scope)
                captured = null
                invoked = true
                StateObserver.observe(observer, callback, this)
                // The marker is always returned here; a later resumption finishes the body with
                // unit.
                return suspended
            }

            12.toByte() -> {
                val node = receiver as TextInputFieldNode
                if (invoked) {
                    ResultChecks.throwOnFailure(`$result`)
                    // This body never completes normally.
                    Unreachable.fail()
                    return null
                }
                ResultChecks.throwOnFailure(`$result`)
                val session = captured as InputSession?
                val textState = node.textState
                val layoutState = node.layoutState
                val options = node.options.resolve(node.config)
                // Gives the input session a reference to the node's onImeActionPerformed method to
                // call for IME actions.
                val imeAction = MethodReference(
                    1, node, TextInputFieldNode::class.java, "onImeActionPerformed",
                    "onImeActionPerformed-KlQnJC8(I)Z", 8, 5.toByte()
                )
                val callback = TextFieldCallback(node, 12.toByte())
                val contentHandler = node.contentHandler
                val platformInfo = CommonUtils.readLocal(node, LocalKeys.platformKey) as PlatformInfo
                val action = TextFieldAction(node, 7.toByte())
                invoked = true
                // The session, state, options and callbacks are all passed in one call; any return
                // from it leads to Unreachable.fail.
                PlatformHelpers.runInputSession(
                    session, textState, layoutState, options, imeAction, callback,
                    contentHandler, platformInfo, action, this
                )
                return suspended
            }

            13.toByte() -> {
                val node = receiver as SelectionStateNode
                if (invoked) {
                    ResultChecks.throwOnFailure(`$result`)
                    return unit
                }
                ResultChecks.throwOnFailure(`$result`)
                val scope = captured as LaunchScope?
                val flow = SnapshotFlows.of(SnapshotProducer(node, 4.toByte()))
                val collector = ScopedCollector(node, scope, 11.toByte())
                invoked = true
                if (flow.collect(collector, this) === suspended) {
                    return suspended
                }
                return unit
            }

            14.toByte() -> {
                if (invoked) {
                    ResultChecks.throwOnFailure(`$result`)
                    return `$result`
                }
                ResultChecks.throwOnFailure(`$result`)
                val requestScope = captured as RequestScope?
                val handler = receiver as RequestHandler
                invoked = true
                // The handler's result is returned unchanged, and on resumption the delivered
                // result is passed on in the same way, so this body yields a value rather than
                // unit.
                return handler.handle(requestScope, this)
            }

            else -> {
                // The captured value is read into a local before captured is cleared, and that
                // local is what gets emitted.
                val value = captured
                if (invoked) {
                    ResultChecks.throwOnFailure(`$result`)
                    return unit
                }
                ResultChecks.throwOnFailure(`$result`)
                val collector = receiver as EventCollector
                captured = null
                invoked = true
                // When emit suspends, the value has already been handed over, so the resumption
                // only checks for failure.
                if (collector.emit(value, this) === suspended) {
                    return suspended
                }
                return unit
            }
        }
    }
}
