/*
 * Robolectric tests that drive the document widget provider through real broadcasts. Each test
 * stores documents as a PDF file plus a database row, binds widget ids in the shadow
 * AppWidgetManager, and maps each id to a document in the widget preferences. It then broadcasts
 * and runs the main looper. The rendered view may arrive only after the broadcast returns, so
 * checks poll the shadow's view through awaitView. All tests share the application component's
 * database, document store and widget preferences.
 */
package me.raltenor.pdfwallet

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.room.util.performSuspending
import androidx.test.core.app.ApplicationProvider
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import java.io.File
import kotlinx.coroutines.runBlocking
import me.raltenor.pdfwallet.widget.DocumentWidgetProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.AppComponent
import unnamed.NoteRecord

/**
 * Native graphics mode gives bitmaps real pixel data, which the centre-pixel check needs.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetTest {
    private val app = ApplicationProvider.getApplicationContext<PdfDocketApplication>()
    private val component = app.generatedComponent() as AppComponent
    private val manager = AppWidgetManager.getInstance(app)
    /**
     * Every widget binding and every broadcast targets this provider explicitly.
     */
    private val provider = ComponentName(app, DocumentWidgetProvider::class.java)

    /**
     * Binds each argument as text at its 1-based position and steps the statement once, on a
     * writable connection inside a transaction.
     */
    private fun sql(sql: String, vararg args: String) = runBlocking {
        performSuspending(component.databaseProvider.get(), false, true) { c ->
            c.prepare(sql).use { statement -> args.forEachIndexed { i, arg -> statement.bindText(i + 1, arg) }; statement.step() }
        }
    }

    /** A one-page PDF filled blue, stored as the app stores an imported document. */
    private fun storeDocument(id: String, name: String, chosenBarcodes: String = "") {
        // The 200 x 300 page is filled edge to edge, so any point of its thumbnail is blue and
        // never white.
        PDDocument().use { pdf ->
            val page = PDPage(PDRectangle(200f, 300f)).also(pdf::addPage)
            PDPageContentStream(pdf, page).use { it.setNonStrokingColor(0.1f, 0.2f, 0.8f); it.addRect(0f, 0f, 200f, 300f); it.fill() }
            pdf.save(component.documentStoreProvider.get().create(id))
        }
        runBlocking {
            // Only the id, name and chosenBarcodes vary between tests; the last column holds the
            // chosen barcode tags.
            performSuspending(component.databaseProvider.get(), false, true) { c ->
                component.databaseProvider.get().documentDao().tagCache.insert(c, NoteRecord(id, name, 100, 0, false, null, "", null, null, chosenBarcodes))
            }
        }
    }

    /**
     * Ids count up from 100 by position: ("a", "b", "c", null) gives 100 to 103. A null binds the
     * id with no preference entry, and commit() writes the entry before the provider runs.
     */
    private fun placeWidgets(vararg documentIds: String?): IntArray = documentIds.mapIndexed { i, documentId ->
        val appWidgetId = 100 + i
        shadowOf(manager).bindAppWidgetId(appWidgetId, provider)
        documentId?.let { component.widgetsProvider.get().preferences.edit().putString("$appWidgetId", it).commit() }
        appWidgetId
    }.toIntArray()

    /**
     * Idling the main looper delivers the broadcast to the provider before this returns.
     */
    private fun broadcast(action: String, extras: Intent.() -> Unit) {
        app.sendBroadcast(Intent(action).setComponent(provider).apply(extras))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun update(vararg appWidgetIds: Int) =
        broadcast(AppWidgetManager.ACTION_APPWIDGET_UPDATE) { putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds) }

    /**
     * Null until a view has been pushed for that id.
     */
    private fun title(appWidgetId: Int) =
        shadowOf(manager).getViewFor(appWidgetId)?.findViewById<TextView>(R.id.widget_title)?.text?.toString()

    /**
     * Polls up to 500 times, 20 ms apart, running meanwhile each round. It matches by prefix, so
     * "New name 3" satisfies "New name". On timeout it reports the title last shown.
     */
    private fun awaitView(appWidgetId: Int, title: String, meanwhile: () -> Unit = {}): View {
        repeat(500) {
            meanwhile()
            shadowOf(Looper.getMainLooper()).idle()
            if (title(appWidgetId)?.startsWith(title) == true) return shadowOf(manager).getViewFor(appWidgetId)
            Thread.sleep(20)
        }
        throw AssertionError("widget $appWidgetId shows ${title(appWidgetId)}, not $title")
    }

    /** The one image view shown, and its bitmap. */
    private fun View.shownImage(): Pair<Int, Bitmap?> {
        // single() fails unless exactly one of the three image views is visible.
        val shown = listOf(R.id.widget_qr, R.id.widget_thumbnail_fill, R.id.widget_thumbnail)
            .single { findViewById<View>(it)!!.visibility == View.VISIBLE }
        return shown to (findViewById<ImageView>(shown)!!.drawable as? BitmapDrawable)?.bitmap
    }

    @Test
    fun updateShowsTheDocumentAndOpensIt() {
        storeDocument("doc1", "Boarding pass")
        val (stored, missing) = placeWidgets("doc1", "gone").toList()
        // Both ids go in one update broadcast, the second with no stored document.
        update(stored, missing)

        val view = awaitView(stored, "Boarding pass")
        val (imageView, image) = view.shownImage()
        assertEquals(R.id.widget_thumbnail_fill, imageView)
        // -1 is opaque white, so a drawn blue page must differ at the centre.
        assertTrue(image != null && image.getPixel(image.width / 2, image.height / 2) != -1)
        view.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals("me.example.pdfwallet.OPEN_DOCUMENT", opened.action)
        assertEquals("doc1", opened.getStringExtra("documentId"))

        // "gone" has no database row, so its widget shows the missing text over the plain
        // thumbnail view.
        val missingView = awaitView(missing, app.getString(R.string.widget_document_missing))
        assertEquals(R.id.widget_thumbnail, missingView.shownImage().first)
    }

    @Test
    fun theChosenStoredBarcodePageIsShown() {
        storeDocument("doc1", "Ticket", chosenBarcodes = "p2")
        // Cached barcode images for doc1: 0.png is 30 x 20 and 1.png is 40 x 10.
        val dir = File(app.cacheDir, "barcodes/doc1").apply { mkdirs() }
        listOf(30 to 20, 40 to 10).forEachIndexed { i, (w, h) ->
            File(dir, "$i.png").outputStream().use { Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 0, it) }
        }
        // Made with the default search settings; p1 is preselected, p2 is the one chosen.
        File(dir, "index").writeText("869-ALL_PAGES-false\n2\n0 1 p1\n1 0 p2")
        val (appWidgetId) = placeWidgets("doc1")
        update(appWidgetId)

        val (imageView, image) = awaitView(appWidgetId, "Ticket").shownImage()
        assertEquals(R.id.widget_qr, imageView)
        // 40 x 10 is 1.png, the entry the index pairs with p2, rather than the preselected p1.
        assertEquals(40 to 10, image!!.width to image.height)
    }

    @Test
    fun deletingAndRestoringWidgetsMovesTheirDocuments() {
        val (deleted, old1, old2, restored) = placeWidgets("a", "b", "c", null).toList()
        // Deleting 100 drops its entry "a".
        broadcast(AppWidgetManager.ACTION_APPWIDGET_DELETED) { putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, deleted) }
        broadcast(AppWidgetManager.ACTION_APPWIDGET_RESTORED) {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_OLD_IDS, intArrayOf(old1, old2))
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(restored))
        }
        // Only the first old id's document moves to the restored id; old 102's "c" is gone too.
        assertEquals(mapOf("$restored" to "b"), component.widgetsProvider.get().preferences.all)
    }

    @Test
    fun aChangedDocumentRefreshesTheWidgetsShowingIt() {
        storeDocument("doc1", "Old name")
        val (showing, other) = placeWidgets("doc1", "gone").toList()
        // The startup task takes its first list as the baseline, so the name changes until a change is seen.
        var n = 0
        // A new name each round, so every poll writes a real change.
        awaitView(showing, "New name") { sql("UPDATE certificates SET name = ? WHERE id = 'doc1'", "New name ${n++}") }
        // No view was ever pushed to the widget showing the unchanged missing document.
        assertNull(title(other))
    }
}
