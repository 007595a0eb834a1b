/*
 * Runs one of eight suspend bodies, chosen by the variant byte. They cover showing an action mode
 * on a view and waiting for its signal, publishing a closeable while it stays open, resolving tag
 * names, running a function on a database connection, loading a cached thumbnail by key, emitting
 * a pending value, running a gated transition under a mutex, and running an importer inside a
 * write transaction. invoke builds a fresh instance with the same receiver, block and variant and
 * starts it. invokeSuspend is re-entered on resume, and the started flag tells the first pass from
 * the resumed one.
 */
package unnamed

import android.os.Looper
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import unnamed.ThumbnailLoadParts.ErrorUtils
import unnamed.ThumbnailLoadParts.ResultUtils
import unnamed.ThumbnailLoadParts.EmptyContext
import unnamed.ThumbnailLoadParts.CoroutineUtils
import unnamed.ThumbnailLoadParts.ActionTarget
import unnamed.ThumbnailLoadParts.ActionModeHolder
import unnamed.ThumbnailLoadParts.ActionModeSignal
import unnamed.ThumbnailLoadParts.ActionModeRequest
import unnamed.ThumbnailLoadParts.ValueMapper2
import unnamed.ThumbnailLoadParts.ActionModeCallbackAdapter
import unnamed.ThumbnailLoadParts.ActionModeRunnable
import unnamed.ThumbnailLoadParts.TaggedRunnable
import unnamed.ThumbnailLoadParts.FlowCloseable
import unnamed.ThumbnailLoadParts.FlowHolder
import unnamed.ThumbnailLoadParts.TagRepository
import unnamed.ThumbnailLoadParts.DatabaseHandle
import unnamed.ThumbnailLoadParts.ConnectionBlock
import unnamed.ThumbnailLoadParts.RetryBlock
import unnamed.ThumbnailLoadParts.BlockingTask
import unnamed.ThumbnailLoadParts.BlockingUtils
import unnamed.ThumbnailLoadParts.Results
import unnamed.ThumbnailLoadParts.ValueCollector
import unnamed.ThumbnailLoadParts.Value
import unnamed.ThumbnailLoadParts.AnimationGate
import unnamed.ThumbnailLoadParts.TransitionBlock
import unnamed.ThumbnailLoadParts.MutexUtils
import unnamed.SuspendLambdaBase as CoroutineBlock

