/*
 * Restores documents and tags from a backup zip, and builds the JSON manifest that such a zip
 * carries. The import reads backup.json and inserts its tags. It then maps every stored tag name
 * to its id, so that each document row can link its tags. Each document's file is copied out of
 * the zip before its database row is written in a transaction.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.room.withTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import me.raltenor.pdfwallet.db.AppDatabase
import unnamed.CertificateQueryLambda as DocumentExistsCall
import unnamed.DocumentDao as DocumentRepository
import unnamed.TagDao as TagRepository
import unnamed.TagEntity as TagInsertionAction
import unnamed.TagWriteLambda as TagInsertCall
import unnamed.TaskDispatcher2 as MaxPositionCall
import org.json.JSONArray
import org.json.JSONObject
import java.io.FileOutputStream
import java.util.zip.ZipFile

class BackupImporter(
    @JvmField val context: Context,
    val fileStore: DocumentStore,
    val database: AppDatabase,
    val dispatchers: DocumentRepository,
    val tagRepository: TagRepository,
) {
    /**
     * Runs the whole import on the IO dispatcher and returns whatever UriImportTask produces.
     */
    suspend fun importFromUri(uri: Uri, name: String?): Any? =
        withContext(Dispatchers.IO, UriImportTask(name, uri, this, 1))

    suspend fun importBackup(zip: ZipFile): Int {
        val entry =
            zip.getEntry("backup.json")
                ?: throw MissingBackupException()

        val meta =
            zip
                .getInputStream(entry)
                .use { JSONObject(it.bufferedReader().readText()) }

        val iconsJson = meta.optJSONObject("tagIcons")
        meta
            .getJSONArray("tags")
            .let(JsonHelper::toList)
            .forEach {
                // A tag whose icon is stored as an empty string is inserted with no icon.
                performSuspending(
                    tagRepository.database,
                    false,
                    true,
                    TagInsertCall(tagRepository, TagInsertionAction(0L, it, iconsJson?.optString(it)?.takeIf(String::isNotEmpty)), 0),
                )
            }

        // The map is read back after the inserts, so it holds the backup's tags and those already
        // stored, keyed by name.
        val knownTags =
            (createFlow(tagRepository.database, false, arrayOf("tags"), TagQueryCall(1)).first() as Iterable<TagInsertionAction>)
                .associateTo(LinkedHashMap()) { it.name to it.id }

        // Imported documents are placed after the highest position already stored.
        val maxPosition = performSuspending(dispatchers.database, true, false, MaxPositionCall(6)) as Int?

        val docs: List<JSONObject> = run {
            val arr = meta.getJSONArray("documents")
            (0 until arr.length()).map { arr.getJSONObject(it) }
        }

        var count = 0
        // Positions continue from the current maximum: with 4 stored, the first import gets 5;
        // with none stored, (-1)+1 gives 0.
        var index = (maxPosition ?: -1) + 1
        docs.forEach { doc ->
            if (importDocument(zip, doc, index, knownTags)) {
                // The index advances only when a document is actually imported, so skipped entries
                // leave no gap and the count equals the rows added.
                count++
                index++
            }
        }

        return count
    }

    suspend fun importDocument(
        zip: ZipFile,
        json: JSONObject,
        index: Int,
        tags: LinkedHashMap<String, Long>,
    ): Boolean {
        val uri = json.getString("id")

        // Bad ids, missing zip entries and documents that are already stored all return false, so
        // importBackup skips them without counting them.
        if (!ID_RE.matches(uri)) return false

        val e = zip.getEntry("documents/$uri") ?: return false

        // Documents that already exist are skipped.
        if (performSuspending(dispatchers.database, true, false, DocumentExistsCall(uri, 5)) as Boolean) return false

        val part = fileStore.create(uri)

        try {
            zip.getInputStream(e).use { s ->
                FileOutputStream(part).use { out ->
                    s.copyTo(out)
                }
            }

            // The row is inserted only after the whole file has been copied.
            database.withTransaction { NoteImporter(this, uri, json, index, tags).run() }

            return true
        } catch (e: Exception) {
            // Remove the partly written file when the import fails.
            part.delete()
            // Rethrowing aborts importBackup, and documents imported before the failure stay in
            // place.
            throw e
        }
    }

    companion object {
        /** A document id, which is also its file's name: a UUID. */
        private val ID_RE = Regex("[0-9a-fA-F]{8}(-[0-9a-fA-F]{4}){3}-[0-9a-fA-F]{12}")

        @JvmStatic
        fun buildBackupJson(
            documents: List<DocItem>,
            tags: List<TagInsertionAction>,
        ) = JSONObject().apply {
            // Only tags that have an icon appear in tagIcons, and the import treats a missing
            // entry as no icon.
            put("tags", JSONArray(tags.map { it.name }))

            val icons =
                tags.mapNotNull { tag ->
                    tag.icon?.let { tag.name to it }
                }

            put("tagIcons", JSONObject(icons.toMap()))

            // putOpt leaves out a key whose value is null, so absent archive and reminder dates
            // produce no key at all.
            put(
                "documents",
                JSONArray(
                    documents.map { doc ->
                        JSONObject()
                            .put("id", doc.id)
                            .put("name", doc.name)
                            .put("importedAt", doc.importedAt)
                            .put(
                                "tags",
                                JSONArray(doc.tags.map { it.name }),
                            )
                            .put("archived", doc.archived)
                            .putOpt("archiveAt", doc.archiveAt)
                            .put("note", doc.note)
                            .putOpt("reminderDate", doc.reminder?.date?.toString())
                            .putOpt("reminderTime", doc.reminder?.time?.toString())
                            .put("chosenBarcodes", JSONArray(doc.barcodes.toList()))
                    },
                ),
            )
        }
    }
}
