/*
 * The bodies of the document screen's composable lambdas (ComposeUtils.kt builds them as
 * TopBarLambda, FabLambda, DocumentListContent, TitleLambda, ActionsLambda,
 * MenuItemsLambda, SortMenuLambda, FilterMenuLambda and WrapLambda; those classes hand on to these
 * with their captures). They call ComposeUtils' own composables with the current composer.
 *
 * The screen's callbacks carry the names the code gives them; here is what each one does. In the
 * top bar: onFilterChange picks the sort order (the sort menu's choice), onSortClick deletes (the
 * selected documents while selecting, otherwise all after a confirmation), onSelectMode starts
 * selecting with every document, onTagsClick opens the tags (of the selection, or the tag list).
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.asImageBitmap
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import sh.calvin.reorderable.rememberReorderableLazyGridState
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.room.util.performSuspending
import dagger.hilt.EntryPoints
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import me.raltenor.pdfwallet.R

@Suppress("UNCHECKED_CAST")
@Composable
fun topBarContent(
    hasSelection: Boolean, selectedDocuments: List<*>, selectionEnabled: Boolean, clearSelection: Fn0, selectAll: Fn0,
    bulkActionState: State<*>, context: Context, viewModel: DocumentListViewModel, state: LibraryState?, settings: CertificateState,
    searchState: State<*>, closeSearch: Fn0, dialogTypeState: State<*>, onShare: Fn0, onExport: Fn0, onImport: Fn0,
    onSettings: Fn0, scrollBehavior: ScrollBehavior, busyState: State<*>,
) {
    val bulkAction = bulkActionState as MutableState<Any?>
    val dialogType = dialogTypeState as MutableState<Any?>
    val search = searchState as MutableState<Any?>
    val query by viewModel.query.collectAsState()
    ComposeUtils.documentTopBar(
        hasSelection, search.value as Boolean, query, state?.tags?.isNotEmpty() == true, settings,
        state?.sortOrder == SortOrder.MANUAL, state?.tags ?: emptyList<TagEntity>(), state?.filters?.toSet() ?: emptySet<TagEntity>(),
        { tag -> viewModel.toggleTag(tag as TagEntity) }, { text -> viewModel.setQuery(text as String) },
        { search.value = true }, closeSearch, { order -> viewModel.setSortOrder(order as SortOrder) }, selectAll, clearSelection,
        { if (hasSelection) bulkAction.value = BulkAction.DELETE else dialogType.value = DialogType.DELETE_ALL },
        // Export with nothing selected (the list menu's) hands on every listed document.
        selectAll, { shareEach(context, selectedDocuments, ShareTarget.SHARE) },
        { shareEach(context, selectedDocuments.ifEmpty { state?.documents.orEmpty() }, ShareTarget.EXPORT) },
        { if (hasSelection) bulkAction.value = BulkAction.ASSIGN_TAGS else dialogType.value = DialogType.MANAGE_TAGS },
        { if (hasSelection) clearSelection() else closeSearch() }, { dialogType.value = DialogType.IMPORT }, onSettings,
        // About: the code has nothing to show for it (README).
        {}, scrollBehavior, currentComposer, 0,
    )
}

/**
 * Share and Export of the selected documents: each goes to other apps as the viewer hands on its
 * document (PairLambda kind 20, DocumentSharing), one chooser a document.
 */
fun shareEach(context: Context, documents: List<*>, target: ShareTarget) {
    val store = EntryPoints.get(context.applicationContext, AppComponent::class.java).documentStoreProvider.get()
    documents.forEach { PairLambda({ action: Any? -> DocumentSharing.share(context, store, action as ShareAction) }, it, 20).invoke(target) }
}

@Composable
fun fabContent(hasSelection: Boolean, selectionEnabled: Boolean, onAddClick: Fn0) {
    if (!hasSelection) addButton({ onAddClick() }, stringResource(R.string.action_add))
}

/** ThumbnailGrid's empty branch: the empty state's text (no documents, or none that match). */
@Composable
fun emptyListContent(state: LibraryState, onAddClick: Fn0, modifier: Modifier, enabled: Boolean) {
    val empty = stringResource(if (state.total == 0) R.string.no_documents else R.string.no_matching_documents)
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(empty, style = MaterialTheme.typography.bodyLarge)
    }
}

