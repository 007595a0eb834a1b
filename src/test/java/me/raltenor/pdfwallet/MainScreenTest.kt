/*
 * Runs MainActivity under Robolectric with native graphics and drives its Compose screens through
 * semantics actions. It covers shared and viewed imports, tags, selection, deletion, manual order,
 * archive and reminder dates, export and share, help, window settings and the app lock. Each
 * Compose root view is captured through ViewRootForTest.onViewCreatedCallback, so dialogs and
 * menus in windows of their own can be searched, and nodes, texts and control read only roots
 * still attached. Tests act by clicking or typing, or by writing straight to the Room database and
 * settings, then call settle, which pushes snapshot changes and advances the shadow clock until a
 * condition holds. Tests that open menus pause ShadowChoreographer first, and finish destroys
 * every started activity and unpauses it.
 */
package me.raltenor.pdfwallet

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.WindowManager
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone
import android.app.AlarmManager
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.room.util.performSuspending
import androidx.test.core.app.ApplicationProvider
import dagger.hilt.EntryPoints
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.state.ToggleableState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import unnamed.SortOrder
import unnamed.AppComponent
import unnamed.LockTimeout
import unnamed.NoteRecord
import unnamed.TagEntity
import unnamed.TagRef

// Real graphics, as the start command draws; it also keeps these windows out of the sandbox where
// earlier test classes leave compositions that stop later windows from recomposing.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val component = EntryPoints.get(app, AppComponent::class.java)
    /**
     * Read with first() after each step to see the stored list.
     */
    private val store = component.documentStoreProvider.get()

    /**
     * Every Compose root created during this test, newest last. Detached roots stay in the list
     * and are filtered out where it is read.
     */
    private val roots = mutableListOf<ViewRootForTest>()
    /**
     * Each start records its controller here so that finish can tear it down.
     */
    private val started = mutableListOf<ActivityController<MainActivity>>()

    init {
        // The callback is one static slot that each test instance replaces, so only this test's
        // roots are gathered.
        ViewRootForTest.onViewCreatedCallback = { roots += it }
        // Granted at install on a device, as the manifest asks.
        shadowOf(app).grantPermissions(android.Manifest.permission.HIDE_OVERLAY_WINDOWS)
        // Sets up the content provider from SharedFiles, which every import in these tests goes
        // through.
        SharedFiles.setUp(app)
    }

    /** Closes the activities and lets their last frames run, so nothing is left half done for the next test. */
    @After
    fun finish() {
        started.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Undoes withMenus so the next test starts with frames running.
        ShadowChoreographer.setPaused(false)
    }

    /**
     * Sorted, so waitFor lists must be given in alphabetical order, as in listOf("a", "b", "c",
     * "ticket").
     */
    private fun names() = runBlocking { store.items.first() }.map { it.name }.sorted()

    /**
     * Each of up to 500 rounds advances the shadow clock by 50 ms and sleeps 10 ms of real time,
     * so a condition gets 25 s of looper time. The timeout error shows the stored names and the
     * texts on screen.
     */
    private fun settle(until: () -> Boolean) {
        repeat(500) {
            // As the Compose test rules do: state written since the last frame reaches the composition.
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return
            Thread.sleep(10)
        }
        error("timed out: ${names()} ${texts()}")
    }

    private fun waitFor(names: List<String>) = settle { names() == names }

    /**
     * setup takes the activity through create, start and resume with the given intent.
     */
    private fun start(intent: Intent) = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { started += it }

    /** The composed nodes on screen, dialogs included. */
    private fun nodes(): List<SemanticsNode> = roots.filter { it.view.isAttachedToWindow }
        .onEach { it.measureAndLayoutForTest() }.flatMap { all(it.semanticsOwner.rootSemanticsNode) }

    /**
     * Pre-order walk that lists a node before its children; shown() takes its order from this
     * walk.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    /**
     * Flattens each node's text list. On the merged tree, a clickable row carries the texts of the
     * children it merges.
     */
    private fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) }

    @Test
    fun theListShowsTheEmptyStateThenTheStoredDocuments() {
        start(Intent(Intent.ACTION_MAIN))
        // The empty state shows first, before any row exists.
        settle { "No documents" in texts() }
        val database = component.databaseProvider.get()
        runBlocking {
            // The flags ask for a writable connection inside a transaction. The rows must then
            // reach the screen without any further call.
            performSuspending(database, false, true) { c ->
                database.documentDao().tagCache.insert(c, NoteRecord("a", "Train ticket", 100, 0, false, null, "", null, null, ""))
                database.documentDao().tagCache.insert(c, NoteRecord("b", "Insurance card", 200, 1, false, null, "", null, null, ""))
            }
        }
        settle { "Train ticket" in texts() && "Insurance card" in texts() }
        assertFalse("No documents" in texts())
    }

    @Test
    fun aDocumentWhoseArchiveDateHasComeIsArchivedWithoutATap() {
        val database = component.databaseProvider.get()
        runBlocking {
            // The sixth value is a time one minute before now. Starting the activity is the only
            // action, yet the document must become archived.
            performSuspending(database, false, true) { c ->
                database.documentDao().tagCache.insert(c, NoteRecord("a", "Train ticket", 100, 0, false, System.currentTimeMillis() - 60_000, "", null, null, ""))
            }
        }
        start(Intent(Intent.ACTION_MAIN))
        settle { runBlocking { store.items.first() }.single().archived }
    }

    @Test
    fun theCardsShowTheirDocumentsFirstPages() {
        // Two PDFs, of one and two pages, arrive through a share of several streams.
        start(Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(SharedFiles.pdf("a.pdf", 1), SharedFiles.pdf("b.pdf", 2))))
        waitFor(listOf("a", "b"))
        // Exactly two nodes must carry the First page description, one per card.
        settle { nodes().count { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("First page") } == 2 }
    }

    @Test
    fun aStoredTagShowsTheTagFilter() {
        val database = component.databaseProvider.get()
        // Only a tag is inserted and no document exists, yet the tag filter must appear.
        runBlocking { performSuspending(database, false, true) { database.tagDao().insertAdapter.insertAndReturnId(it, TagEntity(0, "Travel", null)) } }
        start(Intent(Intent.ACTION_MAIN))
        settle { nodes().any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Filter by tag") == true } }
    }

    /**
     * Delegates to the top-level control with this test's roots.
     */
    private fun control(text: String, index: Int = 0, action: SemanticsPropertyKey<*> = SemanticsActions.OnClick) = control(roots, text, index, action)

    /**
     * Calls the found node's click action directly; it throws if the action has no lambda.
     */
    private fun click(text: String, index: Int = 0) = control(text, index).config[SemanticsActions.OnClick].action!!()

    /** Frames run as settle advances the clock (as in the start command): an open menu's animation would otherwise keep the looper busy. */
    private fun withMenus() = ShadowChoreographer.setPaused(true)

    private fun twoDocuments() {
        // Frames are paused before the activity starts, so even its first frames wait for settle.
        withMenus()
        start(Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(SharedFiles.pdf("a.pdf", 1), SharedFiles.pdf("b.pdf", 2))))
        // The store lists both documents before the cards are composed, so the screen is checked
        // separately.
        waitFor(listOf("a", "b"))
        settle { "a" in texts() && "b" in texts() }
    }

    private fun manageTags() {
        twoDocuments()
        // With two cards on screen, the third More options match opens the list's own menu, which
        // holds Manage tags.
        click("More options", 2)
        settle { "Manage tags" in texts() }
        click("Manage tags")
        settle { "Tag name" in texts() }
    }

    @Test
    fun aTagMadeInManageTagsTagsADocumentAndFiltersTheList() {
        manageTags()
        // An empty name is no tag: Save stays disabled until a name is typed.
        assertTrue(SemanticsProperties.Disabled in control("Save").config)
        // Types into the first node that accepts text, the tag name field.
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Travel"))
        settle { SemanticsProperties.Disabled !in control("Save").config }
        click("Save")
        settle { "Travel" in texts() }
        // OK closes the manage dialog, after which its Tag name field is gone.
        click("OK")
        settle { "Tag name" !in texts() }
        // A long click on a's card starts selection with a selected.
        control("a", action = SemanticsActions.OnLongClick).config[SemanticsActions.OnLongClick].action!!()
        settle { "Select documents" in texts() }
        click("Tags")
        settle { "Travel" in texts() }
        click("Travel")
        // One round with no condition, so the tick reaches the composition before Save.
        settle { true }
        // The second Save match, counting from the newest window.
        click("Save", 1)
        // Passes only once the stored a carries exactly the one tag Travel.
        settle { runBlocking { store.items.first() }.single { it.name == "a" }.tags.map { it.name } == listOf("Travel") }
        click("Filter by tag")
        settle { "Travel" in texts() }
        // Choosing Travel in the filter must hide b, which has no tag, and keep a.
        click("Travel")
        settle { "b" !in texts() && "a" in texts() }
    }

    /** The state of the check box row that shows [text]. */
    private fun toggle(text: String): ToggleableState {
        // Collects the texts of the node and all its descendants, so a row is found even when a
        // child holds its label.
        fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
        // The first node with a toggleable state whose texts include [text]; throws if there is
        // none.
        return nodes().first { SemanticsProperties.ToggleableState in it.config && text in texts(it) }.config[SemanticsProperties.ToggleableState]
    }

    @Test
    fun aTagOnOneOfTwoSelectedDocumentsIsIndeterminateAndATapAssignsOrRemovesItForBoth() {
        val database = component.databaseProvider.get()
        // Room returns the new tag's id, used below for the link row.
        val tag = runBlocking { performSuspending(database, false, true) { database.tagDao().insertAdapter.insertAndReturnId(it, TagEntity(0, "Travel", null)) } }
        twoDocuments()
        val a = runBlocking { store.items.first() }.single { it.name == "a" }.id
        // Tags a alone through the DAO, bypassing the screen.
        runBlocking { database.tagDao().save(listOf(TagRef(a, tag))) }
        fun tagged() = runBlocking { store.items.first() }.filter { it.tags.any { t -> t.name == "Travel" } }.map { it.name }.sorted()
        settle { tagged() == listOf("a") }
        // Selects a by long click and b by tap, then opens the tag dialog for both.
        fun bothTags() {
            control("a", action = SemanticsActions.OnLongClick).config[SemanticsActions.OnLongClick].action!!()
            settle { "Select documents" in texts() }
            click("b")
            click("Tags")
            settle { "Travel" in texts() }
        }
        bothTags()
        // Only one of the two selected documents has the tag, hence Indeterminate. A tap turns it
        // On, and Save adds the tag to b as well.
        assertEquals(ToggleableState.Indeterminate, toggle("Travel"))
        click("Travel")
        settle { toggle("Travel") == ToggleableState.On }
        click("Save", 1)
        settle { tagged() == listOf("a", "b") }
        bothTags()
        // Both documents now have the tag, so it shows On. A tap turns it Off, and Save removes it
        // from both.
        assertEquals(ToggleableState.On, toggle("Travel"))
        click("Travel")
        settle { toggle("Travel") == ToggleableState.Off }
        click("Save", 1)
        settle { tagged().isEmpty() }
    }

    @Test
    fun aTagsIconIsChosenFromItsMenu() {
        manageTags()
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Travel"))
        click("Tag icon")
        settle { "Health" in texts() }
        click("Health")
        // The icon menu has closed once Health is no longer shown.
        settle { "Health" !in texts() }
        click("Save")
        val database = component.databaseProvider.get()
        // Reads every row of the tags table straight through SQLite; the sequence stops at the
        // first moveToNext that fails.
        fun icons() = database.openHelper.readableDatabase.query("SELECT name, icon FROM tags").use { c ->
            generateSequence { c.takeIf { it.moveToNext() }?.let { it.getString(0) to it.getString(1) } }.toList()
        }
        // The stored icon is the text HEALTH, not the shown label Health, and the Travel row is
        // the only one.
        settle { icons() == listOf("Travel" to "HEALTH") }
    }

    @Test
    fun twoSelectedDocumentsAreDeleted() {
        withMenus()
        start(Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(SharedFiles.pdf("a.pdf", 1), SharedFiles.pdf("b.pdf", 2), SharedFiles.pdf("c.pdf", 3))))
        waitFor(listOf("a", "b", "c"))
        settle { "a" in texts() && "b" in texts() }
        // Selects a, then b joins with a tap. More options at index 0 is then the selection's
        // menu.
        control("a", action = SemanticsActions.OnLongClick).config[SemanticsActions.OnLongClick].action!!()
        settle { "Select documents" in texts() }
        click("b")
        click("More options")
        settle { "Delete" in texts() }
        // This Delete is the menu entry.
        click("Delete")
        settle { "Delete 2 documents?" in texts() }
        // This Delete hits the confirmation dialog, which control reaches first because it
        // searches the newest window first.
        click("Delete")
        // c, never selected, is the only document left.
        waitFor(listOf("c"))
    }

    /** The cards' names in the order shown. */
    private fun shown(vararg names: String) = texts().filter { it in names }

    @Test
    fun theManualOrderIsByPositionThenNewestAndMoveDownStoresIt() {
        // Manual order with its explanation already marked as seen, so no hint covers the list.
        runBlocking { component.settingsProvider.get().update { it.copy(sortOrder = SortOrder.MANUAL, manualSortExplained = true) } }
        val database = component.databaseProvider.get()
        runBlocking {
            performSuspending(database, false, true) { c ->
                listOf(NoteRecord("a", "a", 100, 0, false, null, "", null, null, ""), NoteRecord("b", "b", 200, 0, false, null, "", null, null, ""),
                    NoteRecord("c", "c", 300, 1, false, null, "", null, null, "")).forEach { database.documentDao().tagCache.insert(c, it) }
            }
        }
        withMenus()
        start(Intent(Intent.ACTION_MAIN))
        // Position first, then the newest import first (ComparatorChain kind 0).
        settle { shown("a", "b", "c") == listOf("b", "a", "c") }
        // The first card offering Move down is b, the top card. Moving it below a gives a, b, c.
        nodes().first { node -> node.config.getOrNull(SemanticsActions.CustomActions)?.any { it.label == "Move down" } == true }
            .config[SemanticsActions.CustomActions].first { it.label == "Move down" }.action()
        // The store's own list comes in the new order.
        settle { runBlocking { store.items.first() }.map { it.name } == listOf("a", "b", "c") }
        settle { shown("a", "b", "c") == listOf("a", "b", "c") }
    }

    @Test
    fun aCardDraggedByItsHandleMovesThroughTheReorderLibraryAndIsStored() {
        runBlocking { component.settingsProvider.get().update { it.copy(sortOrder = SortOrder.MANUAL, manualSortExplained = true) } }
        val database = component.databaseProvider.get()
        runBlocking {
            performSuspending(database, false, true) { c ->
                listOf(NoteRecord("a", "a", 100, 0, false, null, "", null, null, ""), NoteRecord("b", "b", 200, 1, false, null, "", null, null, ""),
                    NoteRecord("c", "c", 300, 2, false, null, "", null, null, "")).forEach { database.documentDao().tagCache.insert(c, it) }
            }
        }
        start(Intent(Intent.ACTION_MAIN))
        // Here the fourth values 0, 1 and 2 give a, b, c.
        settle { shown("a", "b", "c") == listOf("a", "b", "c") }
        // The handle is the card's first icon (8 + 24 dp), left of the name (12 dp further).
        val root = roots.first { it.view.isAttachedToWindow }
        // Uses the unmerged tree of the first attached root, so each name is its own node with its
        // own bounds.
        fun bounds(text: String) = all(root.semanticsOwner.unmergedRootSemanticsNode)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.map(AnnotatedString::text) == listOf(text) }.boundsInRoot
        val name = bounds("a")
        // The pitch from one card to the next, in pixels.
        val step = bounds("b").center.y - name.center.y
        val view = root.view
        // With that layout the name starts 44 dp into the card, so x lands at 20 dp, the middle of
        // the handle's 8 to 32 dp span.
        val x = name.left - 24 * view.resources.displayMetrics.density
        // One down time shared by every event of the gesture.
        val down = android.os.SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0))
            // One 16 ms frame of looper time after each event.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        // Twenty moves carry the pointer 1.5 card pitches down, 0.075 pitch at a time. That passes
        // b's centre but stops short of c's, and releasing there must leave b, a, c.
        touch(android.view.MotionEvent.ACTION_DOWN, name.center.y)
        (1..20).forEach { touch(android.view.MotionEvent.ACTION_MOVE, name.center.y + step * 1.5f * it / 20) }
        touch(android.view.MotionEvent.ACTION_UP, name.center.y + step * 1.5f)
        // Checked in the order of the stored positions before the screen is checked.
        settle { runBlocking { store.items.first() }.sortedBy { it.position }.map { it.name } == listOf("b", "a", "c") }
        settle { shown("a", "b", "c") == listOf("b", "a", "c") }
    }

    @Test
    fun theListSortedByHandExplainsItOnceFromTheSettings() {
        val settings = component.settingsProvider.get()
        start(Intent(Intent.ACTION_MAIN))
        settle { "No documents" in texts() }
        // Manual order without manualSortExplained brings up the hint over the empty list.
        runBlocking { settings.update { it.copy(sortOrder = SortOrder.MANUAL) } }
        settle { "Drag a document by its handle to move it" in texts() }
        click("Got it")
        // Got it must set the flag in settings, and then the hint goes away.
        settle { runBlocking { settings.settings.first() }.manualSortExplained }
        settle { "Drag a document by its handle to move it" !in texts() }
    }

    @Test
    fun aCardsMenuArchivesDeletesAndDatesItsDocument() {
        twoDocuments()
        // Index 1 is a's card menu, as the archived check that follows shows.
        click("More options", 1)
        settle { "Archive" in texts() }
        click("Archive")
        settle { runBlocking { store.items.first() }.single { it.name == "a" }.archived }
        // The card's menu, opened again, now offers Unarchive. Delete from it asks about one
        // document.
        click("More options", 1)
        settle { "Unarchive" in texts() }
        click("Delete")
        settle { "Delete 1 document?" in texts() }
        click("Delete")
        waitFor(listOf("b"))
        // With a gone, b's card menu is now the first match.
        click("More options", 0)
        settle { "Set archive date" in texts() }
        click("Set archive date")
        settle { "Select date" in texts() }
        // The picker opens on today, whose start has passed: the auto-archive archives b by that date and clears it.
        click("OK")
        settle { runBlocking { store.items.first() }.single().let { it.archived && it.archiveAt == null } }
    }

    /** How the date picker names [date]'s cell. */
    private fun dayLabel(date: LocalDate) = date.format(DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.US))

    /** Taps [date] in the date picker on screen, turning to the next month where the picker shows another. */
    private fun pick(date: LocalDate) {
        // For example, 17 May 2031 is labelled Saturday, May 17, 2031. Locale.US keeps the names
        // English whatever the default locale is.
        val label = dayLabel(date)
        settle { "Select date" in texts() }
        // Only one month is turned, so [date] must lie in the shown month or the next.
        if (label !in texts()) click("Change to next month")
        settle { label in texts() }
        click(label)
        // One round so the tapped cell is selected before OK.
        settle { true }
        click("OK")
    }

    /**
     * Trigger time of the earliest alarm held by Robolectric's AlarmManager, or null when none is
     * set.
     */
    private fun nextAlarm() = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()?.triggerAtMs

    /**
     * Midnight at the start of [date] in the current default zone, which the Tokyo test changes.
     */
    private fun startOf(date: LocalDate) = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Test
    fun aReminderOrArchiveDateSetFromACardsMenuArmsItsAlarm() {
        // Every date here is counted from today, so each lies in the picker's month or the next.
        val tomorrow = LocalDate.now().plusDays(1)
        twoDocuments()
        click("More options", 1)
        settle { "Set reminder" in texts() }
        click("Set reminder")
        pick(tomorrow)
        settle { runBlocking { store.items.first() }.single { it.name == "a" }.reminder?.date == tomorrow }
        // The alarm is set for the start of the reminder's day.
        settle { nextAlarm() == startOf(tomorrow) }
        // Moved to a later day, the alarm moves with it.
        click("More options", 1)
        settle { "Set reminder" in texts() }
        click("Set reminder")
        pick(tomorrow.plusDays(2))
        settle { nextAlarm() == startOf(tomorrow.plusDays(2)) }
        // An archive date before it arms the alarm for that day.
        click("More options", 0)
        settle { "Set archive date" in texts() }
        click("Set archive date")
        // a's reminder is now at today + 3 and b's archive date at today + 2, so the earliest
        // alarm moves to today + 2.
        pick(tomorrow.plusDays(1))
        settle { nextAlarm() == startOf(tomorrow.plusDays(1)) }
    }

    @Test
    fun anArchiveDateOpensOnItsOwnDayEastOfUtc() {
        val zone = TimeZone.getDefault()
        // Tokyo is nine hours ahead of UTC. The default zone is JVM-wide, hence the restore in
        // finally.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
        try {
            // Two days ahead, which lies within the picker's month or the next.
            val day = LocalDate.now().plusDays(2)
            twoDocuments()
            click("More options", 0)
            settle { "Set archive date" in texts() }
            click("Set archive date")
            pick(day)
            // Stored as Tokyo midnight of that day, which is 15:00 UTC on the day before.
            settle { runBlocking { store.items.first() }.any { it.archiveAt == startOf(day) } }
            click("More options", 0)
            settle { "Set archive date" in texts() }
            click("Set archive date")
            // The stored day is the one selected, not the UTC day before it.
            val label = dayLabel(day)
            // The reopened picker must mark that day's cell as selected.
            settle { nodes().any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } && node.config.getOrNull(SemanticsProperties.Selected) == true } }
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun theListMenusExportHandsOnEveryListedDocument() {
        twoDocuments()
        click("More options", 2)
        settle { "Export" in texts() }
        click("Export")
        settle { "Export" !in texts() }
        // Drains every activity started so far. Each one wraps the real intent in EXTRA_INTENT.
        val exported = generateSequence { shadowOf(started.last().get()).nextStartedActivity }
            .map { it.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!! }.toList()
        assertEquals(listOf(Intent.ACTION_VIEW, Intent.ACTION_VIEW), exported.map { it.action })
        // One VIEW intent per stored document, each URI ending in that document's id.
        assertEquals(runBlocking { store.items.first() }.map { it.id }.toSet(), exported.map { it.data!!.lastPathSegment }.toSet())
    }

    @Test
    fun theListMenusHelpOpensTheHelpPageAndBackTheList() {
        twoDocuments()
        click("More options", 2)
        settle { "Help" in texts() }
        click("Help")
        // The help page's long description comes from the app's resources; while it shows, card a
        // must be gone.
        val help = app.getString(R.string.help_menu_item_long_description)
        settle { help in texts() && "a" !in texts() }
        // Back goes through the activity's dispatcher, as a system back would.
        started.last().get().onBackPressedDispatcher.onBackPressed()
        settle { "a" in texts() && help !in texts() }
    }

    @Test
    fun shareAndExportHandEachSelectedDocumentToOtherApps() {
        withMenus()
        val activity = start(Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(SharedFiles.pdf("a.pdf", 1), SharedFiles.pdf("b.pdf", 2))))
        waitFor(listOf("a", "b"))
        settle { "a" in texts() && "b" in texts() }
        control("a", action = SemanticsActions.OnLongClick).config[SemanticsActions.OnLongClick].action!!()
        settle { "Select documents" in texts() }
        click("b")
        // Each call drains the started activities, so the second call sees only those of Export.
        fun chosen(): List<Intent> = generateSequence { shadowOf(activity.get()).nextStartedActivity }
            .map { it.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!! }.toList()
        // This local pick takes a menu entry and hides the date-picking pick inside this test.
        fun pick(entry: String) {
            click("More options")
            settle { entry in texts() }
            click(entry)
            settle { entry !in texts() }
        }
        pick("Share")
        val ids = runBlocking { store.items.first() }.map { it.id }.toSet()
        val shared = chosen()
        assertEquals(listOf(Intent.ACTION_SEND, Intent.ACTION_SEND), shared.map { it.action })
        // Each shared stream's last path segment is a stored document's id.
        assertEquals(ids, shared.map { it.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.lastPathSegment }.toSet())
        pick("Export")
        assertEquals(listOf(Intent.ACTION_VIEW, Intent.ACTION_VIEW), chosen().map { it.action })
    }

    @Test
    fun sharedAndViewedPdfsAreAdded() {
        val activity = start(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, SharedFiles.pdf("ticket.pdf", 1)))
        waitFor(listOf("ticket"))
        val two = arrayListOf(SharedFiles.pdf("a.pdf", 2), SharedFiles.pdf("b.pdf", 3))
        // newIntent hands the running activity a fresh share.
        activity.newIntent(Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, two))
        waitFor(listOf("a", "b", "ticket"))
        // A VIEW intent carries its PDF as data rather than as an extra.
        activity.newIntent(Intent(Intent.ACTION_VIEW, SharedFiles.pdf("c.pdf", 4)))
        waitFor(listOf("a", "b", "c", "ticket"))
    }

    @Test
    fun fileUrisAreTurnedAway() {
        // d.pdf is never written. Its file: URI, both in the share and as VIEW data, adds nothing,
        // while e.pdf from the same share is stored.
        val file = Uri.fromFile(File(SharedFiles.dir, "d.pdf"))
        val shared = arrayListOf(file, SharedFiles.pdf("e.pdf", 1))
        val activity = start(Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, shared))
        activity.newIntent(Intent(Intent.ACTION_VIEW, file))
        waitFor(listOf("e"))
        // A further second of looper time, then the names are read again, so a late import would
        // show up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("e"), names())
    }

    @Test
    fun aPasswordProtectedPdfImportsWithItsPassword() {
        start(Intent(Intent.ACTION_VIEW, SharedFiles.pdf("locked.pdf", 1, "right")))
        settle { "locked is protected with a password." in texts() }
        // Types into the password field, the first node that takes text.
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("right"))
        settle { true }
        // Found by exact text and clicked through its own action rather than through control.
        nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "OK" } == true }
            .config[SemanticsActions.OnClick].action!!()
        waitFor(listOf("locked"))
    }

    @Test
    fun openDocumentOpensItsDetail() {
        val activity = start(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, SharedFiles.pdf("ticket.pdf", 1)))
        waitFor(listOf("ticket"))
        val id = runBlocking { store.items.first() }.single().id
        // A single shared document opens at once; back shows the list.
        val vm = activity.get().getViewModel()
        settle { vm.detailShown }
        activity.get().onBackPressedDispatcher.onBackPressed()
        settle { !vm.detailShown && "ticket" in texts() }
        // The open-document action with documentId names the stored document and opens its detail
        // again.
        activity.newIntent(Intent("me.example.pdfwallet.OPEN_DOCUMENT").putExtra("documentId", id))
        settle { vm.detailShown }
    }

    @Test
    fun settingsReachTheWindow() {
        val activity = start(Intent(Intent.ACTION_MAIN)).get()
        runBlocking { component.settingsProvider.get().update { it.copy(preventScreenshots = true, showWhenLocked = true) } }
        // Kotlin applies the infix and before !=, so this tests that FLAG_SECURE is set on the
        // window. showWhenLocked is then read from the shadow activity.
        settle { activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0 }
        assertTrue(shadowOf(activity).showWhenLocked)
    }

    @Test
    fun theAppLockFollowsItsTimeout() {
        // A one-minute timeout with authentication required, set before start so the app opens
        // locked.
        runBlocking { component.settingsProvider.get().update { it.copy(requireAuthentication = true, lockTimeout = LockTimeout.ONE_MINUTE) } }
        val activity = start(Intent(Intent.ACTION_MAIN))
        // dispatcherHolder carries the lock: unlock opens it, and locked reports it as state.
        val tracker = activity.get().getViewModel().dispatcherHolder
        // Locked at start: the lock screen covers the list until the app is unlocked.
        settle { "The app is locked" in texts() }
        tracker.unlock()
        settle { "The app is locked" !in texts() && "Documents" in texts() }
        // Touched after 50 s, so still open 50 s later; locked once a minute passes untouched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50))
        activity.get().onUserInteraction()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50))
        // 50 s since the touch and 100 s since unlocking, the app is still open.
        assertFalse(tracker.locked.value)
        // settle advances 50 ms a round, so the lock should arrive about 10 s of looper time
        // later.
        settle { tracker.locked.value }
        // Away for less than the timeout: still open when back.
        tracker.unlock()
        activity.pause().stop()
        // 30 s of looper time while stopped, half the timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        activity.start().resume()
        // Checked right after resume, without settle.
        assertFalse(tracker.locked.value)
    }
}

/** The [index]th control (newest window first) that shows [text] or has it as its description, as the start command finds it. */
fun control(roots: List<ViewRootForTest>, text: String, index: Int = 0, action: SemanticsPropertyKey<*> = SemanticsActions.OnClick): SemanticsNode {
    // Pre-order walk over the unmerged tree, where each text sits on its own node.
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
    // Searches the newest root first, skips detached windows and lays each root out before reading
    // it. A node matches when one of its texts or descriptions equals [text]. It is then replaced
    // by the nearest node up from it, itself included, that has [action]. Two matches under one
    // clickable count twice toward [index]. With no such node, NoSuchElementException is thrown,
    // and with too few matches the [index] lookup throws.
    return roots.asReversed().filter { it.view.isAttachedToWindow }
        .flatMap { it.measureAndLayoutForTest(); all(it.semanticsOwner.unmergedRootSemanticsNode) }
        .filter { (it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) + it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).contains(text) }
        .map { node -> generateSequence(node) { it.parent }.first { action in it.config } }[index]
}
