/*
 * The document list screen's view model (ComposeUtils.documentScreen): the stored documents with
 * the search, the tag filter and the sort order of the settings applied, the tags, and the actions
 * of the list's menus, dialogs and selection. documentScreen creates it through the view-model
 * factory with a creation callback (HiltViewModelFactory.CREATION_CALLBACK_KEY) that hands the
 * assisted Factory the screen's selectionEnabled.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import androidx.lifecycle.viewModelScope
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import me.raltenor.pdfwallet.db.AppDatabase

class DocumentListViewModel(
    @JvmField val selectionEnabled: Boolean,
    private val store: DocumentStore,
    val database: AppDatabase,
    private val settings: CoroutineScopes,
    /** The thumbnails' store, which the cards' loader (DispatchLambda2 kind 0, through ThumbnailGrid) reads. */
    @JvmField val cache: ThumbnailCacheStore,
) : ViewModel(), ArchiveReminderKinds.TextViewModel {
    /** The assisted factory the creation callback receives. */
    fun interface Factory {
        fun create(selectionEnabled: Boolean): DocumentListViewModel
    }

    companion object {
        /**
         * The view model as Hilt's view-model factory makes it: the creation callback documentScreen
         * put in [extras] is handed the assisted Factory over the app's store, database and settings.
         */
        @JvmStatic
        fun create(extras: CreationExtras, store: DocumentStore, database: AppDatabase, settings: CoroutineScopes, cache: ThumbnailCacheStore): DocumentListViewModel {
            val callback = checkNotNull(extras[HiltViewModelFactory.CREATION_CALLBACK_KEY]) { "no creation callback" }
            return callback(Factory { DocumentListViewModel(it, store, database, settings, cache) }) as DocumentListViewModel
        }
    }

    /** A document's thumbnail if it is loaded already (the card shows it at once). */
    fun cachedThumbnail(id: String): android.graphics.Bitmap? = CacheRegistry.primaryCache.value.get("thumb-$id")

    /** The search text; search is open while it is not empty. */
    @JvmField val query = MutableStateFlow("")

    /** The ids of the tags the list is filtered by. */
    @JvmField val selectedTags = MutableStateFlow<Set<Long>>(emptySet())

    val documentsFlow: StateFlow<LibraryState?> =
        combine(store.items, store.metadata, settings.settings, query, selectedTags) { documents, tags, prefs, query, selected ->
            val filters = tags.filter { it.id in selected }
            val shown = documents.filter { document ->
                (query.isBlank() || document.name.contains(query.trim(), ignoreCase = true)) &&
                    (filters.isEmpty() || when (prefs.tagFilterMode) {
                        TagFilterMode.ANY -> document.tags.any { it.id in selected }
                        TagFilterMode.ALL -> filters.all { tag -> document.tags.any { it.id == tag.id } }
                    })
            }
            val sorted = when (prefs.sortOrder) {
                SortOrder.IMPORTED -> shown.sortedByDescending { it.importedAt }
                SortOrder.NAME -> shown.sortedBy { it.name.lowercase() }
                SortOrder.MANUAL -> shown.sortedWith(ComparatorChain(ManualOrderComparator(), 0))
            }
            LibraryState(sorted, tags, filters, documents.size, query, prefs.sortOrder, prefs.manualSortExplained)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Whether the screen opens with its search shown: while a search text is kept. */
    val busyFlow: StateFlow<Boolean> = query.map { it.isNotEmpty() }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    @JvmField val tagManager = TagManager(database, viewModelScope)

    init {
        // The auto-archive: for the next archive date (TaskDispatcher2 kind 8), CoroutineBlock kind 0 waits until it
        // has come and archives the documents that are due; a new date restarts the wait.
        val autoArchive = CoroutineBlock(DocumentRepository(store, database, viewModelScope), 0)
        viewModelScope.launch {
            createFlow(database, false, arrayOf("certificates"), TaskDispatcher2(8)).collectLatest { autoArchive(it) }
        }
    }

    fun setQuery(text: String) {
        query.value = text
    }

    fun toggleTag(tag: TagEntity) {
        selectedTags.value = selectedTags.value.let { if (tag.id in it) it - tag.id else it + tag.id }
    }

    fun setSortOrder(order: SortOrder): Job = viewModelScope.launch { settings.update { it.copy(sortOrder = order) } }

    fun onManualSortExplained(): Job = viewModelScope.launch { settings.update { it.copy(manualSortExplained = true) } }

    /** Removes the documents' rows (their tag links and positions go with them) and files. */
    fun delete(documents: List<*>): Job = process(documents.map { (it as DocItem).id })

    /** Links the documents to the tags of [add] and unlinks them from those of [remove]. */
    fun assignTags(documents: List<*>, add: Collection<*>, remove: Collection<*>): Job = viewModelScope.launch {
        tagManager.assign(documents.map { (it as DocItem).id }, add.map { (it as TagEntity).id }, remove.map { (it as TagEntity).id })
    }

    /** Stores the manual order: the given documents take the list places in the given order. */
    fun reorder(ids: List<String>): Job = viewModelScope.launch {
        val dao = database.documentDao()
        suspendCoroutineUninterceptedOrReturn<Any?> { DocumentDao.resolveNames(dao, ids, it) }
    }

    /** The settings as OpActionTask's tile update writes them (TextUpdate kind 15: the tile's document). */
    override val state = object : ArchiveReminderKinds.StateStore {
        override fun update(update: Any?, continuation: CoroutineContinuation): Any? {
            val text = (update as ArchiveReminderKinds.TextUpdate).text
            return callSuspend(continuation) { settings.update { it.copy(quickSettingsDocumentId = text) } }
        }
    }

    /** Removes the documents with these ids (OpActionTask opcode 1). */
    fun process(ids: List<String>): Job = viewModelScope.launch {
        performSuspending(database, false, true) { connection ->
            ids.forEach { id ->
                connection.prepare("DELETE FROM certificates WHERE id = ?").use { it.bindText(1, id); it.step() }
            }
        }
        DocumentImporter.run(PdfWalletTask(ids, store, null, 2))
    }

    /** OpActionTask's archive (true) or unarchive (false) of the documents with these ids. */
    fun process(ids: List<String>, archived: Boolean): Job = viewModelScope.launch {
        performSuspending(database, false, true) { connection ->
            ids.forEach { id ->
                connection.prepare("UPDATE certificates SET archived = ? WHERE id = ?").use {
                    it.bindLong(1, if (archived) 1L else 0L)
                    it.bindText(2, id)
                    it.step()
                }
            }
        }
    }
}

/** What the document list shows. */
data class LibraryState(
    @JvmField val documents: List<DocItem>,
    @JvmField val tags: List<TagEntity>,
    @JvmField val filters: List<TagEntity>,
    @JvmField val total: Int,
    @JvmField val query: String,
    @JvmField val sortOrder: SortOrder,
    @JvmField val manualSortExplained: Boolean,
)

/** Creates, renames and deletes tags and links documents to them. */
class TagManager(private val database: AppDatabase, private val scope: CoroutineScope) {
    /** A new tag, linked to [document] when one is given. */
    fun createTag(name: String, icon: String?, document: DocItem?): Job = scope.launch {
        val tags = database.tagDao()
        val id = performSuspending(database, false, true) { tags.insertAdapter.insertAndReturnId(it, TagEntity(0, name.trim(), icon)) }
        if (document != null && id > 0) tags.save(listOf(TagRef(document.id, id)))
    }

    fun updateTag(tag: TagEntity, name: String, icon: String?): Job = scope.launch {
        val tags = database.tagDao()
        performSuspending(database, false, true) { tags.updateAdapter.handle(it, TagEntity(tag.id, name.trim(), icon)) }
    }

    fun deleteTag(id: Long): Job = scope.launch {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM tags WHERE id = ?").use { it.bindLong(1, id); it.step() }
        }
    }

    fun setTag(document: String, tag: Long, linked: Boolean): Job = scope.launch {
        if (linked) assign(listOf(document), listOf(tag), emptyList()) else assign(listOf(document), emptyList(), listOf(tag))
    }

    suspend fun assign(documents: List<String>, add: List<Long>, remove: List<Long>) {
        database.tagDao().save(documents.flatMap { document -> add.map { TagRef(document, it) } })
        performSuspending(database, false, true) { connection ->
            for (document in documents) for (tag in remove) {
                connection.prepare("DELETE FROM CertificateTagCrossRef WHERE certificateId = ? AND tagId = ?").use {
                    it.bindText(1, document)
                    it.bindLong(2, tag)
                    it.step()
                }
            }
        }
    }
}

