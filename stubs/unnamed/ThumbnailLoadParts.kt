/*
 * Declarations for the library kinds of ThumbnailLoadBlock (0: a floating text action mode shown on
 * a view until its signal completes; 1: a closeable published while open; 2: names resolved by a
 * repository; 3: a block run on a Room connection; 5: a flow operator's pending value emitted; 6: a
 * gated transition under a mutex; 7: Room's compat write transaction around the backup's
 * NoteImporter) and of DispatchLambda2 (kind 1: a toggle's change handler; kinds 2 and 3: a byte
 * source copied into a consumer). These are bundled library internals that R8 renamed and that are
 * not public; which library members they are is not identified, only the members the two classes
 * use are declared, and no built job runs these kinds (the thumbnails run kind 4 and DispatchLambda2
 * kinds 0 and 4). ErrorUtils and ResultUtils are the stdlib's coroutine checks, EmptyContext
 * kotlin's EmptyCoroutineContext, BlockingUtils.runBlocking and MutexUtils.withLock kotlinx's.
 * Nested, so that the two classes import them by name beside the first commit's own classes of
 * the same names (ValueMapper2, TaggedRunnable), which are other merged classes.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.ActionMode
import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** The one-argument function type (a suspend lambda's invoke(continuation)). */
typealias SingleArgFunction = (Any?) -> Any?

object ThumbnailLoadParts {
    object ErrorUtils {
        @JvmStatic fun illegalState(message: String) { throw IllegalStateException(message) }
    }

    object ResultUtils {
        @JvmStatic fun throwOnFailure(result: Any?) = ResultChecks.throwOnFailure(result)
    }

    object EmptyContext {
        @JvmField val INSTANCE: CoroutineContext = EmptyCoroutineContext
    }

    object CoroutineUtils {
        /** The "no value yet" marker of flow operators. */
        @JvmField val NO_VALUE = Any()
    }

    // Kind 0
    interface ActionTarget
    interface ActionModeSession { fun reset() }
    interface ActionModeHolder {
        val session: ActionModeSession
        val view: View
        val requestCustomizer: SingleArgFunction?
        var showRunnable: Runnable?
        var hideRunnable: Runnable?
        var actionMode: ActionMode?
    }
    class ActionModeSignal { @JvmField val completion = CompletableDeferred<Unit>() }
    class ActionModeRequest(@JvmField val signal: ActionModeSignal, @JvmField val onShow: Any?, @JvmField val onHide: Any?, @JvmField val view: View)
    class ValueMapper2(@JvmField val holder: ActionModeHolder, @JvmField val target: ActionTarget, @JvmField val kind: Int)
    class ActionModeCallbackAdapter(@JvmField val request: ActionModeRequest) : ActionMode.Callback2() {
        override fun onCreateActionMode(mode: ActionMode?, menu: android.view.Menu?) = true
        override fun onPrepareActionMode(mode: ActionMode?, menu: android.view.Menu?) = false
        override fun onActionItemClicked(mode: ActionMode?, item: android.view.MenuItem?) = false
        override fun onDestroyActionMode(mode: ActionMode?) { request.signal.completion.complete(Unit) }
    }
    /** Starts the floating action mode on the view's thread. */
    class ActionModeRunnable(@JvmField val holder: ActionModeHolder, @JvmField val request: ActionModeRequest, @JvmField val signal: ActionModeSignal, @JvmField val kind: Int) : Runnable {
        override fun run() { holder.actionMode = request.view.startActionMode(ActionModeCallbackAdapter(request), ActionMode.TYPE_FLOATING) }
    }
    /** Finishes the holder's action mode (as the first commit's TaggedRunnable kind 5 does for its holder). */
    class TaggedRunnable(@JvmField val holder: ActionModeHolder, @JvmField val kind: Int) : Runnable {
        override fun run() { holder.actionMode?.finish() }
    }

    // Kinds 1 and 6: a state cell set through its setter
    interface ValueSlot { fun setValue(value: Any?) }
    class FlowCloseable(@JvmField val closed: CompletableDeferred<Unit>)
    interface FlowHolder { val current: ValueSlot }

    // Kind 2
    interface TagRepository {
        fun resolveNames(items: List<*>, continuation: CoroutineContinuation): Any?
        companion object {
            @JvmStatic fun resolveNames(repository: TagRepository, items: List<*>, continuation: CoroutineContinuation) = repository.resolveNames(items, continuation)
        }
    }

