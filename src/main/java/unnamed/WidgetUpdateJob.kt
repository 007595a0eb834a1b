/*
 * Runs one of three suspend blocks chosen by mode. The blocks are: collecting one indexed source
 * into a shared channel, scrolling a list to a month position, or refreshing a widget and then
 * finishing the configuring activity with RESULT_OK.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.yield
import me.raltenor.pdfwallet.widget.WidgetConfigActivity
import java.time.LocalDate
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation

// One class for three suspend blocks; mode selects which one runs.
class WidgetUpdateJob(
    @JvmField val items: Any?,
    @JvmField val index: Int,
    @JvmField val counter: Any?,
    @JvmField val extra: Any?,
    continuation: Continuation<*>?,
    @JvmField val mode: Byte,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode.toInt()) {
            0 -> {
                val remaining = counter as AtomicInteger
                val channel = extra as SendChannel<IndexedValue<Any?>>
                // index picks this job's own source, while remaining and channel are shared by
                // every job made over the same array; the last finished source, even a failed
                // one, closes the shared channel.
                try {
                    (items as Array<Flow<Any?>>)[index].collect { value ->
                        channel.send(IndexedValue(index, value))
                        yield()
                    }
                } finally {
                    if (remaining.decrementAndGet() == 0) {
                        channel.close()
                    }
                }
            }
            1 -> {
                // Position counts months from the first year of the range: index 5, first 3 and
                // month 4 give (5 - 3) * 12 + 4 - 1 = 27.
                val pos = (index - (counter as IntRange).first) * 12 + (extra as LocalDate).monthValue - 1
                (items as LazyListState).scrollToItem(pos)
            }
            else -> {
                val activity = items as WidgetConfigActivity
                activity.widgets.refreshWidget(index, counter as String)
                // Reached when the refresh completes, not when it fails.
                activity.setResult(Activity.RESULT_OK, extra as Intent)
                activity.finish()
            }
        }
    }
}
