/*
 * Robolectric UI tests of encrypted backup export and restore, driven through MainActivity's
 * Compose semantics tree. For each test, the constructor builds the activity and taps through to
 * the backup screen. The test then seeds three documents directly through Room and the document
 * store, and exports them by answering the document picker. Finally it restores and compares a
 * sorted summary of the store's items. The helpers settle, nodes, texts and click all read the
 * roots list filled by the view-created callback. An action only takes effect once settle advances
 * the paused choreographer and the main looper.
 */
package me.raltenor.pdfwallet

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.room.util.performSuspending
import androidx.test.core.app.ApplicationProvider
import dagger.hilt.EntryPoints
import java.io.File
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import unnamed.AppComponent
import unnamed.NoteRecord
import unnamed.TagEntity
import unnamed.TagRef
import unnamed.TagWriteLambda

/** Answers the document picker [activity] started last with [file], as the system's picker does. */
fun answerPicker(activity: Activity, file: File): Boolean {
    val shadow = shadowOf(activity)
    // Only peeks first: unless the request uses one of the two document-picker actions it stays
    // queued, and false lets settle try again on the next round.
    val request = shadow.peekNextStartedActivityForResult() ?: return false
    if (request.intent.action != Intent.ACTION_OPEN_DOCUMENT && request.intent.action != Intent.ACTION_CREATE_DOCUMENT) return false
    // Takes the request just peeked off the queue, so a later call sees the next one.
    shadow.nextStartedActivityForResult
    // Replies with a file URI built from the absolute path, the way a picker returns its chosen
    // document.
    shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file.absoluteFile)))
    return true
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackupTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val component = EntryPoints.get(app, AppComponent::class.java)
    private val store = component.documentStoreProvider.get()
    private val database = component.databaseProvider.get()
    private val roots = mutableListOf<ViewRootForTest>()
    private val activity: ActivityController<MainActivity>
    private val backup = File(app.cacheDir, "wallet.backup")

    init {
        // Collects every Compose view root as it is created; nodes reads this list.
        ViewRootForTest.onViewCreatedCallback = { roots += it }
        shadowOf(app).grantPermissions(android.Manifest.permission.HIDE_OVERLAY_WINDOWS)
        // Frames run as the clock advances, so the open menu's endless animation does not keep the looper busy.
        ShadowChoreographer.setPaused(true)
        // Follows the path a user takes (document list, overflow menu, Settings, Backup), waiting
        // after each tap for text from the next screen.
        activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        settle { "Documents" in texts() }
        click("More options")
        settle { "Settings" in texts() }
        click("Settings")
        settle { "Save and restore your documents" in texts() }
        click("Backup")
        settle { "Restore backup" in texts() }
    }

    @After
    fun finish() {
        // Idling one second after destroy lets pending main-thread work finish, then frames are
        // unpaused for the next test.
        activity.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ShadowChoreographer.setPaused(false)
    }

    private fun settle(until: () -> Boolean) {
        // Up to 500 rounds that each apply snapshot changes and advance the main looper 50 ms.
        // That gives a condition about 25 s of looper time before the test fails, listing the
        // texts on screen.
        repeat(500) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return
            Thread.sleep(10)
        }
        error("timed out: ${texts()}")
    }

    /**
     * Newest roots come first, so a dialog's nodes are searched before the screen beneath it.
     * Detached roots, such as closed dialogs, are skipped.
     */
    private fun nodes(): List<SemanticsNode> = roots.asReversed().filter { it.view.isAttachedToWindow }
        .onEach { it.measureAndLayoutForTest() }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    private fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) }

    /**
     * Matches by text or content description, then climbs to the nearest ancestor with a click
     * action, because in the unmerged tree the text node usually sits inside the clickable
     * element.
     */
    private fun click(text: String) = nodes().first {
        it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } || text in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }
        .let { node -> generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config } }
        .config[SemanticsActions.OnClick].action!!()

    /** Types [password] into every field of the dialog on screen and taps OK. */
    private fun password(password: String) {
        // Fills every editable field, so on export the password and its repeat field get the same
        // value.
        nodes().filter { SemanticsActions.SetText in it.config }.forEach { it.config[SemanticsActions.SetText].action!!(AnnotatedString(password)) }
        // A condition that is already true runs a single round, so the typed text is applied
        // before OK is tapped.
        settle { true }
        click("OK")
    }

    /**
     * Keeps settling until a picker request has appeared and been answered.
     */
    private fun pick(file: File) = settle { answerPicker(activity.get(), file) }

    /**
     * Reduces each item to name, tag names, reminder and barcodes, sorted by name, so comparisons
     * ignore ids and row order.
     */
    private fun documents() = runBlocking { store.items.first() }
        .map { listOf(it.name, it.tags.map(TagEntity::name), it.reminder, it.barcodes) }.sortedBy { it[0] as String }

    /** Three documents, two tagged, one with a reminder and one with chosen barcodes; exported with "pw1". */
    private fun export(): List<List<Any?>> {
        runBlocking {
            val tags = database.tagDao()
            // Inserts the Travel tag; its returned row id is used for the tag refs below.
            val travel = performSuspending(database, false, true, TagWriteLambda(tags, TagEntity(0, "Travel", null), 0)) as Long
            val ids = List(3) { UUID.randomUUID().toString() }
            // One write transaction inserts three rows: Ticket with a note and barcode text, Pass
            // with a reminder date and time, and Card with neither.
            performSuspending(database, false, true) { c ->
                database.documentDao().tagCache.insert(c, NoteRecord(ids[0], "Ticket", 100, 0, false, null, "seat 12", null, null, "QR:abc"))
                database.documentDao().tagCache.insert(c, NoteRecord(ids[1], "Pass", 200, 1, false, null, "", 30500, 510, ""))
                database.documentDao().tagCache.insert(c, NoteRecord(ids[2], "Card", 300, 2, false, null, "", null, null, ""))
            }
            tags.save(listOf(TagRef(ids[0], travel), TagRef(ids[1], travel)))
            // Each document also gets a file that starts with a PDF header, so the backup has file
            // content to carry.
            ids.forEach { store.create(it).writeText("%PDF-1.4 $it") }
        }
        // This summary, taken before export, is what the restore tests compare against.
        val before = documents()
        click("Export backup")
        pick(backup)
        // Export asks for the password twice, so the repeat field must be on screen before typing.
        settle { "Repeat password" in texts() }
        password("pw1")
        settle { "Backup saved" in texts() }
        return before
    }

    private fun deleteAll() = runBlocking {
        // Room does not allow clearAllTables on the main thread, which is the test's thread here,
        // so it runs on the IO dispatcher.
        withContext(Dispatchers.IO) { database.clearAllTables() }
        store.clear()
    }

    private fun restore(file: File) {
        click("Restore backup")
        pick(file)
        settle { "Enter password" in texts() }
    }

    @Test
    fun exportWritesAnEncryptedFile() {
        export()
        val bytes = backup.readBytes()
        // Fails if the file is shorter than 100 bytes or starts with the zip signature PK.
        assertFalse(bytes.size < 100 || bytes[0] == 'P'.code.toByte() && bytes[1] == 'K'.code.toByte())
        // A plain archive would have the entry name backup.json in its bytes; the encrypted file
        // must not.
        assertFalse("backup.json" in String(bytes, Charsets.ISO_8859_1))
    }

    @Test
    fun restoreAsksAgainOnAWrongPasswordAndRestoresWithTheRightOne() {
        val exported = export()
        deleteAll()
        restore(backup)
        // A wrong password shows an error and keeps asking; the right password afterwards still
        // restores.
        password("wrong")
        settle { "Wrong password" in texts() }
        password("pw1")
        settle { "3 documents restored" in texts() }
        // All three documents return with their tags, reminder and barcodes.
        assertEquals(exported, documents())
    }

    @Test
    fun aSecondRestoreAddsNone() {
        val exported = export()
        // Restoring over the same documents still present must add none and leave them unchanged.
        restore(backup)
        password("pw1")
        settle { "0 documents restored" in texts() }
        assertEquals(exported, documents())
    }

    @Test
    fun aPlainPdfIsRejected() {
        // A real PDF that is not a backup is rejected only after the password is entered.
        val pdf = File(app.cacheDir, "plain.pdf").apply { writeText("%PDF-1.4 plain") }
        restore(pdf)
        password("pw1")
        settle { "This file is not a backup" in texts() }
    }
}
