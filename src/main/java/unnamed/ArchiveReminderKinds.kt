/*
 * The types ArchiveReminderLambda's kinds cast to and call, and the calls they make with an explicit
 * continuation. Kind 5 calls the reminder scheduler. The library kinds run Compose/foundation
 * internals that are not public: those objects are declared here by the members the kinds use (the
 * lambda imports them, so these names stay its own); public library types are imported under the
 * lambda's names. Each continuation-passing call starts the real suspend call on that continuation.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Shorter names for the flow and state shapes the kinds pass around, all with values typed Any?.
 */
typealias SharedValueFlow = SharedFlow<Any?>
typealias StateSource = StateFlow<Any?>
typealias FlowSource = Flow<Any?>
typealias SnapshotState = State<Any?>

/**
 * Runs block on the caller's continuation without dispatching. The result comes back directly if
 * block finishes without suspending; otherwise COROUTINE_SUSPENDED is returned and the
 * continuation is resumed with the result later.
 */
internal fun callSuspend(continuation: CoroutineContinuation, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation)

/**
 * Inside the lambda the member suspend notifyDueReminders wins over this extension, because Kotlin
 * resolves members first, so the call does not recurse. The same holds for the emit, collect and
 * bringIntoView wrappers below.
 */
fun ArchiveReminderScheduler.notifyDueReminders(activeKeys: Set<ChannelKey>, continuation: CoroutineContinuation): Any? =
    callSuspend(continuation) { notifyDueReminders(activeKeys) }

fun MutableInteractionSource.emit(interaction: Interaction, continuation: CoroutineContinuation): Any? =
    callSuspend(continuation) { emit(interaction) }

fun Flow<Any?>.collect(collector: FlowCollector<Any?>, continuation: CoroutineContinuation): Any? =
    callSuspend(continuation) { collect(collector) }

fun BringIntoViewRequester.bringIntoView(rect: Rect, continuation: CoroutineContinuation): Any? =
    callSuspend(continuation) { bringIntoView(rect) }

/**
 * Plain accessors, so callers reach the cursor rectangle, the layout input and its text under
 * these names.
 */
fun TextLayoutResult.cursorRect(offset: Int): Rect = getCursorRect(offset)
val TextLayoutResult.input: TextLayoutInput get() = layoutInput
val TextLayoutInput.annotatedText: AnnotatedString get() = text

/**
 * The private constructor keeps this a namespace for the nested objects and types; it is never
 * instantiated.
 */
class ArchiveReminderKinds private constructor() {
    object EmptyValues {
        /**
         * One shared empty set, typed Set<Nothing> so it fits any element type.
         */
        @JvmField val NONE: Set<Nothing> = emptySet()
    }

    object RangeUtils {
        /**
         * coerceIn returns min when value is below it and max when value is above it, so clamp(12,
         * 0, 10) gives 10 and clamp(-3, 0, 10) gives 0; a min greater than max throws
         * IllegalArgumentException.
         */
        fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
    }

    object SnapshotFlows {
        /**
         * The flow reruns producer whenever snapshot state it read changes, and emits only values
         * that differ from the previous one.
         */
        fun fromProducer(producer: () -> Any?): Flow<Any?> = snapshotFlow(producer)
    }

    object FlowHelpers {
        fun asFlow(source: ObservableSource): Flow<Any?> = source.asFlow()
    }

    object LoadOperations {
        /**
         * Passes the continuation through unchanged, so the target's return value,
         * COROUTINE_SUSPENDED included, reaches the caller.
         */
        fun perform(target: LoadTarget, request: LoadRequest, continuation: CoroutineContinuation): Any? =
            target.load(request, continuation)
    }

    object HoverTracker {
        fun track(source: HoverSource, event: DragEvent, continuation: CoroutineContinuation): Any? =
            source.track(event, continuation)
    }

    object TapGestureDetector {
        /**
         * onDoubleTap and onLongPress are passed by position and onTap by name, so
         * detectTapGestures' onPress keeps its default.
         */
        fun detect(
            scope: PointerInputScope, onDoubleTap: ((Offset) -> Unit)?, onLongPress: ((Offset) -> Unit)?,
            onTap: ((Offset) -> Unit)?, continuation: CoroutineContinuation, defaults: Int,
        ): Any? = callSuspend(continuation) { scope.detectTapGestures(onDoubleTap, onLongPress, onTap = onTap) }
    }