/** The dialogs of the list's menu. */
enum class DialogType { MANAGE_TAGS, DELETE_ALL, IMPORT }

/** What is done with the selected documents. */
enum class BulkAction { ASSIGN_TAGS, DELETE }

/** Which entries the overflow menu holds: the list's, or the selection's. */
enum class MenuMode { LIST, SELECTION }

/** The when-tables R8 left for the two enums: ordinal to branch number. */
object EnumMappings {
    @JvmField val bulkAction = intArrayOf(1, 2)
    @JvmField val dialogType = intArrayOf(1, 2, 3)
}

/** The document whose tags the tag sheet edits, with the ids of the tags it has. */
class SortDialogState(@JvmField val documentId: String, @JvmField val tagIds: Set<Long>) {
    companion object {
        @JvmField val saver = Saver<SortDialogState?, Any>(
            { state -> state?.let { arrayListOf<Any>(it.documentId).apply { addAll(it.tagIds) } } },
            { saved -> (saved as List<*>).let { SortDialogState(it[0] as String, it.drop(1).map { id -> id as Long }.toSet()) } },
        )
    }
}

/** documentList's second parameter: the Scaffold's content padding (ThumbnailGrid hands it on). */
typealias ScrollPosition = androidx.compose.foundation.layout.PaddingValues

/** The list's order while a document is being dragged (null when it follows the state). */
class ReorderState {
    @JvmField val items = mutableStateOf<List<DocItem>?>(null)

    /** Moves the dragged document one place up (-1) or down (+1) in [list]. */
    fun move(list: List<DocItem>, id: String, step: Int) {
        val from = list.indexOfFirst { it.id == id }
        val to = from + step
        if (from < 0 || to < 0 || to >= list.size) return
        items.value = list.toMutableList().apply { add(to, removeAt(from)) }
    }
}
