/*
 * Packs thirty short coroutine bodies into one class and picks the body by the kind byte. The two
 * operands, captured and target, are kept untyped, and their real types depend on the kind. A call
 * comes through invoke, which uses create to build a fresh copy with the same operands and kind,
 * then drives that copy's invokeSuspend with Unit. Each body is a two-step state machine keyed on
 * started: the first entry makes one suspending call with the copy itself as continuation, and the
 * resumed entry only rethrows a failed result and finishes. Kind 5 serves the archive reminder
 * receiver and finishes its pending broadcast on every exit.
 */
package unnamed

import android.content.BroadcastReceiver
import androidx.compose.foundation.MutatePriority as InputPriority
import androidx.compose.foundation.interaction.DragInteraction.Start as InteractionStart
import androidx.compose.foundation.interaction.DragInteraction.Stop as InteractionStop
import androidx.compose.foundation.interaction.MutableInteractionSource as InteractionSink
import androidx.compose.foundation.layout.PaddingValues as PaddingSpec
import androidx.compose.foundation.relocation.BringIntoViewRequester as ViewportTarget
import androidx.compose.ui.input.pointer.PointerEvent as PointerEventData
import androidx.compose.ui.input.pointer.PointerInputScope as PointerScope
import kotlinx.coroutines.CoroutineScope as CoroutineScopeHandle
import me.raltenor.pdfwallet.reminders.ArchiveReminderReceiver
import unnamed.ArchiveReminderKinds.*
import unnamed.ArchiveReminderKinds.ActionDispatcher
import unnamed.ArchiveReminderKinds.ValueHolder

/**
 * captured and target are cast only inside create and invokeSuspend. A kind paired with operands
 * of the wrong types therefore fails with a ClassCastException at the first cast, not when the
 * instance is built.
 */
