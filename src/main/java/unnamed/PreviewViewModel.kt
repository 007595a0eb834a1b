/*
 * The main screen's view model (DocumentScreen calls it DocumentViewModel): the import queue of
 * UriQueueViewModel fed with shared files (enqueueUris), its password prompt and the messages of
 * a finished batch as the screen shows them, opening a stored document by id, and the app lock's
 * clock (dispatcherHolder) that MainActivity feeds.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.room.util.performSuspending
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import me.raltenor.pdfwallet.db.AppDatabase

class PreviewViewModel(
    private val importer: DocumentImporter,
    barcodeHandler: BarcodeHandler,
    intentHandler: IntentHandler,
    ratingTracker: RatingTracker,
    settings: CoroutineScopes,
    scope: CoroutineScope,
    private val database: AppDatabase,
    @JvmField val dispatcherHolder: IdleTracker,
) : UriQueueViewModel(importer, barcodeHandler, intentHandler, ratingTracker, settings, scope) {

    val passwordRequest: StateFlow<PasswordRequest?> = state.map {
        if (it == QueueState.NONE) null else PasswordRequest(importer.name, it == QueueState.WRONG)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val opened = Channel<DocumentMessage>(Channel.BUFFERED)

    val messages: Flow<DocumentMessage> = merge(opened.receiveAsFlow(), event.map {
        when (it) {
            is QueueEvent.SingleResult -> OpenDocumentMessage(it.id)
            is QueueEvent.LoadedCount -> DocumentsCountMessage(it.count)
            is QueueEvent.ResolvedCount -> FilesCountMessage(it.count)
            UnsupportedEvent -> SimpleMessage
        }
    })

    /** Whether a document's detail is on top of the screen's back stack. */
    var detailShown = false

    fun enqueueUris(uris: List<Uri>) = process(uris)

    fun onPasswordEntered(password: String) {
        resultChannel.trySend(password)
    }

    fun onPasswordDialogDismissed() {
        resultChannel.trySend(null)
    }

    /** Opens the document with this id, if it is stored. */
    suspend fun openDocument(id: String) {
        if (performSuspending(database, true, false, CertificateQueryLambda(id, 5)) == true) {
            opened.send(OpenDocumentMessage(id))
        }
    }
}
