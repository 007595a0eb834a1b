/*
 * The application's startup tasks, one per kind: 0 keeps the widgets in step with document changes,
 * 1 brings every placed widget up to date, 2 posts the reminders that fell due while the app was not
 * running and arms the alarm for the next one.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import me.raltenor.pdfwallet.PdfDocketApplication

class AppStartupAction(
    private val app: PdfDocketApplication,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0, 1 -> WidgetUpdater(app.widgets, kind).run()
            else -> app.documentRepository.notifyDueReminders(emptySet())
        }
    }
}