/** The archive date's picker (material3's); OK writes the day picked, at the start of that day, with PairLambda kind 17. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun archiveDateDialog(viewModel: DocumentListViewModel, document: DocItem, onDismiss: () -> Unit) {
    val picker = rememberDatePickerState(document.archiveAt?.let { Instant.ofEpochMilli(it).atZone(ZoneId.systemDefault()).toLocalDate().toEpochDay() * 86_400_000 } ?: System.currentTimeMillis())
    val scope = rememberCoroutineScope()
    DatePickerDialog(onDismiss, confirmButton = {
        TextButton({
            val day = picker.selectedDateMillis?.let { LocalDate.ofEpochDay(it / 86_400_000).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() }
            scope.launch { performSuspending(viewModel.database, false, true, PairLambda(day, document.id, 17)) }
            onDismiss()
        }, enabled = picker.selectedDateMillis != null) { Text(stringResource(android.R.string.ok)) }
    }, dismissButton = { TextButton(onDismiss) { Text(stringResource(android.R.string.cancel)) } }) { DatePicker(picker) }
}

fun sortName(order: SortOrder) = when (order) {
    SortOrder.IMPORTED -> R.string.sort_imported
    SortOrder.NAME -> R.string.sort_name
    SortOrder.MANUAL -> R.string.sort_manual
}

/**
 * The documents as a grid (one column in the list layout, [listMode]) of reorderable items: the
 * first commit's SearchResultsLambda gives it its sections and items, each an ItemContent that draws
 * the card through ItemToolArgs. A drag by a card's handle (the reorder library) moves it in
 * [reorderState]'s local order, which [reorderCallback] stores when it is let go. The other values are
 * handed on as ItemToolArgs names them.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun documentListContent(
    listMode: Boolean, expanded: MutableState<Any?>, state: LibraryState, haptics: HapticFeedback, contentPadding: PaddingValues,
    onSelect: Fn0, list: List<*>, reorderable: Boolean, selectedIds: Set<*>, title: String, quickSettingsId: String?,
    reorderCallback: State<*>, moveUp: String, onMove: Fn1, moveDown: String, loadThumbnail: Fn2, cachedThumbnail: Fn1, onOpen: Fn1,
    setSelection: Fn1, showTags: Fn1, viewModel: DocumentListViewModel, reorderState: ReorderState,
) {
    val current by rememberUpdatedState(list as List<DocItem>)
    val gridState = rememberLazyGridState()
    val reorderableState = rememberReorderableLazyGridState(gridState) { from, to ->
        val documents = current
        val at = documents.indexOfFirst { it.id == from.key }
        val target = documents.indexOfFirst { it.id == to.key }
        if (at >= 0 && target >= 0) reorderState.move(documents, documents[at].id, target - at)
    }
    val padding = PaddingValues(top = contentPadding.calculateTopPadding(), bottom = contentPadding.calculateBottomPadding() + 88.dp)
    LazyVerticalGrid(
        if (listMode) GridCells.Fixed(1) else GridCells.Adaptive(240.dp), Modifier.fillMaxSize(), gridState, padding,
        content = SearchResultsLambda(state, list, onSelect, reorderableState, reorderable, selectedIds, title, quickSettingsId, expanded,
            haptics, reorderCallback, moveUp, onMove, moveDown, loadThumbnail, cachedThumbnail, onOpen, setSelection, showTags, viewModel,
            listMode, reorderState) as LazyGridScope.() -> Unit,
    )
}

/** The top bar's title: the search field while searching, otherwise the screen's name. */
@Composable
fun titleContent(query: String, selecting: Boolean, searchActive: Boolean, onQueryChange: Fn1) {
    if (searchActive && !selecting) {
        ComposeUtils.searchField(query, onQueryChange, currentComposer, 0)
    } else {
        Text(stringResource(if (selecting) R.string.selecting_title else R.string.documents_title))
    }
}

/** The top bar's navigation icon: close while selecting, back while searching. */
@Composable
fun navigationContent(onNavigation: Fn0, selecting: Boolean, searchActive: Boolean, onSearchClose: Fn0) {
    if (selecting) {
        iconButton({ onNavigation() }, R.drawable.ic_close, stringResource(R.string.action_close))
    } else if (searchActive) {
        iconButton({ onSearchClose() }, R.drawable.ic_arrow_back, stringResource(R.string.back))
    }
}

/** The top bar's actions (the sort menu, search, the tag filter); the overflow menu comes last. */
@Composable
fun RowScope.actionsContent(
    settings: CertificateState, onClearSelection: Fn0, showTags: Boolean, selecting: Boolean, onSearchClick: Fn0, tags: List<*>,
    selectedTags: Set<*>, onTagToggle: Fn1, onFilterChange: Fn1, searchActive: Boolean, onSelectAll: Fn0, manualSort: Boolean,
    onSortClick: Fn0, onSelectMode: Fn0, onShareClick: Fn0, onExportClick: Fn0, onTagsClick: Fn0, onImportClick: Fn0,
    onSettingsClick: Fn0, onAboutClick: Fn0,
) {
    if (selecting) {
        iconButton({ onSelectAll() }, R.drawable.ic_select_all, stringResource(R.string.action_select_all))
        iconButton({ onTagsClick() }, R.drawable.ic_tag, stringResource(R.string.action_tags))
    } else {
        // The sort menu: onFilterChange takes the order picked.
        ComposeUtils.sortMenu(settings.sortOrder, onFilterChange, currentComposer, 0)
        if (!searchActive) iconButton({ onSearchClick() }, R.drawable.ic_search, stringResource(R.string.action_search))
        if (showTags) ComposeUtils.tagFilterMenu(tags, selectedTags, onTagToggle, currentComposer, 0)
    }
    ComposeUtils.menuButton(
        selecting, true, if (selecting) MenuMode.SELECTION else MenuMode.LIST, onSortClick, selecting, true, onSelectMode,
        onShareClick, onExportClick, onTagsClick, onImportClick, onSettingsClick,
        LocalOpenHelp.current,
        onAboutClick, currentComposer, 0,
    )
}

