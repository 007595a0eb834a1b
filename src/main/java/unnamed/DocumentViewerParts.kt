/*
 * The document viewer's small model types and tasks that PairLambda's kinds 20-25 create: the
 * share action (ShareAction, handled by DocumentSharing), the viewer's modes, the page scroll,
 * the mode and barcode-choice writes, and the page menu's pin entry.
 */
package unnamed

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import kotlinx.coroutines.Dispatchers
import androidx.core.content.FileProvider
import androidx.room.util.performSuspending
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import me.raltenor.pdfwallet.db.AppDatabase

/** Whether a document is shared (sent) or exported (opened with another app). */
enum class ShareTarget { SHARE, EXPORT }

data class ShareAction(@JvmField val target: ShareTarget, @JvmField val id: String)

/** Hands a document's PDF to other apps through the app's FileProvider, with a chooser. */
object DocumentSharing {
    @JvmStatic
    fun share(context: Context, store: DocumentStore, action: ShareAction) {
        val uri = FileProvider.getUriForFile(context, context.packageName + ".pdffileprovider", store.getFile(action.id))
        val intent = if (action.target == ShareTarget.SHARE) {
            Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, uri)
        } else {
            Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf")
        }
        intent.clipData = ClipData.newRawUri(null, uri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, null).apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
    }
}

/** What the viewer shows: the PDF, the barcodes, or both split. */
enum class ExportMode { PDF, BARCODE, BOTH }

/** What a page scan found: the pages with barcodes and the barcodes. */
class PreviewResult(@JvmField val pages: List<*>, @JvmField val items: List<*>)

/** Per document: whether it has barcodes, and whether more than one. */
data class PreviewFlags(@JvmField val hasBarcodes: Boolean, @JvmField val multiple: Boolean)

/** PairLambda kind 21: scrolls the pager to a page. */
class ScrollToPageTask(private val page: Int, private val pager: PagerState, completion: Any?, kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = pager.animateScrollToPage(page)
}

/** PairLambda kind 22: keeps the split (BOTH) mode in the settings. */
class ExportModeTask(private val both: Boolean, private val viewModel: ExportViewModel, completion: Any?, kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.state.settings.update { it.copy(splitScreen = both) }
}

/** PairLambda kind 23: writes the barcodes chosen for the widget. */
class UpdateSelectionTask(
    private val id: String, private val selection: Set<*>, private val repository: ArchiveReminderKinds.ItemRepository, completion: Any?, kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = repository.setChosenBarcodes(id, selection.map { it.toString() }.toSet())
}

/** The page menu's entries (PairLambda kind 25). */
class MenuBuilder {
    @JvmField val items = ArrayList<Any>()
}

class MenuEntry(@JvmField val label: Int, @JvmField val icon: Int, @JvmField val onClick: () -> Any?)

object MenuItems {
    /** Adds an entry that dismisses the menu ([onClick]) and runs [action]. */
    @JvmStatic
    fun addItem(menu: MenuBuilder, label: Int, icon: Int, onClick: () -> Any?, action: () -> Any?) {
        menu.items.add(MenuEntry(label, icon) { onClick(); action() })
    }
}

/** A bound reference to the activity's startLockTask (kind 6) or stopLockTask (kind 5). */
class BoundMethodRef(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Byte) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        val activity = boundReceiver as Activity
        if (kind.toInt() == 5) activity.stopLockTask() else activity.startLockTask()
        return Unit
    }
}

/** The viewer's settings writes (ArchiveReminderLambda kind 18: MergedUpdate kind 28, the split fraction). */
class SettingsUpdates(@JvmField val settings: CoroutineScopes) : ArchiveReminderKinds.StateStore {
    override fun update(update: Any?, continuation: CoroutineContinuation): Any? = callSuspend(continuation) {
        val change = update as ArchiveReminderKinds.MergedUpdate
        if (change.kind == 28) settings.update { it.copy(splitFraction = change.value as Float?) }
    }
}