// Several suspend lambda bodies share this class; `variant` selects which one runs.
class ThumbnailLoadBlock(
    @JvmField val receiver: Any?,
    @JvmField val block: Any?,
    completion: CoroutineContinuation?,
    @JvmField val variant: Byte,
) : CoroutineBlock(1, completion), SingleArgFunction {

    // True once the body has run up to its suspension point.
    @JvmField var started = false

    /**
     * Casts the argument to the continuation the body will resume and then starts a new instance,
     * so each call gets its own started flag. The receiver and block casts in each branch match
     * the casts invokeSuspend makes for the same variant, so a wrong type throws
     * ClassCastException here rather than later.
     */
    override fun invoke(value: Any?): Any? {
        val variant = this.variant
        val unit = Unit
        val receiver = this.receiver
        val block = this.block
        val completion = value as CoroutineContinuation
        val outcome: Any?
        when (variant.toInt()) {
            0 -> {
                val holder = block as ActionModeHolder
                outcome = ThumbnailLoadBlock(receiver as ActionTarget, holder, completion, 0).invokeSuspend(unit)
            }
            1 -> {
                val flowHolder = block as FlowHolder
                outcome = ThumbnailLoadBlock(receiver as FlowCloseable, flowHolder, completion, 1).invokeSuspend(unit)
            }
            2 -> {
                val repository = block as TagRepository
                outcome = ThumbnailLoadBlock(receiver as List<*>, repository, completion, 2).invokeSuspend(unit)
            }
            3 -> {
                val database = block as DatabaseHandle
                outcome = ThumbnailLoadBlock(receiver as SingleArgFunction, database, completion, 3).invokeSuspend(unit)
            }
            4 -> {
                val store = block as ThumbnailCacheStore
                outcome = ThumbnailLoadBlock(receiver as String, store, completion, 4).invokeSuspend(unit)
            }
            5 -> {
                val collector = block as ValueCollector
                outcome = ThumbnailLoadBlock(receiver as Results, collector, completion, 5).invokeSuspend(unit)
            }
            6 -> {
                val gate = block as AnimationGate
                outcome = ThumbnailLoadBlock(receiver as Value, gate, completion, 6).invokeSuspend(unit)
            }
            else -> {
                // Any byte other than 0 to 6 lands here and always builds variant 7, so an
                // unexpected value runs the transaction body.
                val database = block as DatabaseHandle
                outcome = ThumbnailLoadBlock(receiver as NoteImporter, database, completion, 7).invokeSuspend(unit)
            }
        }
        // Whatever invokeSuspend returns, including COROUTINE_SUSPENDED, goes straight back to the
        // caller.
        return outcome
    }

    /**
     * In most branches the first pass checks the incoming result, does the work and sets started
     * just before the suspending call. The resumed pass only rethrows a failed result, and variant
     * 7 also keeps the delivered value. Setting started before the call is what makes a later
     * resume skip the work instead of repeating it.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        val unit = Unit
        val receiver = this.receiver
        val block = this.block
        when (variant.toInt()) {
            0 -> {
                val holder = block as ActionModeHolder
                val session = holder.session
                val view = holder.view
                val wasStarted = this.started
                var failure: Throwable? = null
                if (wasStarted) {
                    if (!wasStarted) {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The body waits on this signal's completion below, and the same signal goes
                    // into the request and into the show runnable.
                    val signal = ActionModeSignal()
                    val target = receiver as ActionTarget
                    var request = ActionModeRequest(
                        signal,
                        ValueMapper2(holder, target, 0),
                        ValueMapper2(holder, target, 1),
                        view,
                    )
                    // An optional customizer may swap the request, and a null return keeps the
                    // original.
                    val customizer = holder.requestCustomizer
                    if (customizer != null) {
                        val customized = customizer.invoke(request) as ActionModeRequest?
                        if (customized != null) {
                            request = customized
                        }
                    }
                    // If the view has no handler the right side is null. A calling thread with a
                    // Looper then takes the post path, and one without a Looper starts the mode
                    // directly.
                    if (Looper.myLooper() !== view.handler?.looper) {
                        // Not on the view's thread: start the action mode from there.
                        var showRunnable = holder.showRunnable
                        // The runnable is created once and cached on the holder, so cleanup can
                        // later remove the exact instance that was posted.
                        if (showRunnable == null) {
                            showRunnable = ActionModeRunnable(holder, request, signal, 0)
                            holder.showRunnable = showRunnable
                        }
                        view.post(showRunnable)
                    } else {
                        // Type 1 requests a floating action mode.
                        val mode = view.startActionMode(ActionModeCallbackAdapter(request), 1) ?: return unit
                        // This store is reached only when startActionMode gave back a mode. A null
                        // mode ends the body with Unit without awaiting the signal or running the
                        // cleanup below.
                        holder.actionMode = mode
                    }
                    try {
                        // Set inside the try so a failure from await still reaches the cleanup
                        // below.
                        this.started = true
                        if (signal.completion.await(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // On failure the session is reset and the mode is finished on the view's thread,
                // or the cached hide runnable is posted. Any show runnable still queued is dropped
                // and the stored mode is cleared, then the failure is rethrown.
                if (failure != null) {
                    session.reset()
                    if (Looper.myLooper() !== view.handler?.looper) {
                        var hideRunnable = holder.hideRunnable
                        if (hideRunnable == null) {
                            hideRunnable = TaggedRunnable(holder, 5)
                            holder.hideRunnable = hideRunnable
                        }
                        view.post(hideRunnable)
                    } else {
                        val mode = holder.actionMode
                        if (mode != null) {
                            mode.finish()
                        }
                    }
                    val pendingShow = holder.showRunnable
                    if (pendingShow != null) {
                        view.removeCallbacks(pendingShow)
                    }
                    holder.actionMode = null
                    throw failure
                }
                // The same cleanup runs on the normal path once the signal has completed.
                session.reset()
                if (Looper.myLooper() !== view.handler?.looper) {
                    var hideRunnable = holder.hideRunnable
                    if (hideRunnable == null) {
                        hideRunnable = TaggedRunnable(holder, 5)
                        holder.hideRunnable = hideRunnable
                    }
                    view.post(hideRunnable)
                } else {
                    val mode = holder.actionMode
                    if (mode != null) {
                        mode.finish()
                    }
                }
                val pendingShow = holder.showRunnable
                if (pendingShow != null) {
                    view.removeCallbacks(pendingShow)
                }
                holder.actionMode = null
            }

            1 -> {
                val closeable = receiver as FlowCloseable
                // current points at the closeable only while the body waits for it to close, and
                // both exit paths set it back to null.
                val current = (block as FlowHolder).current
                val wasStarted = this.started
                var failure: Throwable? = null
                if (wasStarted) {
                    if (!wasStarted) {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    try {
                        current.setValue(closeable)
                        this.started = true
                        if (closeable.closed.await(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (failure != null) {
                    current.setValue(null)
                    throw failure
                }
                current.setValue(null)
            }

            2 -> {
                val wasStarted = this.started
                if (wasStarted) {
                    if (wasStarted) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val repository = block as TagRepository
                    val items = receiver as List<*>
                    this.started = true
                    // Waits for the repository to resolve names for the items. Its value is
                    // discarded and the branch ends with Unit.
                    if (TagRepository.resolveNames(repository, items, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }

            3 -> {
                val wasStarted = this.started
                if (wasStarted) {
                    if (wasStarted) {
                        ResultUtils.throwOnFailure(result)
                        // On resume, the value delivered by the connection block becomes this
                        // body's result.
                        return result
                    }
                    ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultUtils.throwOnFailure(result)
                val database = block as DatabaseHandle
                val function = receiver as SingleArgFunction
                val connectionBlock = ConnectionBlock(function, database, null, 0)
                this.started = true
                // Returns withConnection's outcome directly. That is either the final value or
                // COROUTINE_SUSPENDED, and in the second case the resumed pass above returns the
                // value delivered later.
                return database.withConnection(false, connectionBlock, this)
            }

            4 -> {
                val wasStarted = this.started
                if (wasStarted) {
                    if (wasStarted) {
                        ResultUtils.throwOnFailure(result)
                        return result
                    }
                    ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultUtils.throwOnFailure(result)
                val store = block as ThumbnailCacheStore
                val key = receiver as String
                val loader = MultiStepSuspension(2, null, 1)
                this.started = true
                // As in variant 3, the load's outcome, or the value delivered on resume, is the
                // body's result.
                return store.load(key, loader, this)
            }

            5 -> {
                val results = receiver as Results
                val wasStarted = this.started
                if (wasStarted) {
                    if (!wasStarted) {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val collector = block as ValueCollector
                    val marker = CoroutineUtils.NO_VALUE
                    val pending = results.pending
                    // The marker means there is no value to forward.
                    val value = if (pending === marker) null else pending
                    this.started = true
                    // For example, if pending is the marker the collector receives null, and if it
                    // holds 42 the collector receives 42.
                    if (collector.emit(value, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Reached after emit completes, either directly or on resume, so the slot is
                // cleared only once the value went out. A failed resume throws before this line
                // and leaves pending set.
                results.pending = null
            }

            6 -> {
                val gate = block as AnimationGate
                val running = gate.running
                val wasStarted = this.started
                var failure: Throwable? = null
                if (wasStarted) {
                    if (!wasStarted) {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    try {
                        // running is true while the transition runs, and false after it and after
                        // a failure too.
                        running.setValue(true)
                        val controller = gate.controller
                        val target = receiver as Value
                        this.started = true
                        val timeline = controller.timeline
                        // With no timeline there is nothing to run, so the outcome is Unit and the
                        // body ends without suspending. Otherwise the transition runs while
                        // holding the controller's mutex.
                        val outcome = if (timeline == null) {
                            unit
                        } else {
                            MutexUtils.withLock(
                                controller.mutex,
                                TransitionBlock(target, timeline, controller, null, 0),
                                this,
                            )
                        }
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (failure != null) {
                    running.setValue(false)
                    throw failure
                }
                running.setValue(false)
            }

            else -> {
                val database = block as DatabaseHandle
                val wasStarted = this.started
                var failure: Throwable? = null
                var value = result
                if (wasStarted) {
                    if (!wasStarted) {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    DatabaseHandle.assertNotMainThread()
                    DatabaseHandle.assertNotMainThread()
                    val writable = database.openHelper().writableDatabase()
                    // The tracker sync runs only when no transaction is already open on the
                    // writable database.
                    if (!writable.inTransaction()) {
                        // Bring the invalidation tracker up to date before the transaction starts.
                        val tracker = database.invalidationTracker()
                        val syncBlock = RetryBlock(tracker, null, 9)
                        // Clears the calling thread's interrupted flag before blocking on the sync
                        // task.
                        Thread.interrupted()
                        val task = BlockingTask(syncBlock, null, 4)
                        // Blocks this thread until the sync task finishes.
                        BlockingUtils.runBlocking(EmptyContext.INSTANCE, task)
                    }
                    // With write-ahead logging a non-exclusive transaction is begun, so readers
                    // are not shut out. Otherwise an exclusive one is begun.
                    if (writable.delegate.isWriteAheadLoggingEnabled) {
                        writable.beginTransactionNonExclusive()
                    } else {
                        writable.beginTransaction()
                    }
                    try {
                        val importer = receiver as NoteImporter
                        // Set inside the try so that a failure from the importer still ends the
                        // transaction below.
                        this.started = true
                        // value holds the importer's result on the first pass. On resume it keeps
                        // the delivered result it was given from the parameter above.
                        value = importer.execute(this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // The transaction is marked successful only when the importer finished without
                // error. A failure while marking it is handled like an importer failure.
                if (failure == null) {
                    try {
                        database.openHelper().writableDatabase().setTransactionSuccessful()
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // The transaction is ended on both paths, which rolls it back when it was not
                // marked successful. Once no transaction remains open, a tracker refresh is
                // scheduled before the failure is rethrown.
                if (failure != null) {
                    database.openHelper().writableDatabase().endTransaction()
                    if (!database.inTransaction()) {
                        val tracker = database.invalidationTracker()
                        tracker.core.refreshAsync(tracker.onRefreshScheduled, tracker.onRefreshCompleted)
                    }
                    throw failure
                }
                database.openHelper().writableDatabase().endTransaction()
                if (!database.inTransaction()) {
                    val tracker = database.invalidationTracker()
                    tracker.core.refreshAsync(tracker.onRefreshScheduled, tracker.onRefreshCompleted)
                }
                // Unlike the other variants, this one returns the importer's value rather than
                // Unit.
                return value
            }
        }

        // Variants 0, 1, 2, 5 and 6 end here with Unit.
        return unit
    }
}
