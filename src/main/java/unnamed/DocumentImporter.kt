/*
 * The import session (UriQueueViewModel calls it its database): one shared file at a time is
 * copied into the document store under a new id and opened as a PDF. A file that cannot be read
 * or is no PDF is an Error; an encrypted one needs its password, with which PdfWalletTask case 8
 * decrypts the copy in place. The name the document shows is the shared file's (PdfWalletTask
 * case 1). release drops a copy that was not imported.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DocumentImporter(@JvmField val context: Context, private val documentStore: DocumentStore) {
    private var document: FileRef? = null

    /** The name of the document being opened, as the password prompt shows it. */
    val name: String get() = document?.title.orEmpty()

    suspend fun open(uri: Uri): LoadResult {
        release()
        val id = UUID.randomUUID().toString()
        val file = documentStore.create(id)
        val copied = withContext(Dispatchers.IO) {
            try {
                context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
                true
            } catch (e: Exception) {
                file.delete()
                false
            }
        }
        if (!copied) return LoadResult.Error
        val title = run(PdfWalletTask(uri, this, null, 1)) as String
        return LoadResult.Success(FileRef(id, title).also { document = it })
    }

    suspend fun load(): LoadResult {
        val opened = document ?: return LoadResult.Cancelled
        return withContext(Dispatchers.IO) {
            try {
                PDDocument.load(documentStore.getFile(opened.name)).close()
                document = null
                LoadResult.Success(opened)
            } catch (e: InvalidPasswordException) {
                PasswordRequired.instance
            } catch (e: IOException) {
                release()
                LoadResult.Error
            }
        }
    }

    suspend fun loadWithPassword(password: String): LoadResult {
        val opened = document ?: return LoadResult.Cancelled
        return if (run(PdfWalletTask(documentStore.getFile(opened.name), password, null, 8)) == true) load() else PasswordRequired.instance
    }

    fun release() {
        document?.let { documentStore.getFile(it.name).delete() }
        document = null
    }

    companion object {
        /** Runs one of the app's merged suspend lambdas (a SuspendLambda taking the scope) off the main thread. */
        @Suppress("UNCHECKED_CAST")
        suspend fun run(task: Any): Any? = withContext(Dispatchers.IO, task as suspend CoroutineScope.() -> Any?)
    }
}
