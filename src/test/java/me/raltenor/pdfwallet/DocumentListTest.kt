package me.raltenor.pdfwallet

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import java.time.Duration
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.room.Room
import androidx.room.util.performSuspending
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import me.raltenor.pdfwallet.db.AppDatabase
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.ComposeUtils
import unnamed.CoroutineScopes
import unnamed.DocumentListViewModel
import unnamed.DocumentStore
import unnamed.NoteRecord

// Until PdfDocketApplication builds, the database and settings are opened as AppComponent opens them,
// and the screen's view-model owner creates DocumentListViewModel as the activity's factory does.
// NATIVE graphics also gives this test a sandbox of its own: Compose's main-thread dispatcher is
// static, and a test that ends with frames pending leaves it waiting for them in its sandbox.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocumentListTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val database by lazy { Room.databaseBuilder(context, AppDatabase::class.java, "pdfwallet.db").build() }
    private val store by lazy { DocumentStore(context, database) }
    private val settings by lazy { CoroutineScopes(context) }

    @After
    fun close() = database.close()

    private val owner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
        override val viewModelStore = ViewModelStore()
        override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras) =
                DocumentListViewModel.create(extras, store, database, settings) as T
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is RootForTest -> { view.measureAndLayoutForTest(); collect(view.semanticsOwner.unmergedRootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun collect(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { collect(it) }

    private fun settle(view: View, until: (List<String>) -> Boolean): List<String> {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (until(texts(view))) return texts(view)
            Thread.sleep(10)
        }
        error("timed out: ${texts(view)}")
    }

    @Test
    fun documentScreenShowsTheEmptyStateThenTheStoredDocuments() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                ComposeUtils.documentScreen(false, SnackbarHostState(), "", {}, {}, {}, {}, {}, {}, null, currentComposer, 6)
            }
        }
        val root = activity.window.decorView
        settle(root) { "No documents" in it }
        runBlocking {
            performSuspending(database, false, true) { c ->
                database.documentDao().tagCache.insert(c, NoteRecord("a", "Train ticket", 100, 0, false, null, "", null, null, ""))
                database.documentDao().tagCache.insert(c, NoteRecord("b", "Insurance card", 200, 1, false, null, "", null, null, ""))
            }
        }
        val shown = settle(root) { "Train ticket" in it && "Insurance card" in it }
        assertTrue("No documents" !in shown)
    }
}