/** The viewer's document load: SuspendTask kind 9 opens the PDF's renderer and gives its page count. */
class LoadTask(private val viewModel: ExportViewModel, settings: CoroutineScopes, completion: Any?, kind: Byte) :
    suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? =
        (SuspendTask(SuspendTaskKinds.PdfDocumentSource(viewModel.renderer), null, 9) as suspend (CoroutineScope) -> Any?)(scope)
}

/**
 * What the viewer shows: the document (null once it is gone) as its one page of the pager, the
 * settings and the page count; items are the barcodes chosen for the widget.
 */
data class ViewerState(@JvmField val document: DocItem?, @JvmField val settings: CertificateState, @JvmField val pageCount: Int) {
    @JvmField val pages: List<DocItem> = listOfNotNull(document)
    @JvmField val items: List<String> = document?.barcodes?.toList().orEmpty()
    @JvmField val extraItems: List<String> = emptyList()
}

/** The viewer's state flow (ExportViewModel.uiState). */
class UiStateProducer(private val viewModel: ExportViewModel, private val settings: CoroutineScopes, completion: Any?, kind: Byte) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val pageCount = viewModel.loadJob.await() as Int
        collector.emitAll(combine(viewModel.loader.items, settings.settings) { documents, prefs ->
            ViewerState(documents.find { it.id == viewModel.id }, prefs, pageCount)
        })
    }
}

/** The document writes: delete a document (ArchiveReminderLambda kind 17), its chosen barcodes, the auto-archive (CoroutineBlock kind 0). */
class DocumentRepository(private val store: DocumentStore, private val database: AppDatabase, override val scope: CoroutineScope) :
    ArchiveReminderKinds.ItemRepository {
    /** The documents' DAO over the same database (CoroutineBlock kind 0 writes through it). */
    val dao: DocumentDao get() = database.documentDao()

    override fun remove(itemId: Any?, continuation: CoroutineContinuation): Any? = callSuspend(continuation) {
        val id = itemId as String
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM certificates WHERE id = ?").use { it.bindText(1, id); it.step() }
        }
        DocumentImporter.run(PdfWalletTask(listOf(id), store, null, 2))
    }

    override suspend fun setChosenBarcodes(id: String, barcodes: Set<String>) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("UPDATE certificates SET chosenBarcodes = ? WHERE id = ?").use {
                it.bindText(1, barcodes.joinToString("\n"))
                it.bindText(2, id)
                it.step()
            }
        }
    }
}

/** The viewer's view model as the activity's factory builds it: Hilt's creation callback hands it the document id. */
object ViewerModels {
    fun interface Factory {
        fun create(id: String): ExportViewModel
    }

    @JvmStatic
    fun create(extras: CreationExtras, context: Context, component: AppComponent): ExportViewModel {
        val callback = checkNotNull(extras[HiltViewModelFactory.CREATION_CALLBACK_KEY]) { "no creation callback" }
        return callback(Factory { id ->
            val store = component.documentStoreProvider.get()
            val renderer = PdfPageRenderer(context, id, Dispatchers.IO)
            ExportViewModel(
                id, component.settingsProvider.get(), store, component.thumbnailCacheProvider.get(), renderer,
                DocumentRepository(store, component.databaseProvider.get(), component.scopeProvider.get()),
            ).apply { addCloseable { renderer.close() } }
        }) as ExportViewModel
    }

    /** The document's viewer (DetailRoute): ScanScreenContent.PageEditor over its view model. */
    @Composable
    fun detail(id: String, onExit: () -> Unit) {
        val owner = checkNotNull(LocalViewModelStoreOwner.current)
        val extras = MutableCreationExtras(OwnerHelpers.extrasOf(owner)).apply {
            set(HiltViewModelFactory.CREATION_CALLBACK_KEY) { factory: Any? -> (factory as Factory).create(id) }
        }
        val model = viewModel<ExportViewModel>(owner, key = "viewer-$id", extras = extras)
        val state = model.uiState.collectAsState().value as ViewerState? ?: return
        androidx.compose.runtime.CompositionLocalProvider(LocalViewerSettings provides state.settings, LocalViewerModel provides model) {
            ScanScreenContent.PageEditor(model, state.settings, state.settings.invertPdfColors, onExit, currentComposer, 0)
        }
    }
}
