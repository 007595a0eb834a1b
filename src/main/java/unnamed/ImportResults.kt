/*
 * The values the import queue (UriQueueViewModel) passes around: the password prompt state, the
 * events it reports when a batch is done, the outcome of one shared file, and the import
 * session's answers (DocumentImporter). FileRef is the document being imported: its file in the
 * store is named by its id.
 */
package unnamed

enum class QueueState { NONE, REQUIRED, WRONG }

sealed interface QueueEvent {
    /** One distinct document came out of the batch: it is opened. */
    data class SingleResult(val id: String) : QueueEvent

    /** Several documents were imported. */
    data class LoadedCount(val count: Int) : QueueEvent

    /** Files that were already stored: the stored documents were kept, the copies dropped. */
    data class ResolvedCount(val count: Int) : QueueEvent
}

/** A file that is no PDF, or that could not be read. */
data object UnsupportedEvent : QueueEvent

sealed interface UriResult {
    data object Unsupported : UriResult
    data object Idle : UriResult
    data class Loaded(val id: String) : UriResult
    data class Resolved(val cached: String) : UriResult
}

/** What opening or loading a shared file gives; a password-protected one is PasswordRequired (Java, so LoadResult is not sealed). */
interface LoadResult {
    data object Error : LoadResult
    data object Cancelled : LoadResult
    data class Success(val document: FileRef) : LoadResult
}

/** A document being imported: [name] is its id and its file's name, [title] the name it shows. */
class FileRef(@JvmField val name: String, @JvmField val title: String) {
    val id: String get() = name
}
