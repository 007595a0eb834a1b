/*
 * Queues document Uris and loads them one at a time through DocumentImporter, asking for passwords
 * through resultChannel, reporting progress through state and reporting outcomes through event.
 * process appends to incomingUris and starts processAll only when no job is active, so one
 * coroutine drains the queue, including Uris added while it runs. handleUri opens and loads each
 * document and maps the outcome to a UriResult, and processAll gathers those results into events.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

open class UriQueueViewModel(
    private val database: DocumentImporter,
    private val barcodeHandler: BarcodeHandler,
    private val intentHandler: IntentHandler,
    private val ratingTracker: RatingTracker,
    private val settingsRepository: CoroutineScopes,
    private val scope: CoroutineScope,
) : ViewModel() {

    /**
     * Pairs settings with barcode status; it is started eagerly and stays null until both flows
     * have emitted.
     */
    val combinedState = combine(settingsRepository.settings, barcodeHandler.status) { settings, status ->
        settings to status
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val _state = MutableStateFlow(QueueState.NONE)
    val state: StateFlow<QueueState> = _state.asStateFlow()

    private val _event = Channel<QueueEvent>(Channel.BUFFERED)
    val event: Flow<QueueEvent> = _event.receiveAsFlow()

    // Passwords entered by the user; null cancels the pending request.
    val resultChannel = Channel<String?>(Channel.CONFLATED)
    private val incomingUris: ArrayDeque<Uri> = ArrayDeque()

    private var processingJob: Job? = null

    suspend fun handleUri(uri: Uri): UriResult {
        // Suspends until barcode status is non-null before opening anything.
        barcodeHandler.status.first { it != null }
        // Drops any password left from an earlier request so it cannot answer this one.
        resultChannel.tryReceive()
        if (database.open(uri) is LoadResult.Error) {
            return UriResult.Unsupported
        }

        var password: String? = null
        var result = database.load()
        while (true) {
            // REQUIRED means no password has been tried yet; WRONG means one was sent and the
            // document still asks for a password.
            _state.value = if (result !is PasswordRequired) {
                QueueState.NONE
            } else if (password == null) {
                QueueState.REQUIRED
            } else {
                QueueState.WRONG
            }

            when (result) {
                is LoadResult.Success -> {
                    val cached = intentHandler.getCachedFile(result.document)
                    return if (cached != null) {
                        UriResult.Resolved(cached)
                    } else {
                        UriResult.Loaded(result.document.id)
                    }
                }
                LoadResult.Error -> return UriResult.Unsupported
                LoadResult.Cancelled -> return UriResult.Idle
                is PasswordRequired -> {
                    // Suspends here until a value arrives on resultChannel; a null ends the load,
                    // resets state and releases the importer.
                    password = resultChannel.receive()
                    if (password == null) {
                        _state.value = QueueState.NONE
                        database.release()
                        return UriResult.Idle
                    }
                    result = database.loadWithPassword(password)
                }
            }
        }
    }

    override fun onCleared() {
        database.release()
    }

    private suspend fun processAll() {
        val loadedIds = ArrayList<String>()
        val resolvedIds = ArrayList<String>()
        var hasUnsupported = false

        while (incomingUris.isNotEmpty()) {
            val uri = incomingUris.removeFirst()
            when (val result = handleUri(uri)) {
                UriResult.Unsupported -> hasUnsupported = true
                UriResult.Idle -> Unit
                is UriResult.Loaded -> loadedIds += result.id
                is UriResult.Resolved -> resolvedIds += result.cached
            }
        }

        // Merges both lists without duplicates, keeping first-seen order.
        val uniqueIds = LinkedHashSet(loadedIds + resolvedIds).toList()

        // With exactly one distinct id the event names it; for example, loaded [a, b] with nothing
        // resolved gives LoadedCount(2), while loaded [a] and resolved [a] gives SingleResult(a)
        // followed by ResolvedCount(1).
        val firstId = if (uniqueIds.size == 1) uniqueIds[0] else null
        val payload = when {
            firstId != null -> QueueEvent.SingleResult(firstId)
            loadedIds.isNotEmpty() -> QueueEvent.LoadedCount(loadedIds.size)
            else -> null
        }

        if (payload != null) {
            // The rating tracker records only when a single-result or loaded-count event is sent.
            ratingTracker.record()
            _event.trySend(payload)
        }
        if (resolvedIds.isNotEmpty()) _event.trySend(QueueEvent.ResolvedCount(resolvedIds.size))
        if (hasUnsupported) _event.trySend(UnsupportedEvent)
    }

    fun process(uris: List<Uri>) {
        incomingUris += uris
        // A null job or a finished one both start a new drain.
        if (processingJob?.isActive != true) {
            processingJob = viewModelScope.launch { processAll() }
        }
    }
}
