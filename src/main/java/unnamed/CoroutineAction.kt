package unnamed

import android.content.BroadcastReceiver
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import me.raltenor.pdfwallet.widget.DocumentWidgetProvider

/**
 * Suspend lambdas that share one class; [kind] picks the body. Kind 8 updates the given widgets of
 * a DocumentWidgetProvider, then finishes the broadcast that goAsync kept open.
 */
class CoroutineAction(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    completion: Continuation<Unit>?,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            8 -> try {
                (third as DocumentWidgetProvider).widgets.updateWidgets(first as IntArray)
            } finally {
                (second as BroadcastReceiver.PendingResult).finish()
            }
            else -> error("CoroutineAction kind $kind")
        }
    }
}
