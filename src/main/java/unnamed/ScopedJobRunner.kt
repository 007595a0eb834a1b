/*
 * Runs one of two resumable bodies, chosen by kind. Kind 0 animates a holder's value toward a
 * target offset under the holder's mutex. Kind 1 runs a scroll block at default priority while
 * maintaining the worker state's animating flag and request queue. invoke builds a fresh instance
 * through create, which recasts the captured inputs and stores invoke's scope in scopeHolder, then
 * starts it. started records that the single suspending call has been made, so a resumed step only
 * checks the result.
 */
package unnamed

import java.util.concurrent.CancellationException

class ScopedJobRunner(
    val first: Any?,
    val second: Any?,
    val timeout: Long,
    val target: Any?,
    completion: CoroutineContinuation?,
    val kind: Byte,
) : SuspendLambdaBase(2, completion), Invokable2
{
    var started: Boolean = false
    // The receiver scope given to create. Kind 0 clears it after handing it to the progress
    // lambda; kind 1 reads its job.
    var scopeHolder: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as ScopeHandle
        return (create(p2 as CoroutineContinuation?, scope) as ScopedJobRunner).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val it = when (kind.toInt()) {
            0 -> {
                val holder = second as LayoutHolder
                val config = first as Config2
                val entry = target as ReminderEntry
                ScopedJobRunner(config, holder, timeout, entry, completion, 0)
            }
            else -> {
                val state = second as WorkerState
                val tracker = first as AnimationTracker
                val spec = target as ScrollSpec
                ScopedJobRunner(tracker, state, timeout, spec, completion, 1)
            }
        }
        it.scopeHolder = value
        return it
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        return when (kind.toInt()) {
            0 -> {
                val holder = second as LayoutHolder
                val config = holder.config
                val scope = scopeHolder as ScopeHandle?
                val resumed = started

                var outcome: Any?
                if (resumed) {
                    if (resumed) {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    } else {
                        CheckHelpers.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // timeout is read as a packed offset that serves as the animation target, and
                    // it is converted to a vector with the holder's converter.
                    val offset = PackedOffset(timeout)
                    val curve = first as Config2
                    val delegate = InputMethodDelegate(curve)
                    val check = PermissionCheck(delegate)
                    val entry = target as ReminderEntry
                    val progress = ProgressLambda(entry, scope, holder, 8)
                    scopeHolder = null
                    started = true

                    val current = config.valueState.getValue()
                    val converter = holder.converter
                    val targetVector = converter.vectorConverter().convert(offset) as AnimationVector
                    // The animation runs from the config's current value to that vector. It starts
                    // at the config's last frame time and runs inside the holder's mutex.
                    val animation = TargetAnimation(check, converter, current, targetVector)
                    val frameTime = config.lastFrameTime
                    outcome = MutexRunner.withMutex(holder.mutex, AnimateBlock(holder, offset, animation, frameTime, progress, null), this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }

                outcome
            }
            else -> {
                val state = second as WorkerState
                val queue = state.requestQueue
                val resumed = started
                var job: JobHandle? = null

                if (resumed) {
                    if (!resumed) {
                        CheckHelpers.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The scope's job is used only to build the scroll block, so a resumed step
                    // leaves job null.
                    job = JobLookup.jobOf((scopeHolder as ScopeHandle).context())
                }

                // On every exit, the animating and pending-request flags are cleared. A
                // CancellationException is passed to cancelAll, while other failures and normal
                // completion pass null, and any failure is rethrown.
                try {
                    if (resumed) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        state.isAnimating = true
                        val logic = state.scrollLogic
                        val priority = MutationPriority.Default
                        val block = ScrollBlock(first as AnimationTracker, state, target as ScrollSpec, timeout, job, null)
                        started = true
                        if (logic.scroll(priority, block, this) === suspended) {
                            return suspended
                        }
                    }
                    // resumeAll runs only after the scroll completes normally, and before the
                    // cleanup below.
                    queue.resumeAll()
                } catch (e: CancellationException) {
                    state.isAnimating = false
                    queue.cancelAll(e)
                    state.hasPendingRequest = false
                    throw e
                } catch (e: Throwable) {
                    state.isAnimating = false
                    queue.cancelAll(null)
                    state.hasPendingRequest = false
                    throw e
                }

                state.isAnimating = false
                queue.cancelAll(null)
                state.hasPendingRequest = false

                UnitValue.INSTANCE
            }
        }
    }
}
