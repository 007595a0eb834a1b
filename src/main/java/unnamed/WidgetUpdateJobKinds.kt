/*
 * The types WidgetUpdateJob's modes cast to and call, and the calls they make with an explicit
 * continuation. Mode 0 is kotlinx.coroutines' combine worker (one source collected into the shared
 * channel as IndexedValues), mode 1 material3's date picker scrolling its month list (MonthDate,
 * in stubs/, stands for its internal CalendarMonth), mode 2 the app's widget refresh. Each
 * continuation-passing call starts the real suspend call on that continuation (callSuspend).
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

typealias ResultChannel = SendChannel<IndexedValue<Any?>>

/** Sends each value of source number index into the shared channel, then lets the others run. */
class IndexedCollector(private val channel: ResultChannel, private val index: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        channel.send(IndexedValue(index, value))
        yield()
    }
}

object ChannelSupport {
    @JvmStatic fun close(channel: ResultChannel): Boolean = channel.close()
}

fun LazyListState.Companion.scrollToItem(state: LazyListState, index: Int, continuation: CoroutineContinuation): Any? =
    callSuspend(continuation) { state.scrollToItem(index) }

fun ThumbnailWidgetUpdater.refreshWidget(appWidgetId: Int, documentId: String, continuation: CoroutineContinuation): Any? =
    callSuspend(continuation) { refreshWidget(appWidgetId, documentId) }
