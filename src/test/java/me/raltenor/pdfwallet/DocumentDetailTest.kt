package me.raltenor.pdfwallet

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.WindowManager
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import dagger.hilt.EntryPoints
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import unnamed.AppComponent
import unnamed.BarcodeSearchMode

/** The document detail, opened through MainActivity as a user does. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocumentDetailTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val component = EntryPoints.get(app, AppComponent::class.java)
    private val store = component.documentStoreProvider.get()
    private val roots = mutableListOf<ViewRootForTest>()
    private lateinit var activity: ActivityController<MainActivity>

    init {
        ViewRootForTest.onViewCreatedCallback = { roots += it }
        shadowOf(app).grantPermissions(android.Manifest.permission.HIDE_OVERLAY_WINDOWS)
        SharedFiles.setUp(app)
        // Frames run as settle advances the clock: the scan's spinner and an open menu animate without end.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun finish() {
        activity.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ShadowChoreographer.setPaused(false)
    }

    private fun settle(steps: Int = 400, until: () -> Boolean) {
        repeat(steps) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return
            Thread.sleep(50)
        }
        error("timed out: ${texts()}")
    }

    private fun nodes(): List<SemanticsNode> = roots.filter { it.view.isAttachedToWindow }
        .onEach { it.measureAndLayoutForTest() }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    private fun texts() = nodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    private fun click(text: String) {
        settle { text in texts() }
        control(roots, text).config[SemanticsActions.OnClick].action!!()
    }

    /** Imports the PDF (shared alone, or with [more] at once) and opens its detail, within [steps] frames; returns its id. */
    private fun open(pdf: Uri, vararg more: Uri, steps: Int = 400): String {
        val intent = if (more.isEmpty()) Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, pdf)
            else Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(pdf, *more))
        activity = Robolectric.buildActivity(MainActivity::class.java, intent.setType("application/pdf")).setup()
        settle { runBlocking { store.items.first() }.size == 1 + more.size }
        val id = runBlocking { store.items.first() }.single { it.name == pdf.lastPathSegment!!.removeSuffix(".pdf") }.id
        reopen(id, steps)
        return id
    }

    private fun reopen(id: String, steps: Int = 400) {
        activity.newIntent(Intent("me.example.pdfwallet.OPEN_DOCUMENT").putExtra("documentId", id))
        // the list leaves once the detail's transition ends
        settle(steps) { "Barcodes" in texts() && "Documents" !in texts() }
    }

    private fun back() {
        activity.get().onBackPressedDispatcher.onBackPressed()
        settle { "Barcodes" !in texts() }
    }

    /** Waits for the document's barcode scan to be stored. */
    private fun scanned(id: String) = settle { runBlocking { component.thumbnailCacheProvider.get().getStored(id, BarcodeSearchMode.ALL_PAGES, false) } != null }

    private fun settings(change: (unnamed.CertificateState) -> unnamed.CertificateState) = runBlocking { component.settingsProvider.get().update(change) }

    @Test
    fun anOpenedDocumentShowsItsPages() {
        open(SharedFiles.pdf("pass.pdf", 1, qr = "PASS 1"))
        // the viewer's top bar names the document; its mode bar offers the PDF, its barcodes or both
        assertTrue(texts().containsAll(listOf("pass", "Barcodes", "Both", "PDF")))
        // the page is drawn: the code on it shows dark on the screen
        val view = activity.get().window.decorView
        settle {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
            (view.height / 4 until view.height * 3 / 4).sumOf { y -> (0 until view.width).count { x -> Color.luminance(bitmap.getPixel(x, y)) < 0.2f } } > 500
        }
    }

    @Test
    fun theViewModeBarShowsOnlyWhileItIsOn() {
        open(SharedFiles.pdf("letter.pdf", 1))
        settings { it.copy(showViewModeBar = false) }
        settle { "Both" !in texts() && "PDF" !in texts() }
    }

    /** The horizontal span of the dark pixels in the middle half of the screen (the QR code's width). */
    private fun darkSpan(): Int {
        val view = activity.get().window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        val xs = (view.height / 4 until view.height * 3 / 4).flatMap { y -> (0 until view.width).filter { x -> Color.luminance(bitmap.getPixel(x, y)) < 0.2f } }
        return if (xs.isEmpty()) 0 else xs.max() - xs.min() + 1
    }

    @Test
    fun fillWidthDrawsThePageAcrossTheScreen() {
        settings { it.copy(fillPdfWidth = true) }
        open(SharedFiles.pdf("pass.pdf", 1, qr = "PASS 1"))
        // the code is 126 of the page's 612 points wide: as wide a share of the screen's width
        val width = activity.get().window.decorView.width
        settle { darkSpan() in width * 120 / 612..width * 132 / 612 }
    }

    @Test
    fun generateNewBarcodeRedrawsAScannedCode() {
        val id = open(SharedFiles.pdf("ticket.pdf", 1, qr = "TICKET 4711"))
        scanned(id)
        settings { it.copy(generateNewBarcode = true) }
        click("Barcodes")
        // the open viewer scans again: the code is redrawn (400 px square, where the cut-out is a piece of the page)
        settle { runBlocking { component.thumbnailCacheProvider.get().getStored(id, BarcodeSearchMode.ALL_PAGES, true) }?.found?.map { (it as unnamed.ThumbnailPage).bitmap.width } == listOf(400) }
    }

    @Test
    fun theFoundQrCodeIsChosenForTheWidget() {
        val id = open(SharedFiles.pdf("ticket.pdf", 2, qr = "TICKET 4711"))
        scanned(id)
        click("More options")
        click("Choose barcodes for the widget")
        // the dialog lists the code found on page 2 by its text, chosen at first
        settle { "TICKET 4711" in texts() }
        click("OK")
        settle { runBlocking { store.items.first() }.single().barcodes == setOf("TICKET 4711") }
    }

    @Test
    fun aCodeInAGreyImageIsFound() {
        val id = open(SharedFiles.pdf("scan.pdf", 1, qr = "SCAN 42", gray = true))
        scanned(id)
        click("More options")
        click("Choose barcodes for the widget")
        settle { "SCAN 42" in texts() }
    }

    @Test
    fun aDocumentReopensAtItsLastPage() {
        settings { it.copy(reopenAtLastPosition = true, showPageNumbers = true) }
        val id = open(SharedFiles.pdf("letter.pdf", 2))
        settle { "Page 1 of 2" in texts() }
        nodes().first { SemanticsActions.PageRight in it.config }.config[SemanticsActions.PageRight].action!!()
        settle { "Page 2 of 2" in texts() }
        back()
        reopen(id)
        settle { "Page 2 of 2" in texts() }
    }

    @Test
    fun theWindowIsFullyBrightWhileADocumentShows() {
        settings { it.copy(fullBrightness = true) }
        open(SharedFiles.pdf("letter.pdf", 1))
        val window = activity.get().window
        settle { window.attributes.screenBrightness == 1f }
        back()
        settle { window.attributes.screenBrightness == WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE }
    }

    @Test
    fun shareHandsThePdfToAChooser() {
        open(SharedFiles.pdf("letter.pdf", 1))
        click("More options")
        click("Share")
        settle { shadowOf(app).peekNextStartedActivity() != null }
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals(Intent.ACTION_SEND to "me.raltenor.pdfwallet.pdffileprovider", sent.action to uri.authority)
        assertEquals("%PDF", app.contentResolver.openInputStream(uri)!!.use { String(it.readNBytes(4)) })
    }

    @Test
    fun deleteInTheDetailRemovesTheDocument() {
        open(SharedFiles.pdf("letter.pdf", 1))
        click("More options")
        click("Delete")
        settle { runBlocking { store.items.first() }.isEmpty() && "No documents" in texts() }
    }

    @Test
    fun aPlainPdfShowsItsPagesInPlaceOfBarcodes() {
        settings { it.copy(showPageNumbers = true) }
        // shared with another: the open does not wait for the import's message (a snackbar of 4 s)
        val id = open(SharedFiles.pdf("letter.pdf", 2), SharedFiles.pdf("a.pdf", 1), steps = 40)
        scanned(id)
        click("Barcodes")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        settle { "Page 1 of 2" in texts() }
    }

    /** Drags [node] down by [dy] pixels, as a finger does. */
    private fun drag(node: SemanticsNode, dy: Float) {
        val view = roots.first { it.view.isAttachedToWindow }.view
        val at = node.boundsInWindow.center
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, time: Long, y: Float) {
            view.dispatchTouchEvent(MotionEvent.obtain(start, time, action, at.x, y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        send(MotionEvent.ACTION_DOWN, start, at.y)
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, start + step * 16L, at.y + dy * step / 10)
        send(MotionEvent.ACTION_UP, start + 176L, at.y + dy)
    }

    @Test
    fun draggingTheSplitKeepsItsFraction() {
        fun fraction() = runBlocking { component.settingsProvider.get().settings.first() }.splitFraction
        fun divider() = nodes().first { "Move the split" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        open(SharedFiles.pdf("ticket.pdf", 1, qr = "TICKET 4711"))
        click("Both")
        // the split (SliderContentLambda kind 0) shows once the QR code is found; nothing is saved before the divider moves
        settle { "Move the split" in texts() }
        assertNull(fraction())
        val before = divider().boundsInWindow.top
        drag(divider(), 120f)
        settle { fraction() != null }
        // stacked: the divider moved down with the drag, and the barcodes' new share is kept
        assertTrue(divider().boundsInWindow.top > before)
        assertTrue(fraction()!! in 0.5f..0.85f)
    }
}
