/*
 * What the main screen is told by its view model: a count to show (DocumentScreen.toMessage picks
 * the plural), a plain notice, or a document to open; the password prompt of an import; and the
 * state the screen is composed with.
 */
package unnamed

sealed interface DocumentMessage

class PagesCountMessage(@JvmField val count: Int) : DocumentMessage

class DocumentsCountMessage(@JvmField val count: Int) : DocumentMessage

class ImagesCountMessage(@JvmField val count: Int) : DocumentMessage

class FilesCountMessage(@JvmField val count: Int) : DocumentMessage

/** The shared file could not be imported. */
data object SimpleMessage : DocumentMessage

data class OpenDocumentMessage(@JvmField val id: String) : DocumentMessage

/** An imported document needs its password; [retry] after a wrong one. */
data class PasswordRequest(@JvmField val documentName: String, @JvmField val retry: Boolean)

/** While the app is locked its dialogs stay hidden. */
data class DocumentState(@JvmField val hidePasswordDialog: Boolean)