class ArchiveReminderLambda(
    @JvmField val captured: Any?,
    @JvmField val target: Any?,
    completion: CoroutineContinuation?,
    @JvmField val kind: Byte,
) : SuspendLambdaBase(2, completion), BinaryFunction {
    /**
     * False on a new instance. Each body sets it to true just before its suspending call, so when
     * the same instance is later resumed as a continuation it takes the resume path instead of
     * repeating the call. invoke never advances this instance itself, only the copy made by
     * create.
     */
    @JvmField
    var started: Boolean = false

    /**
     * Casts both arguments, builds a fresh copy through create and starts it at once with Unit as
     * its result. A wrong argument type throws ClassCastException before any body runs.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val suspended: Any? = CoroutineMarker.COROUTINE_SUSPENDED
        val unit: Any? = UnitValue.INSTANCE
        val scopeHandle = scope as CoroutineScopeHandle
        val continuation = completion as CoroutineContinuation
        // For every kind except 2, 25 and 26, the copy's answer is passed through unchanged. That
        // answer is either the suspended marker, meaning the body will resume the completion
        // later, or the body's own value, which is Unit for most kinds.
        return when (kind.toInt()) {
            // these bodies never complete normally, so the caller always sees a suspension
            2, 25, 26 -> {
                (create(continuation, scopeHandle) as ArchiveReminderLambda).invokeSuspend(unit)
                // The copy's return value is dropped and the marker is returned in its place.
                suspended
            }
            else -> (create(continuation, scopeHandle) as ArchiveReminderLambda).invokeSuspend(unit)
        }
    }

    /**
     * Builds a new instance with started false, the given completion and the same kind, re-casting
     * captured and target to the types that kind expects. Any kind outside 0 through 28 falls to
     * the last branch and is rebuilt as kind 29. A kind of 40, for example, continues as kind 29
     * and runs the pointer-handler body.
     */
    override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        return when (kind.toInt()) {
            0 -> ArchiveReminderLambda(captured as InteractionStart, target as InteractionSink, completion, 0)
            1 -> ArchiveReminderLambda(captured as InteractionStop, target as InteractionSink, completion, 1)
            2 -> ArchiveReminderLambda(captured as ValueHolder, target as SharedValueFlow, completion, 2)
            3 -> ArchiveReminderLambda(captured as TransitionRequest, target as TransitionRunner, completion, 3)
            4 -> ArchiveReminderLambda(captured as SourceListener, target as ObservableSource, completion, 4)
            // Kind 5 pairs the broadcast's pending result with the reminder receiver that owns it.
            5 -> ArchiveReminderLambda(
                captured as BroadcastReceiver.PendingResult,
                target as ArchiveReminderReceiver,
                completion,
                5,
            )
            6 -> ArchiveReminderLambda(captured as ControlEvent, target as ControlOwner, completion, 6)
            7 -> ArchiveReminderLambda(captured as LoadRequest, target as LoadTarget, completion, 7)
            8 -> ArchiveReminderLambda(captured as ActionEvent, target as ActionDispatcher, completion, 8)
            9 -> ArchiveReminderLambda(captured as Runnable, target as DismissibleSheet, completion, 9)
            10 -> ArchiveReminderLambda(captured as ViewportTarget, target as TextFieldController, completion, 10)
            11 -> ArchiveReminderLambda(captured as TextFieldController, target as PointerScope, completion, 11)
            12 -> ArchiveReminderLambda(captured as SuspendBlock, target as GestureHost, completion, 12)
            13 -> ArchiveReminderLambda(captured as ValueBox, target as BinaryFunction, completion, 13)
            14 -> ArchiveReminderLambda(captured as DragEvent, target as DragNode, completion, 14)
            // Kinds 15 and 19 carry a plain string as captured, and kind 18 carries a boxed Float.
            15 -> ArchiveReminderLambda(captured as String, target as TextSubmitter, completion, 15)
            16 -> ArchiveReminderLambda(captured as SnapshotState, target as SuspendBlock, completion, 16)
            17 -> ArchiveReminderLambda(captured as ItemViewModel, target as ItemRepository, completion, 17)
            18 -> ArchiveReminderLambda(captured as Float, target as ItemViewModel, completion, 18)
            19 -> ArchiveReminderLambda(captured as String, target as TextViewModel, completion, 19)
            20 -> ArchiveReminderLambda(captured as ListCallback, target as ListStateSource, completion, 20)
            21 -> ArchiveReminderLambda(captured as SortOption, target as SortViewModel, completion, 21)
            22 -> ArchiveReminderLambda(captured as PaddingOwner, target as PaddingAnimator, completion, 22)
            23 -> ArchiveReminderLambda(captured as PaddingSpec, target as PaddingAnimator, completion, 23)
            24 -> ArchiveReminderLambda(captured as ScrollHandle, target as PointerScope, completion, 24)
            25 -> ArchiveReminderLambda(captured as DragEvent, target as HoverSource, completion, 25)
            26 -> ArchiveReminderLambda(captured as StateObserver, target as StateSource, completion, 26)
            27 -> ArchiveReminderLambda(captured as BinaryFunction, target as ScrollableNode, completion, 27)
            28 -> ArchiveReminderLambda(captured as ScrollListener, target as ScrollHandle, completion, 28)
            else -> ArchiveReminderLambda(captured as PointerEventData, target as PointerHandler, completion, 29)
        }
    }

    /**
     * result is the value this instance is resumed with. Every branch passes it to
     * ResultChecks.throwOnFailure before touching an operand, so a failed resume rethrows here. A
     * first entry returns the suspended marker when its inner call suspends, and the same instance
     * is later resumed with started already true.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any? = UnitValue.INSTANCE
        val suspended: Any? = CoroutineMarker.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                // Resume path: the emit has already run, so only its outcome is checked.
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    return unit
                }
                ResultChecks.throwOnFailure(result)
                val sink = target as InteractionSink
                val interaction = captured as InteractionStart
                // Set before emit, so that if emit suspends and later resumes this instance, the
                // resumed entry goes straight to the check above.
                started = true
                // An identity test against the marker tells a suspension from a finished emit. Any
                // other returned value is ignored, and Unit is returned.
                if (sink.emit(interaction, this) === suspended) return suspended
                return unit
            }
            // Same two steps as kind 0, but emits a stop interaction instead of a start.
            1 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    return unit
                }
                ResultChecks.throwOnFailure(result)
                val sink = target as InteractionSink
                val interaction = captured as InteractionStop
                started = true
                if (sink.emit(interaction, this) === suspended) return suspended
                return unit
            }
            // Collects the shared flow into a collector that wraps the holder.
            2 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    NeverReturns.raise()
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val flow = target as SharedValueFlow
                val holder = captured as ValueHolder
                val collector = ValueHolderCollector(holder)
                started = true
                // collect's own return value is not examined. The body answers with the suspended
                // marker in every case.
                flow.collect(collector, this)
                return suspended
            }
            // Runs the transition request through the runner once, then finishes with Unit.
            3 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    return unit
                }
                ResultChecks.throwOnFailure(result)
                val runner = target as TransitionRunner
                val request = captured as TransitionRequest
                started = true
                if (runner.run(request, this) === suspended) return suspended
                return unit
            }
            4 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    return unit
                }
                ResultChecks.throwOnFailure(result)
                // The observable source is first turned into a flow by FlowHelpers.asFlow and then
                // collected into a MergedCollector built around the listener.
                val source = FlowHelpers.asFlow(target as ObservableSource)
                val collector = MergedCollector(captured as SourceListener, 2)
                started = true
                if (source.collect(collector, this) === suspended) return suspended
                return unit
            }
            // Asks the receiver's reminders to post due reminders, with EmptyValues.NONE as the
            // first argument, then finishes the broadcast's pending result.
            5 -> {
                // Read before branching, so both the first entry and the resumed entry can finish
                // the same pending result.
                val pendingResult = captured as BroadcastReceiver.PendingResult
                if (started) {
                    // On resume, a failed notify outcome is rethrown only after finish has run, so
                    // the error path does not leave the broadcast pending.
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        pendingResult.finish()
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    try {
                        val reminders = (target as ArchiveReminderReceiver).documentRepository
                        // started is set inside the try block. A throw from the reminders getter
                        // or from notifyDueReminders therefore also reaches finish.
                        started = true
                        // When notify suspends, finish is deferred. It runs when this instance
                        // resumes, on either the success path or the failure path.
                        if (reminders.notifyDueReminders(EmptyValues.NONE, this) === suspended) return suspended
                    } catch (e: Throwable) {
                        pendingResult.finish()
                        throw e
                    }
                }
                // Reached after a notify that completed without suspending, or after a successful
                // resume. Together with the two catch blocks, each path calls finish once.
                pendingResult.finish()
                return unit
            }
            6 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    return unit
                }
                ResultChecks.throwOnFailure(result)
                // The control read from the owner is cast to ControlImpl to reach its handler. A
                // control of any other class throws ClassCastException before started is set.
                val control = (target as ControlOwner).control
                val event = captured as ControlEvent
                started = true
                val outcome = (control as ControlImpl).handler.handle(event, this)
                if (outcome === suspended) return suspended
                return unit
            }
            // Performs the load request against the target once and finishes with Unit.
            7 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    return unit
                }
                ResultChecks.throwOnFailure(result)
                val loadTarget = target as LoadTarget
                val request = captured as LoadRequest
                started = true
                if (LoadOperations.perform(loadTarget, request, this) === suspended) return suspended
                return unit
            }
            // Dispatches the action event once and finishes with Unit.
            8 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    return unit
                }
                ResultChecks.throwOnFailure(result)
                val dispatcher = target as ActionDispatcher
                val event = captured as ActionEvent
                started = true
                if (dispatcher.dispatch(event, this) === suspended) return suspended
                return unit
            }
            // Animates the sheet's offset, then hides the sheet and runs the captured callback.
            // The target is read before branching because those closing steps run on both the
            // direct path and the resumed path.
            9 -> {
                val sheet = target as DismissibleSheet
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val offset = sheet.offset
                    started = true
                    // The target passed is zero minus the current position. A sheet at position
                    // 120 is animated to -120, and one at -40 to 40.
                    val outcome = offset.animateTo(0.0f - offset.position, this)
                    if (outcome === suspended) return suspended
                }
                // Runs only after the animation has finished, either without suspending or on
                // resume. A failed resume throws above and skips both the hiding and the callback.
                sheet.visibility.shown.setValue(false)
                (captured as Runnable).run()
                return unit
            }
            // Brings the cursor rectangle at the selection start into view through the captured
            // viewport target.
            10 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    return unit
                }
                ResultChecks.throwOnFailure(result)
                val controller = target as TextFieldController
                val mapping = controller.offsetMapping
                val selection = controller.value().selection
                // the selection start is packed into the upper 32 bits
                val offset = mapping.originalToTransformed((selection shr 32).toInt())
                // !! throws NullPointerException when the controller has no layout holder or the
                // holder yields no layout result, so this body requires a laid-out field.
                val layoutResult = controller.layoutHolder?.layoutResult()!!
                val layout = layoutResult.layout
                // The offset is clamped to 0 through the text length. A mapped offset of 12 in a
                // 10-character text asks for the cursor rectangle at 10.
                val cursor = layout.cursorRect(RangeUtils.clamp(offset, 0, layout.input.annotatedText.text.length))
                val viewport = captured as ViewportTarget
                started = true
                if (viewport.bringIntoView(cursor, this) === suspended) return suspended
                return unit
            }
            11 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    return unit
                }
                ResultChecks.throwOnFailure(result)
                val pointerScope = target as PointerScope
                val controller = captured as TextFieldController
                // Taps detected in the pointer scope are handed to a TextTapHandler built around
                // the captured controller.
                val tapHandler = TextTapHandler(controller, 1)
                started = true
                if (TapGestureDetector.detect(pointerScope, null, null, tapHandler, this, 7) === suspended) return suspended
                return unit
            }
            12 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    // Unlike most kinds, the resumed result itself is returned, so the gesture's
                    // value reaches the caller instead of Unit.
                    return result
                }
                ResultChecks.throwOnFailure(result)
                val host = target as GestureHost
                val block = GestureBlock(captured as SuspendBlock, host, null, 1)
                started = true
                // runGesture's answer is returned as is, whether it is the suspended marker or a
                // finished value.
                return host.runGesture(false, block, this)
            }
            13 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    return result
                }
                ResultChecks.throwOnFailure(result)
                val function = target as BinaryFunction
                val value = (captured as ValueBox).value
                started = true
                // Calls the function with the boxed value and returns its outcome unchanged, just
                // as kind 12 does.
                return function.invoke(value, this)
            }
            14 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    return unit
                }
                ResultChecks.throwOnFailure(result)
                val node = target as DragNode
                val scrollState = node.scrollState
                val dragHandler = node.dragHandler
                val event = captured as DragEvent
                started = true
                // Builds a scroll block at user-input priority from the node's scroll state, its
                // drag handler and the drag event, and runs it through CoroutineHelpers.runScoped.
                val block = DragScrollBlock(InputPriority.UserInput, scrollState, event, dragHandler, null)
                if (CoroutineHelpers.runScoped(block, this) === suspended) return suspended
                return unit
            }
            15 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    return unit
                }
                ResultChecks.throwOnFailure(result)
                val submitter = target as TextSubmitter
                val text = captured as String
                started = true
                // Submits the captured string through the static TextSubmitter.submit helper,
                // once.
                if (TextSubmitter.submit(submitter, text, this) === suspended) return suspended
                return unit
            }
            16 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    return unit
                }
                ResultChecks.throwOnFailure(result)
                val state = captured as SnapshotState
                // Turns the snapshot state into a flow and collects it into a collector around the
                // target block. Unit is returned when collection ends.
                val flow = SnapshotFlows.fromProducer(MergedProducer(state, 14))
                val block = target as SuspendBlock
                val collector = BlockCollector(block)
                started = true
                if (flow.collect(collector, this) === suspended) return suspended
                return unit
            }
            17 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    return unit
                }
                ResultChecks.throwOnFailure(result)
                val repository = target as ItemRepository
                val itemId = (captured as ItemViewModel).itemId
                started = true
                // Removes the item whose id the view model holds from the repository.
                if (repository.remove(itemId, this) === suspended) return suspended
                return unit
            }
            // Applies an update built from the captured float to the view model's state store.
            18 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    return unit
                }
                ResultChecks.throwOnFailure(result)
                val store = (target as ItemViewModel).state
                val value = captured as Float
                val update = MergedUpdate(value, 28)
                started = true
                if (store.update(update, this) === suspended) return suspended
                return unit
            }
            // Same shape as kind 18, but builds a TextUpdate from the captured string.
            19 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    return unit
                }
                ResultChecks.throwOnFailure(result)
                val store = (target as TextViewModel).state
                val text = captured as String
                val update = TextUpdate(text, 15)
                started = true
                if (store.update(update, this) === suspended) return suspended
                return unit
            }
            20 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    return unit
                }
                ResultChecks.throwOnFailure(result)
                val listState = target as ListStateSource
                val flow = SnapshotFlows.fromProducer(ListProducer(listState, 0))
                val collector = ListCollector(captured as ListCallback, 0)
                started = true
                if (flow.collect(collector, this) === suspended) return suspended
                return unit
            }
            // Same shape again, with an update built from the chosen sort option.
            21 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    return unit
                }
                ResultChecks.throwOnFailure(result)
                val store = (target as SortViewModel).state
                val option = captured as SortOption
                val update = MergedUpdate(option, 29)
                started = true
                if (store.update(update, this) === suspended) return suspended
                return unit
            }
            22 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    return unit
                }
                ResultChecks.throwOnFailure(result)
                val animator = target as PaddingAnimator
                started = true
                // All four sides are written before animate is called, so animate sees left 6, top
                // 6, right 8 and bottom 6.
                animator.left = 6.0f
                animator.top = 6.0f
                animator.right = 8.0f
                animator.bottom = 6.0f
                if (animator.animate(this) === suspended) return suspended
                return unit
            }
            23 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    return unit
                }
                ResultChecks.throwOnFailure(result)
                val animator = target as PaddingAnimator
                val spec = captured as PaddingSpec
                started = true
                // Animates from the captured padding spec rather than from fixed values.
                if (animator.animateFrom(spec, this) === suspended) return suspended
                return unit
            }
            24 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    return unit
                }
                ResultChecks.throwOnFailure(result)
                val pointerScope = target as PointerScope
                val block = ScrollPointerBlock(captured as ScrollHandle, null, 0)
                started = true
                // Runs the scroll pointer block for each gesture in the pointer scope.
                if (CoroutineHelpers.forEachGesture(pointerScope, block, this) === suspended) return suspended
                return unit
            }
            // Tracks hover for the drag event on the hover source. As in kind 2, the first entry
            // returns the suspended marker and discards whatever track returns.
            25 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    NeverReturns.raise()
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val hoverSource = target as HoverSource
                val event = captured as DragEvent
                started = true
                HoverTracker.track(hoverSource, event, this)
                return suspended
            }
            // Collects the state source into a collector around the observer. Whether collection
            // returns without suspending or resumes successfully, the body still ends in
            // NeverReturns.raise.
            26 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The state source is used through its FlowSource type for the collect call.
                    val source: FlowSource = target as StateSource
                    val collector = MergedCollector(captured as StateObserver, 7)
                    started = true
                    if (source.collect(collector, this) === suspended) return suspended
                }
                NeverReturns.raise()
                return null
            }
            27 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    return unit
                }
                ResultChecks.throwOnFailure(result)
                val logic = (target as ScrollableNode).logic
                val block = captured as BinaryFunction
                started = true
                // Scrolls through the node's logic at user-input priority, handing over the
                // captured function as the scroll block.
                if (logic.scroll(InputPriority.UserInput, block, this) === suspended) return suspended
                return unit
            }
            28 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    return unit
                }
                ResultChecks.throwOnFailure(result)
                val scrollHandle = target as ScrollHandle
                // Collects a snapshot flow over the scroll handle into a collector around the
                // listener.
                val flow = SnapshotFlows.fromProducer(ScrollProducer(scrollHandle, 2))
                val collector = MergedCollector(captured as ScrollListener, 8)
                started = true
                if (flow.collect(collector, this) === suspended) return suspended
                return unit
            }
            else -> {
                // Kind 29, and any kind outside 0 through 28, passes the pointer event to the
                // handler once and finishes with Unit.
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    return unit
                }
                ResultChecks.throwOnFailure(result)
                val handler = target as PointerHandler
                val event = captured as PointerEventData
                started = true
                if (handler.handle(event, this) === suspended) return suspended
                return unit
            }
        }
    }
}
