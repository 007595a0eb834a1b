package me.raltenor.pdfwallet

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
import androidx.test.core.app.ApplicationProvider
import dagger.hilt.EntryPoints
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppComponent

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val store = EntryPoints.get(app, AppComponent::class.java).documentStoreProvider.get()

    private val roots = mutableListOf<ViewRootForTest>()

    init {
        ViewRootForTest.onViewCreatedCallback = { roots += it }
        // Granted at install on a device, as the manifest asks.
        shadowOf(app).grantPermissions(android.Manifest.permission.HIDE_OVERLAY_WINDOWS)
        SharedFiles.setUp(app)
    }

    private fun names() = runBlocking { store.items.first() }.map { it.name }.sorted()

    private fun settle(until: () -> Boolean) {
        repeat(500) {
            // As the Compose test rules do: state written since the last frame reaches the composition.
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (until()) return
            Thread.sleep(10)
        }
        error("timed out: ${names()} ${texts()}")
    }

    private fun waitFor(names: List<String>) = settle { names() == names }

    /** The composed nodes on screen, dialogs included. */
    private fun nodes(): List<SemanticsNode> = roots.filter { it.view.isAttachedToWindow }
        .flatMap { all(it.semanticsOwner.rootSemanticsNode) }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    private fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) }

    private fun start(intent: Intent) = Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    @Test
    fun sharedAndViewedPdfsAreAdded() {
        val activity = start(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, SharedFiles.pdf("ticket.pdf", 1)))
        waitFor(listOf("ticket"))
        val two = arrayListOf(SharedFiles.pdf("a.pdf", 2), SharedFiles.pdf("b.pdf", 3))
        activity.newIntent(Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, two))
        waitFor(listOf("a", "b", "ticket"))
        activity.newIntent(Intent(Intent.ACTION_VIEW, SharedFiles.pdf("c.pdf", 4)))
        waitFor(listOf("a", "b", "c", "ticket"))
    }

    @Test
    fun fileUrisAreTurnedAway() {
        val file = Uri.fromFile(File(SharedFiles.dir, "d.pdf"))
        val shared = arrayListOf(file, SharedFiles.pdf("e.pdf", 1))
        val activity = start(Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, shared))
        activity.newIntent(Intent(Intent.ACTION_VIEW, file))
        waitFor(listOf("e"))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(listOf("e"), names())
    }

    @Test
    fun aPasswordProtectedPdfImportsWithItsPassword() {
        start(Intent(Intent.ACTION_VIEW, SharedFiles.pdf("locked.pdf", 1, "right")))
        settle { "locked is protected with a password." in texts() }
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("right"))
        settle { true }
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
        settle { !vm.detailShown }
        activity.newIntent(Intent("me.example.pdfwallet.OPEN_DOCUMENT").putExtra("documentId", id))
        settle { vm.detailShown }
    }
}
