/*
 * The application's startup tasks, one per kind: 0 keeps the widgets in step with document changes,
 * 1 brings every placed widget up to date, 2 posts the reminders that fell due while the app was not
 * running and, whenever a document's archive date or reminder changes, arms the alarm for the next one.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import me.raltenor.pdfwallet.PdfDocketApplication

class AppStartupAction(
    private val app: PdfDocketApplication,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0, 1 -> WidgetUpdater(app.widgets, kind).run()
            // Each change of the stored archive dates and reminders: ActionHandler kind 7 hands the
            // changed keys (none the first time) to the reminders, which arm the next alarm.
            else -> app.documentRepository.let { reminders ->
                reminders.repository.items.map { list -> list.associate { it.id to Pair(it.archiveAt, it.reminder) } }
                    .collect(ActionHandler(Ref.ObjectRef<Any?>(), ChangeListener(reminders::notifyDueReminders), 7))
            }
        }
    }
}
