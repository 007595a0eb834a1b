/*
 * Tests the widget configuration activity as a launcher starts it for a new widget id. configure
 * registers a provider, binds the id to it, starts the activity and records its controller so
 * finish can close it after each test. storeDocument writes a file and a database row for a
 * document. await runs the main looper in short steps until a condition holds, while background
 * work goes on. textNodes and click find Compose semantics nodes by their text.
 */
package me.raltenor.pdfwallet

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.room.util.performSuspending
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import kotlinx.coroutines.runBlocking
import me.raltenor.pdfwallet.widget.DocumentWidgetProvider
import me.raltenor.pdfwallet.widget.WidgetConfigActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import unnamed.AppComponent
import unnamed.CacheRegistry
import unnamed.NoteRecord

/** The widget configuration screen, started by the launcher with the id of a new widget. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetConfigTest {
    private val app = ApplicationProvider.getApplicationContext<PdfDocketApplication>()
    private val component = app.generatedComponent() as AppComponent
    private val manager = AppWidgetManager.getInstance(app)
    private val started = mutableListOf<ActivityController<WidgetConfigActivity>>()

    /** Closes the screens and lets their last frames run, so no composition waits in this sandbox for later tests. */
    @After
    fun finish() {
        started.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun storeDocument(id: String, name: String) = runBlocking {
        // The file holds plain text, not a PDF; only theListedDocumentsShowTheirFirstPages
        // replaces it with a real one.
        component.documentStoreProvider.get().create(id).writeText("not a PDF")
        performSuspending(component.databaseProvider.get(), false, true) { c ->
            component.databaseProvider.get().documentDao().tagCache.insert(c, NoteRecord(id, name, 100, 0, false, null, "", null, null, ""))
        }
    }

    private fun configure(appWidgetId: Int, provider: Class<*> = DocumentWidgetProvider::class.java): ActivityController<WidgetConfigActivity> {
        shadowOf(manager).addInstalledProvider(AppWidgetProviderInfo().apply { this.provider = ComponentName(app, provider) })
        shadowOf(manager).bindAppWidgetId(appWidgetId, ComponentName(app, provider))
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(app, WidgetConfigActivity::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // setup() takes the activity through create, start and resume, so the screen is composed
        // when this returns.
        return Robolectric.buildActivity(WidgetConfigActivity::class.java, intent).setup().also { started += it }
    }

    /** Runs the main looper (and its frames) until [done], letting the database and settings work go on. */
    private fun await(what: String, done: () -> Boolean) {
        // 300 rounds of 20 ms looper time and a 20 ms sleep, so a condition that never holds fails
        // after about 12 seconds.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("no $what")
    }

    /**
     * Pairs the result code with the widget id from the result intent: -1 if the intent lacks the
     * extra, null if no result intent was set.
     */
    private fun Activity.result() = shadowOf(this).resultCode to shadowOf(this).resultIntent?.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)

    /** The composition's nodes that show a text. */
    private fun textNodes(activity: Activity): Map<String, SemanticsNode> {
        fun root(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        val out = mutableMapOf<String, SemanticsNode>()
        fun walk(node: SemanticsNode) {
            // A text shown by several nodes keeps the node walked last.
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out[it.text] = node }
            node.children.forEach(::walk)
        }
        root(activity.window.decorView)?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    /** Clicks the clickable node around the text. */
    private fun click(activity: Activity, text: String) {
        // getValue throws when no node shows the text; the loop then climbs to the nearest
        // ancestor with a click action, and !! fails if none has one.
        var node: SemanticsNode? = textNodes(activity).getValue(text)
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun pickingADocumentShowsItInTheWidget() {
        storeDocument("doc1", "Boarding pass")
        storeDocument("doc2", "Ticket")
        val activity = configure(100).get()
        await("document list") { textNodes(activity).keys.containsAll(listOf("Boarding pass", "Ticket")) }
        // Before any pick the result is already cancelled with the widget id, so a screen left
        // early reports a cancelled widget.
        assertEquals(Activity.RESULT_CANCELED to 100, activity.result())

        click(activity, "Ticket")
        await("finish") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK to 100, activity.result())
        // The pick is stored under the widget id as a string key.
        assertEquals("doc2", component.widgetsProvider.get().preferences.getString("100", null))
        val title = shadowOf(manager).getViewFor(100).findViewById<TextView>(R.id.widget_title)!!.text
        assertTrue("widget shows $title", title.startsWith("Ticket"))
    }

    @Test
    fun theListedDocumentsShowTheirFirstPages() {
        // An id of its own: the thumbnails' cache is the process's, which the other tests' widgets read too.
        storeDocument("pages1", "Boarding pass")
        // The stored file is overwritten with a one-page PDF so there is a first page to render.
        PDDocument().use { it.addPage(PDPage()); it.save(component.documentStoreProvider.get().create("pages1")) }
        val cache = CacheRegistry.primaryCache.value
        // Removing the entry first ensures the thumbnail awaited below is made by this screen.
        cache.remove("thumb-pages1")
        val activity = configure(102).get()
        await("document list") { "Boarding pass" in textNodes(activity) }
        await("thumbnail") { cache.get("thumb-pages1") != null }
        // The thumbnail must be at most 384 pixels wide; removing it keeps it from other tests
        // that read the same cache.
        assertTrue(cache.remove("thumb-pages1")!!.width <= 384)
    }

    @Test
    fun backingOutLeavesTheWidgetCancelled() {
        val activity = configure(101).get()
        await("content") { textNodes(activity).isNotEmpty() }
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED to 101, activity.result())
        // Nothing is stored under key "101", so backing out chooses no document.
        assertEquals(null, component.widgetsProvider.get().preferences.getString("101", null))
    }

    @Test
    fun whileTheAppIsLockedTheDocumentsWaitForTheUnlock() {
        storeDocument("doc1", "Boarding pass")
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(
            app.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(true)
        // Both settings are set before the screen starts, so it opens locked and with FLAG_SECURE
        // on its window.
        runBlocking { component.settingsProvider.get().update { it.copy(requireAuthentication = true, preventScreenshots = true) } }
        val activity = configure(103).get()
        await("lock screen") { "Unlock" in textNodes(activity) }
        assertTrue("Boarding pass" !in textNodes(activity))
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)

        // The unlock waits for the user's fingerprint.
        click(activity, "Unlock")
        // After the tap on Unlock the list stays hidden until the prompt reports success.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("Boarding pass" !in textNodes(activity))
        org.robolectric.shadows.ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        await("document list") { "Boarding pass" in textNodes(activity) }
        await("unlocked app") { !component.lockProvider.get().locked.value }
    }

    @Test
    fun anotherProvidersWidgetFinishesAtOnce() {
        // Activity is registered as the provider, so the widget id belongs to a provider other
        // than DocumentWidgetProvider; the screen finishes during setup with a cancelled result.
        val activity = configure(102, Activity::class.java).get()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED to 102, activity.result())
    }
}
