/*
 * The stored documents: their rows and tags in the database and their files in the app's files
 * dir, named by document id.
 */
package unnamed

import android.content.Context
import androidx.collection.ArrayMap
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import java.io.File
import java.time.temporal.ChronoField
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import me.raltenor.pdfwallet.db.AppDatabase

class DocumentStore(@JvmField val context: Context, @JvmField val database: AppDatabase) {
    /** Every document with its tags, in list order (position, then newest import first). */
    val items: Flow<List<DocItem>> =
        flow {
            // ActionHandler kind 2 turns each list of rows into DocItems.
            createFlow(database, true, arrayOf("CertificateTagCrossRef", "tags", "certificates")) { readEntries(it) }
                .collect(ActionHandler(this, this@DocumentStore, 2))
        }

    val documents: Flow<List<DocItem>> get() = items

    /** Every tag, by name. */
    val metadata: Flow<List<TagEntity>> = createFlow(database, false, arrayOf("tags"), TagQueryCall(1))

    /** The ids of documents that changed, were added or were removed since the previous list. */
    val changes = Changes(flow {
        var previous: Map<String, DocItem>? = null
        items.collect { list ->
            val current = list.associateBy { it.id }
            previous?.let { before ->
                (before.keys + current.keys).filter { before[it] != current[it] }.forEach { emit(it) }
            }
            previous = current
        }
    })

    class Changes(val flow: Flow<String>)

    suspend fun getName(id: String): String? =
        performSuspending(database, true, false, CertificateQueryLambda(id, 7)) as String?

    /** The barcodes chosen for the document. */
    suspend fun getSelectedPages(id: String): Set<String> =
        toTagSet(performSuspending(database, true, false, CertificateQueryLambda(id, 6)) as String? ?: "")

    /**
     * A reminder that has passed is used up: it is cleared, unless the document's reminder was
     * changed since [time] was read.
     */
    suspend fun advanceReminder(id: String, time: ReminderTime) {
        performSuspending(database, false, true) { connection ->
            connection.prepare(
                "UPDATE certificates SET reminderDate = NULL, reminderTime = NULL WHERE id = ? AND reminderDate = ? AND reminderTime IS ?"
            ).use { statement ->
                statement.bindText(1, id)
                statement.bindLong(2, time.date.toEpochDay())
                time.time?.let { statement.bindLong(3, it.get(ChronoField.MINUTE_OF_DAY).toLong()) } ?: statement.bindNull(3)
                statement.step()
            }
        }
    }

    fun getFile(id: String): File = File(context.filesDir, id)

    fun file(name: String): File = getFile(name)

    /** The file a new document with this id is written to. */
    fun create(id: String): File = getFile(id)

    /** Removes the files no stored document names and the temporary zips of earlier restores. */
    suspend fun clear() {
        DocumentImporter.run(PdfWalletTask(this, items.first().map { it.id }.toSet(), null, 3))
    }

    private fun readEntries(connection: SQLiteConnection): List<EntryWithItems> {
        val records = ArrayList<NoteRecord>()
        val tags = ArrayMap<String, MutableList<TagEntity>>()
        connection.prepare("SELECT * FROM certificates ORDER BY position ASC, importedAt DESC").use { statement ->
            while (statement.step()) {
                val record = NoteRecord(
                    userId = statement.getText(0),
                    name = statement.getText(1),
                    importDate = statement.getLong(2),
                    noteDate = statement.getLong(3).toInt(),
                    archived = statement.getLong(4) != 0L,
                    archivedDate = if (statement.isNull(5)) null else statement.getLong(5),
                    note = statement.getText(6),
                    reminderDate = if (statement.isNull(7)) null else statement.getLong(7),
                    reminderTime = if (statement.isNull(8)) null else statement.getLong(8).toInt(),
                    barcodesText = statement.getText(9),
                )
                records.add(record)
                tags[record.userId] = ArrayList()
            }
        }
        DocumentDao.loadTagsChunked(connection, tags)
        return records.map { EntryWithItems(it, tags.getValue(it.userId)) }
    }

    companion object {
        /** Splits the "\n"-joined barcodes of a row into a set. */
        @JvmStatic
        fun toTagSet(text: String): Set<String> = text.split("\n").filter { it.isNotEmpty() }.toSet()
    }
}
