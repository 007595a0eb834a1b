/*
 * Runs one of three suspend blocks chosen by mode. The blocks are: collecting one indexed source
 * into a shared channel, scrolling a list to a month position, or refreshing a widget and then
 * finishing the configuring activity with RESULT_OK. Each block makes at most one suspending call,
 * and started records that the call was made, so a resume skips straight to the tail of the block.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.lazy.LazyListState as ListScrollState
import kotlinx.coroutines.CoroutineScope
import unnamed.BinaryFunction as Function2
import unnamed.CoroutineContinuation as Continuation
import unnamed.CoroutineMarker as CoroutineSingletons
import unnamed.FlowSource as ValueSource
import unnamed.ResultChecks as ResultSupport
import unnamed.SuspendLambdaBase as SuspendLambda
import me.raltenor.pdfwallet.widget.WidgetConfigActivity
import java.util.concurrent.atomic.AtomicInteger
import kotlin.ranges.IntRange as YearRange

// One class for three suspend blocks; mode selects which one runs.
class WidgetUpdateJob(
    @JvmField val items: Any?,
    @JvmField val index: Int,
    @JvmField val counter: Any?,
    @JvmField val extra: Any?,
    continuation: Continuation?,
    @JvmField val mode: Byte,
) : SuspendLambda(2, continuation), Function2 {

    /**
     * False until the suspending call is issued; true on resume, when result only needs checking
     * for failure.
     */
    @JvmField var started: Boolean = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope?
        return (create(p2 as Continuation?, scope) as WidgetUpdateJob).invokeSuspend(Unit)
    }

    override fun create(
        continuation: Continuation?,
        value: Any?,
    ): Continuation {
        // Fields are recast to the types of the selected mode; values of other types throw
        // ClassCastException here.
        return when (mode.toInt()) {
            0 -> WidgetUpdateJob(
                items as Array<ValueSource>, index, counter as AtomicInteger, extra as ResultChannel,
                continuation, 0,
            )
            1 -> WidgetUpdateJob(
                items as ListScrollState, index, counter as YearRange, extra as MonthDate,
                continuation, 1,
            )
            else -> WidgetUpdateJob(
                items as WidgetConfigActivity, index, counter as String, extra as Intent,
                continuation, 2,
            )
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (mode.toInt()) {
            0 -> {
                val remaining = counter as AtomicInteger
                val channel = extra as ResultChannel
                // Resumed after collect: a failed result still decrements remaining before
                // rethrowing, so the channel is closed even when the last source fails.
                if (started) {
                    try {
                        ResultSupport.throwOnFailure(result)
                    } catch (e: Throwable) {
                        if (remaining.decrementAndGet() == 0) {
                            ChannelSupport.close(channel)
                        }
                        throw e
                    }
                } else {
                    ResultSupport.throwOnFailure(result)
                    try {
                        // index picks this job's own source, while remaining and channel are
                        // shared by every job made over the same array.
                        val source = (items as Array<ValueSource>)[index]
                        val collector = IndexedCollector(channel, index)
                        started = true
                        if (source.collect(collector, this) === suspended) return suspended
                    } catch (e: Throwable) {
                        if (remaining.decrementAndGet() == 0) {
                            ChannelSupport.close(channel)
                        }
                        throw e
                    }
                }
                // The last finished source closes the shared channel.
                if (remaining.decrementAndGet() == 0) {
                    ChannelSupport.close(channel)
                }
                return Unit
            }
            1 -> {
                if (started) {
                    ResultSupport.throwOnFailure(result)
                    return Unit
                }
                ResultSupport.throwOnFailure(result)
                val scrollState = items as ListScrollState
                // Position counts months from the first year of the range: index 5, first 3 and
                // month 4 give (5 - 3) * 12 + 4 - 1 = 27.
                val pos = (index - (counter as YearRange).first) * 12 + (extra as MonthDate).month - 1
                started = true
                if (ListScrollState.scrollToItem(scrollState, pos, this) === suspended) return suspended
                return Unit
            }
            else -> {
                val activity = items as WidgetConfigActivity
                if (started) {
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val widgets = activity.widgets
                    val name = counter as String
                    started = true
                    if (widgets.refreshWidget(index, name, this) === suspended) return suspended
                }
                // Reached both when refreshWidget completes without suspending and when the block
                // resumes after it, but not when the refresh fails.
                activity.setResult(Activity.RESULT_OK, extra as Intent)
                activity.finish()
                return Unit
            }
        }
    }
}