/** Opens the settings' help page (TaskDispatcher2 kind 14's help route); the navigation provides it. */
val LocalOpenHelp = staticCompositionLocalOf<Fn0> { error("no navigation") }

/** The overflow menu's entries; each closes the menu first. */
@Composable
fun menuItemsContent(
    selecting: Boolean, mode: MenuMode, dismiss: Fn0, onSortClick: Fn0, hasDocuments: Boolean, onImportClick: Fn0,
    onSelectClick: Fn0, onTagsClick: Fn0, canShare: Boolean, onShareClick: Fn0, onExportClick: Fn0, canExport: Boolean,
    onSettingsClick: Fn0, onHelpClick: Fn0, onAboutClick: Fn0,
) {
    @Composable
    fun item(text: Int, action: Fn0) = menuItem(stringResource(text), { dismiss(); action() }, null)
    if (mode == MenuMode.SELECTION) {
        if (canShare) item(R.string.menu_share, onShareClick)
        if (canExport) item(R.string.menu_export, onExportClick)
        item(R.string.action_tags, onTagsClick)
        item(R.string.delete, onSortClick)
    } else {
        if (hasDocuments && !selecting) item(R.string.menu_select, onSelectClick)
        item(R.string.menu_manage_tags, onTagsClick)
        item(R.string.menu_import, onImportClick)
        if (canExport) item(R.string.menu_export, onExportClick)
        if (hasDocuments) item(R.string.menu_delete_all, onSortClick)
        item(R.string.menu_settings, onSettingsClick)
        item(R.string.menu_help, onHelpClick)
        item(R.string.menu_about, onAboutClick)
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
fun sortMenuContent(sortOrder: SortOrder, expanded: MutableState<*>, onSortSelected: Fn1) {
    for (order in SortOrder.entries) {
        menuItem(stringResource(sortName(order)), { (expanded as MutableState<Any?>).value = false; onSortSelected(order) }, order == sortOrder)
    }
}

@Composable
fun filterMenuContent(tags: List<*>, selectedTags: Set<*>, onTagToggle: Fn1) {
    for (tag in tags) {
        menuItem((tag as TagEntity).name, { onTagToggle(tag) }, tag in selectedTags)
    }
}

@Composable
fun filterIcon(selectedTags: Set<*>) = badgedIcon(R.drawable.ic_filter, stringResource(R.string.action_filter), selectedTags.size)

/** A suspend block as a class: LaunchedEffect runs [run] in its scope. */
abstract class EffectBlock : (Any?, Any?) -> Any? {
    abstract suspend fun run()

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion as kotlin.coroutines.Continuation<Unit>)
}

/** Drops selected ids whose documents are gone; with none left, the bulk action closes (kind 3). */
@Suppress("UNCHECKED_CAST")
class SelectionPruneEffect(
    private val bulkActionState: State<*>, private val selectedIdsState: State<*>, private val state: LibraryState?,
    continuation: kotlin.coroutines.Continuation<*>?, kind: Byte,
) : EffectBlock() {
    override suspend fun run() {
        val shown = state?.documents?.map { it.id }?.toSet() ?: return
        val selected = selectedIdsState.value as List<String>
        val kept = selected.filter { it in shown }
        if (kept.size != selected.size) (selectedIdsState as MutableState<Any?>).value = kept
        if (kept.isEmpty()) (bulkActionState as MutableState<Any?>).value = null
    }
}

/** New documents from the store end a local order left by a drag (kind 1). */
class ReorderEffect(private val reorderState: ReorderState, continuation: kotlin.coroutines.Continuation<*>?, kind: Byte) : EffectBlock() {
    override suspend fun run() {
        reorderState.items.value = null
    }
}

/** The search field takes the focus when it appears (kind 5). */
class FocusEffect(
    private val query: String, private val focus: androidx.compose.ui.focus.FocusRequester,
    continuation: kotlin.coroutines.Continuation<*>?, kind: Byte,
) : EffectBlock() {
    override suspend fun run() {
        focus.requestFocus()
    }
}