    // Kinds 3 and 7
    interface WritableDatabase {
        val delegate: SQLiteDatabase
        fun inTransaction(): Boolean
        fun beginTransaction()
        fun beginTransactionNonExclusive()
        fun setTransactionSuccessful()
        fun endTransaction()
    }
    interface OpenHelper { fun writableDatabase(): WritableDatabase }
    interface TrackerCore { fun refreshAsync(onScheduled: Any?, onCompleted: Any?) }
    interface InvalidationTracker {
        val core: TrackerCore
        val onRefreshScheduled: Any?
        val onRefreshCompleted: Any?
    }
    interface DatabaseHandle {
        fun openHelper(): OpenHelper
        fun invalidationTracker(): InvalidationTracker
        fun inTransaction(): Boolean
        fun withConnection(readOnly: Boolean, block: ConnectionBlock, continuation: CoroutineContinuation): Any?
        companion object {
            @JvmStatic fun assertNotMainThread() = check(Looper.myLooper() != Looper.getMainLooper()) { "Cannot access database on the main thread" }
        }
    }
    class ConnectionBlock(@JvmField val function: SingleArgFunction, @JvmField val database: DatabaseHandle, completion: Any?, @JvmField val kind: Int)
    class RetryBlock(@JvmField val tracker: InvalidationTracker, completion: Any?, @JvmField val kind: Int)
    class BlockingTask(@JvmField val block: RetryBlock, completion: Any?, @JvmField val kind: Int)
    object BlockingUtils {
        @JvmStatic fun runBlocking(context: CoroutineContext, task: BlockingTask): Any? = kotlinx.coroutines.runBlocking(context) { task.block }
    }

    // Kind 5
    class Results {
        @JvmField var value: Any? = null
        @JvmField var pending: Any? = null
    }
    interface ValueCollector { fun emit(value: Any?, continuation: CoroutineContinuation): Any? }

    // Kind 6
    interface Value
    interface TransitionController {
        val timeline: Any?
        val mutex: Mutex
    }
    interface AnimationGate {
        val running: ValueSlot
        val controller: TransitionController
    }
    class TransitionBlock(@JvmField val target: Value, @JvmField val timeline: Any, @JvmField val controller: TransitionController, completion: Any?, @JvmField val kind: Int)
    object MutexUtils {
        @JvmStatic fun withLock(mutex: Mutex, block: TransitionBlock, continuation: CoroutineContinuation): Any? =
            callSuspend(continuation) { mutex.withLock { block.timeline } }
    }

    // DispatchLambda2 kind 1
    interface Toggle { fun isOn(): Boolean }
    interface TaskHandle { fun start(); fun cancel() }
    class PaneSettings(@JvmField val visible: Boolean)
    interface PaneState { val settings: PaneSettings }
    interface SheetState
    class ContentState
    class ContentWrapper(@JvmField val content: ContentState)
    abstract class WidgetUpdater2 {
        @JvmField var enabled = false
        @JvmField var onToggle: Function1<Any?, Any?>? = null
        @JvmField var task: TaskHandle? = null
        @JvmField var detailPane: PaneState? = null
        @JvmField var sheet: SheetState? = null
        @JvmField var pendingContent: ContentState? = null
        abstract fun getScope(): CoroutineScope
        abstract fun refresh()
        abstract fun transition(sheet: SheetState, content: Any)
    }
    class ContinuationTask(@JvmField val handler: WidgetUpdater2, completion: Any?, @JvmField val kind: Byte) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {}
    }
    class ResultAssigner(@JvmField val results: Results, @JvmField val handler: WidgetUpdater2, @JvmField val kind: Byte) : Runnable {
        override fun run() {}
    }
    object ContinuationInterceptor {
        @JvmStatic fun dispatch(handler: WidgetUpdater2, block: Runnable) = block.run()
    }
    interface ContentApplier { fun apply() }
    interface ContentSetter {
        val applier: ContentApplier
        companion object {
            @JvmStatic fun forWidget(handler: WidgetUpdater2): ContentApplier = (handler as ContentSetter).applier
        }
    }

    // DispatchLambda2 kinds 2 and 3
    interface ByteSource { fun copyTo(consumer: Function1<*, *>, continuation: Continuation<*>): Any? }
    object ByteStreamsKt {
        @JvmStatic fun copy(source: ByteSource, consumer: Function1<*, *>, continuation: Continuation<*>): Any? = source.copyTo(consumer, continuation)
    }
}

/** Awaits [this] in continuation-passing style (the action mode's signal, the closeable's close). */
fun CompletableDeferred<Unit>.await(continuation: CoroutineContinuation): Any? = callSuspend(continuation) { await() }