    object CoroutineHelpers {
        /**
         * Opens a coroutineScope, then scrolls with block.priority and runs the drag handler in
         * the scroll scope. The call returns once the drag ends, and a scroll started elsewhere
         * with equal or higher priority cancels it.
         */
        fun runScoped(block: DragScrollBlock, continuation: CoroutineContinuation): Any? = callSuspend(continuation) {
            coroutineScope { block.scrollState.scroll(block.priority) { block.dragHandler.drag(this, block.event) } }
        }

        @Suppress("DEPRECATION")
        fun forEachGesture(scope: PointerInputScope, block: ScrollPointerBlock, continuation: CoroutineContinuation): Any? =
            callSuspend(continuation) { scope.forEachGesture { block.handle.onGesture(this) } }
    }

    // Kind 2
    interface ValueHolder { var value: Any? }
    /**
     * Each value overwrites holder.value, so the holder ends up with the last value collected.
     */
    class ValueHolderCollector(private val holder: ValueHolder) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) { holder.value = value }
    }

    // Kind 3
    interface TransitionRequest
    interface TransitionRunner { fun run(request: TransitionRequest, continuation: CoroutineContinuation): Any? }

    // Kinds 4, 26 and 28: listeners that collect the values
    fun interface ObservableSource { fun asFlow(): Flow<Any?> }
    interface SourceListener : FlowCollector<Any?>
    interface StateObserver : FlowCollector<Any?>
    interface ScrollListener : FlowCollector<Any?>
    /**
     * Every emit goes straight to listener; kind is only stored.
     */
    class MergedCollector(private val listener: FlowCollector<Any?>, private val kind: Int) : FlowCollector<Any?> by listener

    // Kind 6
    interface ControlEvent
    interface ControlOwner { val control: Any? }
    interface ControlImpl { val handler: ControlHandler }
    /**
     * handle takes its continuation explicitly and may return COROUTINE_SUSPENDED, like the other
     * continuation-taking members here.
     */
    interface ControlHandler { fun handle(event: ControlEvent, continuation: CoroutineContinuation): Any? }

    // Kind 7
    interface LoadRequest
    interface LoadTarget { fun load(request: LoadRequest, continuation: CoroutineContinuation): Any? }

    // Kind 8
    interface ActionEvent
    interface ActionDispatcher { fun dispatch(event: ActionEvent, continuation: CoroutineContinuation): Any? }

    // Kind 9
    interface DismissibleSheet { val offset: SheetOffset; val visibility: SheetVisibility }
    interface SheetOffset {
        val position: Float
        fun animateTo(target: Float, continuation: CoroutineContinuation): Any?
    }
    interface SheetVisibility { val shown: ShownFlag }
    interface ShownFlag { fun setValue(value: Boolean) }

    // Kinds 10 and 11
    interface TextFieldController {
        val offsetMapping: OffsetMapping
        val layoutHolder: LayoutHolder?
        fun value(): SelectionValue
        fun tap(offset: Offset)
    }
    interface SelectionValue { val selection: Long }
    interface LayoutHolder { fun layoutResult(): LayoutResultHolder? }
    interface LayoutResultHolder { val layout: TextLayoutResult }
    /**
     * Each tap offset is forwarded unchanged to the controller's tap; kind is only stored.
     */
    class TextTapHandler(private val controller: TextFieldController, private val kind: Int) : (Offset) -> Unit {
        override fun invoke(offset: Offset) = controller.tap(offset)
    }

    // Kinds 12, 13 and 16
    interface SuspendBlock : BinaryFunction
    interface GestureHost { fun runGesture(flag: Boolean, block: GestureBlock, continuation: CoroutineContinuation): Any? }
    class GestureBlock(@JvmField val block: SuspendBlock, @JvmField val host: GestureHost, completion: CoroutineContinuation?, @JvmField val kind: Int)
    interface ValueBox { val value: Any? }
    /**
     * suspendCoroutineUninterceptedOrReturn hands emit's continuation to block as its second
     * argument. If block returns a value, emit finishes at once; if block returns
     * COROUTINE_SUSPENDED, emit waits until block resumes that continuation.
     */
    class BlockCollector(private val block: SuspendBlock) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(value, it) }
        }
    }
    /**
     * Reads state.value each time it is invoked, so under snapshotFlow the read is tracked and a
     * change to the state triggers a new emission.
     */
    class MergedProducer(private val state: SnapshotState, private val kind: Int) : () -> Any? {
        override fun invoke(): Any? = state.value
    }

    // Kinds 14 and 25
    interface DragEvent
    fun interface DragHandler { fun drag(scope: ScrollScope, event: DragEvent) }
    interface DragNode { val scrollState: ScrollableState; val dragHandler: DragHandler }
    /**
     * Holds everything runScoped needs for one drag scroll: the priority, the state to scroll, the
     * event and the handler that performs it.
     */
    class DragScrollBlock(
        @JvmField val priority: MutatePriority, @JvmField val scrollState: ScrollableState, @JvmField val event: DragEvent,
        @JvmField val dragHandler: DragHandler, completion: CoroutineContinuation?,
    )
    interface HoverSource { fun track(event: DragEvent, continuation: CoroutineContinuation): Any? }

    // Kind 15
    interface TextSubmitter {
        fun submit(text: String, continuation: CoroutineContinuation): Any?

        companion object {
            // Forwards to the submitter's own submit with the same continuation.
            fun submit(submitter: TextSubmitter, text: String, continuation: CoroutineContinuation): Any? =
                submitter.submit(text, continuation)
        }
    }

    // Kinds 17, 18, 19 and 21: view-model state updates
    interface StateStore { fun update(update: Any?, continuation: CoroutineContinuation): Any? }
    interface ItemViewModel { val itemId: Any?; val state: StateStore }
    /**
     * remove takes its continuation explicitly, while setChosenBarcodes is a plain suspend
     * function; scope is the repository's coroutine scope.
     */
    interface ItemRepository {
        val scope: kotlinx.coroutines.CoroutineScope
        fun remove(itemId: Any?, continuation: CoroutineContinuation): Any?
        suspend fun setChosenBarcodes(id: String, barcodes: Set<String>)
    }
    interface TextViewModel { val state: StateStore }
    interface SortOption
    interface SortViewModel { val state: StateStore }
    class MergedUpdate(@JvmField val value: Any?, @JvmField val kind: Int)
    class TextUpdate(@JvmField val text: String, @JvmField val kind: Int)

    // Kind 20
    interface ListCallback : FlowCollector<Any?>
    fun interface ListStateSource { fun current(): Any? }
    /**
     * Invoking it returns source.current(); kind is only stored.
     */
    class ListProducer(private val source: ListStateSource, private val kind: Int) : () -> Any? {
        override fun invoke(): Any? = source.current()
    }
    /**
     * Every emit goes straight to callback.
     */
    class ListCollector(private val callback: ListCallback, private val kind: Int) : FlowCollector<Any?> by callback

    // Kinds 22 and 23
    interface PaddingOwner
    interface PaddingAnimator {
        var left: Float
        var top: Float
        var right: Float
        var bottom: Float
        /**
         * The four edge values are mutable; animate and animateFrom take their continuation
         * explicitly.
         */
        fun animate(continuation: CoroutineContinuation): Any?
        fun animateFrom(spec: PaddingValues, continuation: CoroutineContinuation): Any?
    }

    // Kinds 24, 27 and 28
    interface ScrollHandle {
        fun current(): Any?
        suspend fun onGesture(scope: PointerInputScope)
    }
    /**
     * Carries the scroll handle into forEachGesture, which calls its onGesture for each gesture.
     */
    class ScrollPointerBlock(@JvmField val handle: ScrollHandle, completion: CoroutineContinuation?, @JvmField val kind: Int)
    class ScrollProducer(private val handle: ScrollHandle, private val kind: Int) : () -> Any? {
        override fun invoke(): Any? = handle.current()
    }
    /**
     * scroll takes the priority, a two-argument block and its continuation, in that order.
     */
    interface ScrollLogic { fun scroll(priority: MutatePriority, block: BinaryFunction, continuation: CoroutineContinuation): Any? }
    interface ScrollableNode { val logic: ScrollLogic }

    // Kind 29
    interface PointerHandler { fun handle(event: PointerEvent, continuation: CoroutineContinuation): Any? }
}
