/*
 * The content of one document's reorderable grid item (ItemContent hands it to the reorder library's
 * ReorderableItem through ComposableCalls.e0): the document's first page beside its card (ObjectsHelper.entryCard).
 * Its captures are SearchResultsLambda's, as DocumentListGlue.documentListContent hands them on.
 */
package unnamed

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import me.raltenor.pdfwallet.R
import sh.calvin.reorderable.ReorderableCollectionItemScope

/**
 * [selectedIds] the selection ([setSelection] sets it), [openId] the document open beside the list
 * (its card is highlighted), [reorderable] the manual order (the handle drags, Move up / Move down),
 * [expanded] the expanded card's id, [reorderCallback] stores the order a drag left, [documents] the
 * list as shown and [index] this card's place in it, [loadThumbnail] / [cachedThumbnail] its first
 * page, [onOpen] opens a document by id, [showTags] the tag sheet's state, [viewModel] the list's.
 */
@Suppress("UNCHECKED_CAST")
class ItemToolArgs(
    private val selectedIds: Set<*>, private val document: DocItem, private val openId: String, private val tileId: String?,
    private val reorderable: Boolean, private val expanded: MutableState<*>, private val haptics: HapticFeedback,
    private val reorderCallback: State<*>, private val moveUp: String, private val onMove: Fn1, private val documents: List<*>,
    private val index: Int, private val moveDown: String, private val loadThumbnail: Fn2, private val cachedThumbnail: Fn1,
    private val onOpen: Fn1, private val setSelection: Fn1, private val showTags: Fn1, private val viewModel: DocumentListViewModel,
    private val listMode: Boolean, private val reorderState: ReorderState,
) : (ReorderableCollectionItemScope, Boolean, Composer, Int) -> Unit {
    override fun invoke(scope: ReorderableCollectionItemScope, dragging: Boolean, composer: Composer, changed: Int) =
        composable { scope.card(dragging) }(composer, 0)

    @Composable
    private fun ReorderableCollectionItemScope.card(dragging: Boolean) {
        val id = document.id
        val selecting = selectedIds.isNotEmpty()
        val open = expanded as MutableState<Any?>
        val action = remember { mutableStateOf<Int?>(null) }
        // Move up / Move down store the new order at once (MoveItemTask 0 and 1), where there is a neighbour to pass.
        val actions = if (!reorderable) Modifier else Modifier.semantics {
            customActions = listOfNotNull(
                if (index > 0) CustomAccessibilityAction(moveUp) { MoveItemTask(documents, index, onMove, 0).invoke() as Boolean } else null,
                if (index < documents.size - 1) CustomAccessibilityAction(moveDown) { MoveItemTask(documents, index, onMove, 1).invoke() as Boolean } else null,
            )
        }
        // The handle drags the card through the reorder library; the order it leaves is stored when it is let go.
        val handle = if (!reorderable) Modifier else Modifier.draggableHandle(
            onDragStarted = { haptics.performHapticFeedback(HapticFeedbackType.LongPress) },
            onDragStopped = { (reorderCallback.value as Fn0)() },
        )
        val toggle = { setSelection((if (id in selectedIds) selectedIds - id else selectedIds + id).toList()) }
        Row(verticalAlignment = Alignment.CenterVertically) {
            thumbnail(id, loadThumbnail, cachedThumbnail)
            Box(Modifier.weight(1f)) {
                ObjectsHelper.entryCard(
                    document, { _: Any?, _: Any? -> open.value = if (open.value == id) null else id },
                    { picked: Any? -> action.value = picked as Int },
                    { if (selecting) toggle() else onOpen(id) }, { _: Any? -> onOpen(id) }, null, actions,
                    selecting, id in selectedIds, id == openId, open.value == id, dragging,
                    { setSelection((selectedIds + id).toList()) }, false, Modifier, handle, currentComposer, 0, 0,
                )
            }
        }
        // A card menu's entry that asks first: 6 the reminder, 7 the archive date, 2 deleting.
        val dismiss = { action.value = null }
        when (action.value) {
            6 -> reminderDialog(viewModel, document, dismiss)
            7 -> archiveDateDialog(viewModel, document, dismiss)
            2 -> confirmDialog(pluralStringResource(R.plurals.delete_documents, 1, 1), stringResource(R.string.delete),
                { OpActionTask(viewModel, document, 1).invoke(); dismiss() }, dismiss, null)
        }
    }
}

/** A document's first page beside its card: the cached one at once, else as the loader gives it. */
@Composable
private fun thumbnail(id: String, loadThumbnail: Fn2, cachedThumbnail: Fn1) {
    var bitmap by remember(id) { mutableStateOf(cachedThumbnail(id) as Bitmap?) }
    LaunchedEffect(id) {
        if (bitmap == null) bitmap = suspendCoroutineUninterceptedOrReturn<Any?> { loadThumbnail(id, it) } as Bitmap?
    }
    Box(Modifier.padding(start = 8.dp).size(56.dp), contentAlignment = Alignment.Center) {
        bitmap?.let { Image(it.asImageBitmap(), stringResource(R.string.first_page), Modifier.fillMaxSize()) }
    }
}
