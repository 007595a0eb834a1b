package me.raltenor.pdfwallet

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import dagger.hilt.EntryPoints
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import unnamed.AppComponent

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
    }

    @After
    fun finish() {
        activity.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun settle(until: () -> Boolean) {
        repeat(400) {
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

    private fun texts() = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Imports the PDF and opens its detail; returns its id. */
    private fun open(pdf: Uri): String {
        activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, pdf).setType("application/pdf")).setup()
        settle { runBlocking { store.items.first() }.isNotEmpty() }
        val id = runBlocking { store.items.first() }.single().id
        activity.newIntent(Intent("me.example.pdfwallet.OPEN_DOCUMENT").putExtra("documentId", id))
        settle { "Barcodes" in texts() }
        return id
    }

    @Test
    fun anOpenedDocumentShowsItsViewer() {
        open(SharedFiles.pdf("letter.pdf", 1))
        // the viewer's top bar names the document; its mode bar offers the PDF, its barcodes or both
        assertTrue(texts().containsAll(listOf("letter", "Barcodes", "Both", "PDF")))
    }
}
