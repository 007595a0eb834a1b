/*
 * The types SuspendTask's library kinds (all but 9) cast to and call: Compose foundation / ui
 * internals (text input session and its field node, popup position tracking, pointer input,
 * text selection, snapshot observation, batch runner) and DataStore's MutablePreferences, which are
 * not public. Which library members they are is not identified beyond that; only the members the
 * kinds use are declared (SuspendTask imports them, so these names stay its own), and no built job
 * runs those kinds. Calls that take an explicit continuation start the real suspend call on it.
 * Kind 9 (the viewer's document load) runs on the app's PdfPageRenderer, through PdfDocumentSource
 * (Kotlin cannot pass the task to its open as the continuation).
 */
package unnamed

import android.view.View
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.input.pointer.PointerInputScope
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SuspendTaskKinds private constructor() {
    // kind 0: an input session's registry, its token and the wait that only cancellation ends
    interface SessionListener
    interface SessionToken { fun acquire() }
    interface SessionRegistry { val token: SessionToken; val activeSession: AtomicReference<Any?> }
    interface InputSession { val registry: SessionRegistry }
    class ActiveSession(@JvmField val registry: SessionRegistry, @JvmField val token: SessionToken)
    class SessionCancelHandler(@JvmField val listener: SessionListener?, @JvmField val session: InputSession, @JvmField val kind: Byte)

    /** A wait on [delegate] that nothing resumes; [invokeOnCancellation] runs when its job ends. */
    class CancellableWaiter(private val mode: Int, private val delegate: CoroutineContinuation) {
        fun initCancellability() {}
        fun invokeOnCancellation(handler: Any?) {}
        fun result(): Any? = COROUTINE_SUSPENDED
    }

    /** The viewer's document (kind 9): PdfPageRenderer's renderer and its open, on the task as continuation. */
    class PdfDocumentSource(private val pdf: PdfPageRenderer) {
        val renderer: android.graphics.pdf.PdfRenderer? get() = pdf.renderer
        fun open(continuation: CoroutineContinuation): Any? = callSuspend(continuation) { pdf.open() }
    }

    object SuspensionMarker {
        @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
    }

    object ContinuationInterceptors {
        @JvmStatic fun intercepted(continuation: CoroutineContinuation): CoroutineContinuation = continuation.intercepted()
    }

    object Unreachable {
        @JvmStatic fun fail(): Unit = throw IllegalStateException("unreachable")
    }

    // kind 1: a popup following its owner's position once a frame
    interface PopupLayoutView {
        val locationOnScreen: IntArray
        val isAttachedToWindow: Boolean
        val ownerView: View
        fun updatePosition()
    }
    class FrameAction(@JvmField val kind: Byte) : (Long) -> Unit {
        override fun invoke(frameTime: Long) {}
    }
    object ContextKeys {
        @JvmField val frameKey: CoroutineContext.Key<*> = object : CoroutineContext.Key<CoroutineContext.Element> {}
    }
    object FrameErrors {
        @JvmStatic fun unsupported(): Unit = throw IllegalStateException("no frames in this context")
    }
    class FrameClock(private val clock: MonotonicFrameClock) {
        fun awaitFrame(action: (Long) -> Any?, continuation: CoroutineContinuation): Any? =
            callSuspend(continuation) { clock.withFrameNanos(action) }
    }
    object FrameClocks {
        @JvmStatic fun clockOf(context: CoroutineContext) = FrameClock(context[MonotonicFrameClock]!!)
    }
    object CommonUtils {
        @JvmStatic fun isActive(scope: CoroutineScope?): Boolean = scope?.isActive ?: false
        @JvmStatic fun readLocal(node: Any?, key: Any?): Any? = null
    }

    // kinds 2, 3, 4, 5, 7, 14 and the default: handlers run on a scope with the task as continuation
    interface PointerHandler { fun handle(scope: PointerInputScope?, continuation: CoroutineContinuation): Any? }
    interface EventCollector { fun emit(value: Any?, continuation: CoroutineContinuation): Any? }
    interface EventSource { fun collectTo(collector: EventCollector?, continuation: CoroutineContinuation): Any? }
    interface BatchScope
    interface BatchRunner { fun run(list: List<*>, scope: BatchScope?, continuation: CoroutineContinuation): Any? }
    interface ModelScope
    interface ModelHandler { fun handle(scope: ModelScope?, continuation: CoroutineContinuation): Any? }
    class PointerCallback(@JvmField val scope: PointerInputScope?, @JvmField val kind: Byte)
    interface PointerDetector { fun detect(callback: PointerCallback, continuation: CoroutineContinuation): Any? }
    interface RequestScope
    interface RequestHandler { fun handle(scope: RequestScope?, continuation: CoroutineContinuation): Any? }

    // kind 6: two state flows kept in step
    interface FlowHolder { val flow: Flow<Any?> }
    interface StateSync { val first: FlowHolder; val second: FlowHolder }
    class StateSyncBlock(@JvmField val sync: StateSync, completion: Any?, @JvmField val kind: Byte)
    class MappedFlow(flow: Flow<Any?>, kind: Byte) : Flow<Any?> by flow
    class CombinedFlow(first: Flow<Any?>, second: Flow<Any?>, combiner: suspend (Any?, Any?) -> Any?) : Flow<Any?> by combine(first, second, combiner)
    object PairCombiner {
        @JvmField val INSTANCE: suspend (Any?, Any?) -> Any? = { a, b -> Pair(a, b) }
    }
    object FlowOps {
        @JvmStatic fun distinct(flow: Flow<Any?>): Flow<Any?> = flow.distinctUntilChanged()
    }
    object FlowCollection {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun collectWith(flow: Flow<Any?>, block: Any?, continuation: CoroutineContinuation): Any? =
            callSuspend(continuation) { flow.collect(block as FlowCollector<Any?>) }
    }
    object Launcher {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun launch(defaults: Int, context: CoroutineContext?, scope: CoroutineScope?, block: Any?): Job =
            scope!!.launch(context ?: kotlin.coroutines.EmptyCoroutineContext, block = block as suspend CoroutineScope.() -> Unit)
    }

    // kind 8: an await with a background job
    class BackgroundBlock(@JvmField val arity: Int, completion: Any?, @JvmField val kind: Byte)
    interface Awaitable { fun await(continuation: CoroutineContinuation): Any? }

    // kind 10: DataStore's preferences edit on a copy
    class SettingsMap(private val map: MutableMap<Any?, Any?>, @JvmField val frozen: Boolean) {
        fun asMap(): Map<Any?, Any?> = map
    }
    interface SettingsUpdater { fun update(settings: SettingsMap, continuation: CoroutineContinuation): Any? }

    // kind 11: snapshot observation into a list
    class ValueRef { @JvmField var value: Any? = null }
    class StateRef { @JvmField var value: Any? = null }
    interface StateHolder { val observer: Any? }
    interface InputBinding { val state: StateHolder }
    class ObservationCallback(
        @JvmField val stateRef: StateRef, @JvmField val binding: InputBinding, @JvmField val list: MutableList<Any?>,
        @JvmField val valueRef: ValueRef, @JvmField val scope: CoroutineScope?,
    )
    object StateObserver {
        @JvmStatic fun observe(observer: Any?, callback: ObservationCallback, continuation: CoroutineContinuation): Any? = COROUTINE_SUSPENDED
    }

    // kind 12: a text field node's input session
    interface InputOptions { fun resolve(config: Any?): Any? }
    interface TextInputFieldNode {
        val textState: Any?
        val layoutState: Any?
        val options: InputOptions
        val config: Any?
        val contentHandler: Any?
        fun onImeActionPerformed(action: Int): Boolean
    }
    interface PlatformInfo
    object LocalKeys { @JvmField val platformKey: Any? = null }
    class TextFieldCallback(@JvmField val node: TextInputFieldNode, @JvmField val kind: Byte)
    class TextFieldAction(@JvmField val node: TextInputFieldNode, @JvmField val kind: Byte)
    object PlatformHelpers {
        lateinit var batchRunner: BatchRunner

        @JvmStatic fun runInputSession(
            session: InputSession?, textState: Any?, layoutState: Any?, options: Any?, imeAction: Any?, callback: TextFieldCallback,
            contentHandler: Any?, platformInfo: PlatformInfo, action: TextFieldAction, continuation: CoroutineContinuation,
        ): Any? = COROUTINE_SUSPENDED
    }

    // kind 13: text selection state collected from a snapshot flow
    interface SelectionStateNode
    class SnapshotProducer(@JvmField val node: SelectionStateNode, @JvmField val kind: Byte) : () -> Any? {
        override fun invoke(): Any? = node
    }
    object SnapshotFlows {
        @JvmStatic fun of(producer: () -> Any?): Flow<Any?> = androidx.compose.runtime.snapshotFlow(producer)
    }
    class ScopedCollector(@JvmField val node: SelectionStateNode, @JvmField val scope: CoroutineScope?, @JvmField val kind: Byte) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {}
    }
}
