package me.raltenor.pdfwallet

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import dagger.hilt.EntryPoints
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import unnamed.AppComponent

/** The viewer's PDF / barcode split (SliderContentLambda kind 0): dragging its divider keeps the new split. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViewerSplitTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val component = EntryPoints.get(app, AppComponent::class.java)
    private val roots = mutableListOf<ViewRootForTest>()
    private lateinit var activity: ActivityController<MainActivity>

    init {
        ViewRootForTest.onViewCreatedCallback = { roots += it }
        shadowOf(app).grantPermissions(android.Manifest.permission.HIDE_OVERLAY_WINDOWS)
        SharedFiles.setUp(app)
    }

    @After
    fun finish() {
        activity.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun settle(until: () -> Boolean) {
        repeat(600) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return
            Thread.sleep(50)
        }
        error("timed out")
    }

    private fun nodes(): List<SemanticsNode> = roots.filter { it.view.isAttachedToWindow }
        .onEach { it.measureAndLayoutForTest() }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    private fun find(label: String) = nodes().firstOrNull { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } ||
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(label)
    }

    /** A one-page PDF with a QR code drawn as squares. */
    private fun ticket(): android.net.Uri {
        val qr = QRCodeWriter().encode("TICKET 4711", BarcodeFormat.QR_CODE, 50, 50)
        PDDocument().use { document ->
            val page = PDPage().also(document::addPage)
            PDPageContentStream(document, page).use { content ->
                for (x in 0 until qr.width) for (y in 0 until qr.height) if (qr[x, y]) content.addRect(200f + x * 4, 500f - y * 4, 4f, 4f)
                content.fill()
            }
            document.save(File(SharedFiles.dir, "ticket.pdf"))
        }
        return SharedFiles.uri("ticket.pdf")
    }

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
        val settings = component.settingsProvider.get()
        activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, ticket()).setType("application/pdf")).setup()
        val store = component.documentStoreProvider.get()
        settle { runBlocking { store.items.first() }.isNotEmpty() }
        activity.newIntent(Intent("me.example.pdfwallet.OPEN_DOCUMENT").putExtra("documentId", runBlocking { store.items.first() }.single().id))
        settle { find("Both") != null }
        generateSequence(find("Both")) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        // the split shows once the QR code is found; nothing is saved before the divider moves
        settle { find("Move the split") != null }
        assertNull(runBlocking { settings.settings.first() }.splitFraction)
        val before = find("Move the split")!!.boundsInWindow.top
        drag(find("Move the split")!!, 120f)
        settle { runBlocking { settings.settings.first() }.splitFraction != null }
        // stacked: the divider moved down with the drag, and the barcodes' new share is kept
        assertTrue(find("Move the split")!!.boundsInWindow.top > before)
        assertTrue(runBlocking { settings.settings.first() }.splitFraction!! in 0.5f..0.85f)
    }
}
