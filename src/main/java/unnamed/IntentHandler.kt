/*
 * The store side of an import: a shared file that is byte for byte a stored document is not kept
 * twice (BarcodeReadContinuation kind 2 deletes the new copy and names the stored document);
 * any other becomes a new certificates row, on top of the list.
 */
package unnamed

import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.first
import me.raltenor.pdfwallet.db.AppDatabase

class IntentHandler(private val documentStore: DocumentStore, private val database: AppDatabase) {
    suspend fun getCachedFile(document: FileRef): String? {
        val stored = documentStore.items.first().map { it.id }
        val cached = DocumentImporter.run(BarcodeReadContinuation(stored, document, documentStore, null, 2)) as String?
        if (cached == null) {
            val record = NoteRecord(document.name, document.title, System.currentTimeMillis(), 0, false, null, "", null, null, "")
            performSuspending(database, false, true) { database.documentDao().tagCache.insert(it, record) }
        }
        return cached
    }
}
