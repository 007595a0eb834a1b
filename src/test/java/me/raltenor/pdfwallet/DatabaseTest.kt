/*
 * Robolectric tests of the Room database and the DocumentStore built on it, opened with Room's
 * builder under the app's file name. Writes run through performSuspending in a write transaction.
 * version reads SQLite's user_version over a read-only connection. The tests cover:<br>• the fresh
 * schema version<br>• migrating a hand-built version 1 file<br>• DAO writes read back through the
 * store's flows<br>• reordering, unarchiving and reminder advance<br>• the change flow<br>•
 * clearing leftover files
 */
package me.raltenor.pdfwallet

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.room.util.performSuspending
import androidx.test.core.app.ApplicationProvider
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import me.raltenor.pdfwallet.db.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CertificateQueryLambda
import unnamed.DocumentDao
import unnamed.DocumentPosition
import unnamed.DocumentStore
import unnamed.NoteRecord
import unnamed.ReminderTime
import unnamed.TagEntity
import unnamed.TagRef
import unnamed.TagWriteLambda
import java.time.LocalDate
import java.time.LocalTime

// Until PdfDocketApplication builds, the database is opened as AppComponent opens it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Because the database is lazy, it opens only on first use, which lets the version 1 test
     * write its file beforehand. Each test closes it afterwards.
     */
    private val database by lazy { Room.databaseBuilder(context, AppDatabase::class.java, "pdfwallet.db").build() }
    private val store by lazy { DocumentStore(context, database) }

    @After
    fun close() = database.close()

    /**
     * Room keeps the schema version in user_version, so 7 means every migration ran.
     */
    private suspend fun version() = performSuspending(database, true, false) { c ->
        c.prepare("PRAGMA user_version").use { it.step(); it.getLong(0) }
    }

    private fun record(id: String, name: String, importedAt: Long, position: Int, barcodes: String = "") =
        NoteRecord(id, name, importedAt, position, false, null, "", null, null, barcodes)

    /**
     * Runs block in a write transaction and passes its value back.
     */
    private suspend fun write(block: (androidx.sqlite.SQLiteConnection) -> Any?) = performSuspending(database, false, true, block)

    @Test
    fun freshInstallOpensAtVersion7() = runBlocking {
        assertEquals(emptyList<Any>(), store.items.first())
        assertEquals(7L, version())
    }

    @Test
    fun version1DatabaseOpensAtVersion7KeepingItsRows() = runBlocking {
        // Builds a version 1 file with the framework's SQLite API before Room first opens it.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("pdfwallet.db").apply { parentFile!!.mkdirs() }, null).use { db ->
            // The schema of CertificateDatabaseSchema (version 1).
            db.execSQL("CREATE TABLE IF NOT EXISTS `certificates` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `importedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `tags` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT)")
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tags_name` ON `tags` (`name`)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `CertificateTagCrossRef` (`certificateId` TEXT NOT NULL, `tagId` INTEGER NOT NULL, PRIMARY KEY(`certificateId`, `tagId`), FOREIGN KEY(`certificateId`) REFERENCES `certificates`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`tagId`) REFERENCES `tags`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_CertificateTagCrossRef_tagId` ON `CertificateTagCrossRef` (`tagId`)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `document_positions` (`certificateId` TEXT NOT NULL, `barcode` INTEGER NOT NULL, `page` INTEGER NOT NULL, PRIMARY KEY(`certificateId`), FOREIGN KEY(`certificateId`) REFERENCES `certificates`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // Room's master table with the identity hash it checks on open, so the file is
            // accepted as a version 1 database of this app.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '498ef10f2f6757ad2867bca85ccfc012')")
            db.execSQL("INSERT INTO certificates VALUES ('a', 'Ticket', 100)")
            db.execSQL("INSERT INTO tags VALUES (1, 'travel', 'plane')")
            db.execSQL("INSERT INTO CertificateTagCrossRef VALUES ('a', 1)")
            db.execSQL("INSERT INTO document_positions VALUES ('a', 2, 3)")
            // A user_version of 1 is what makes Room run the migrations up to 7.
            db.version = 1
        }

        // The first read opens and migrates the database; the single row must survive.
        val item = store.items.first().single()
        assertEquals(7L, version())
        // Columns added after version 1 take defaults: position 0, not archived, no archive time,
        // empty note, no reminder and no barcodes. The tag link carries over.
        assertEquals(listOf("a", "Ticket", 100L, 0, listOf(TagEntity(1, "travel", "plane")), false, null, "", null, emptySet<String>()),
            listOf(item.id, item.name, item.importedAt, item.position, item.tags, item.archived, item.archiveAt, item.note, item.reminder, item.barcodes))
        // The position row moves over too, found again by its certificate id.
        assertEquals(DocumentPosition("a", 2, 3), performSuspending(database, true, false, CertificateQueryLambda("a", 3)))
    }

    @Test
    fun documentsAndTagsWrittenThroughTheDaosComeBackThroughTheStore() = runBlocking {
        val documents = database.documentDao()
        val tags = database.tagDao()
        write { c ->
            documents.tagCache.insert(c, record("old", "Old", 100, 0))
            // Barcodes are stored separated by newlines; the store reads them back as a set.
            documents.tagCache.insert(c, record("new", "New", 200, 0, "QR 1\nQR 2"))
            // A blank name is read back as Untitled.
            documents.tagCache.insert(c, record("last", " ", 300, 1))
        }
        val work = write(TagWriteLambda(tags, TagEntity(0, "work", null), 0)) as Long
        val bills = write(TagWriteLambda(tags, TagEntity(0, "bills", "receipt"), 0)) as Long
        // A name already stored is ignored and reported as -1.
        assertEquals(-1L, write(TagWriteLambda(tags, TagEntity(0, "work", "x"), 0)))
        tags.save(listOf(TagRef("new", work), TagRef("new", bills)))

        val items = store.documents.first()
        // Items are ordered by position, then newest import first: new (position 0, imported 200)
        // before old (0, 100), then last (position 1).
        assertEquals(listOf("new", "old", "last"), items.map { it.id })
        assertEquals(listOf("New", "Old", "Untitled"), items.map { it.name })
        // Tags come back sorted by name, as the metadata list does.
        assertEquals(listOf("bills", "work"), items[0].tags.map { it.name })
        assertEquals(setOf("QR 1", "QR 2"), items[0].barcodes)
        assertEquals(listOf(TagEntity(bills, "bills", "receipt"), TagEntity(work, "work", null)), store.metadata.first())
        assertEquals("New", store.getName("new"))
        assertNull(store.getName("gone"))
        assertEquals(setOf("QR 1", "QR 2"), store.getSelectedPages("new"))
    }

    @Test
    fun reorderUnarchiveAndReminders() = runBlocking {
        val documents = database.documentDao()
        val reminder = ReminderTime(LocalDate.of(2044, 5, 1), LocalTime.of(8, 30))
        write { c ->
            documents.tagCache.insert(c, record("a", "A", 100, 0))
            documents.tagCache.insert(c, record("b", "B", 100, 1).copy(archived = true))
            // c has a reminder date and time, d a date only.
            documents.tagCache.insert(c, record("c", "C", 100, 2).copy(reminderDate = reminder.date.toEpochDay(), reminderTime = 510))
            documents.tagCache.insert(c, record("d", "D", 100, 3).copy(reminderDate = reminder.date.toEpochDay()))
        }
        // The requested ids swap into each other's places; the others keep theirs.
        suspendCoroutineUninterceptedOrReturn<Any?> { DocumentDao.resolveNames(documents, listOf("c", "a"), it) }
        suspendCoroutineUninterceptedOrReturn<Any?> { documents.unarchiveCertificates(listOf("b"), it) }
        // Only a reminder still equal to the one read is cleared.
        store.advanceReminder("c", reminder)
        store.advanceReminder("d", reminder)

        val items = store.items.first()
        // After the swap c holds position 0 and a position 2, while b (1) and d (3) stay, giving
        // c, b, a, d.
        assertEquals(listOf("c", "b", "a", "d"), items.map { it.id })
        assertFalse(items[1].archived)
        // c's reminder matched the value passed and is cleared. d's stored reminder has no time,
        // so it differs and stays as a date only.
        assertEquals(listOf(null, ReminderTime(reminder.date, null)), listOf(items[0].reminder, items[3].reminder))
    }

    @Test
    fun changesReportTheIdsOfChangedDocuments() = runBlocking {
        write { c -> database.documentDao().tagCache.insert(c, record("a", "A", 100, 0)) }
        // The collector starts before any update, so its first list is the baseline.
        val changed = async(Dispatchers.IO) { store.changes.flow.first() }
        // The first list is only the baseline, so the row changes until a change is seen.
        var name = 0
        // Renames row a every 100 ms, each time to a new name (A0, A1 and so on), until the
        // collector sees a change or 10 s pass.
        withTimeout(10_000) {
            while (!changed.isCompleted) {
                write { c -> c.prepare("UPDATE certificates SET name = ? WHERE id = 'a'").use { it.bindText(1, "A${name++}"); it.step() } }
                delay(100)
            }
        }
        // The change flow reports the id of the changed row.
        assertEquals("a", changed.await())
    }

    @Test
    fun clearRemovesFilesNoDocumentNamesAndRestoreLeftovers() = runBlocking {
        write { c -> database.documentDao().tagCache.insert(c, record("a", "A", 100, 0)) }
        // b gets a file but no row; a has both.
        store.create("a").writeText("%PDF")
        store.create("b").writeText("%PDF")
        // An empty file in the cache directory that clear must also delete.
        val leftover = java.io.File(context.cacheDir, "restore1.zip").apply { writeText("") }

        store.clear()
        // a's file survives: its item reports length 4, the bytes of "%PDF".
        assertEquals(4L, store.items.first().single().length)
        assertFalse(store.getFile("b").exists() || leftover.exists())
    }
}
