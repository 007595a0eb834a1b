/*
 * The bodies of ObjectsHelper's content lambdas (EntryCardContent, LabelChipContent, ConfirmInputButtonContent, PromptSelectionImageLambda, ThumbnailSelectionLambdas, TooltipContentLambda, EntryChipsLambda, TextLambdas, BackAndDismissLambdas, ...):
 * the composables its cards, chips and dialogs place inside the library containers. The Java
 * lambda classes named by ObjectsHelper hand on to these; they call ObjectsHelper's own
 * composables with currentComposer.
 */
@file:JvmName("ObjectsHelperContent")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import me.raltenor.pdfwallet.R

/** EntryCardContent: the card's row, the drag handle (unless compact) before the card content. */
@Composable
fun entryCardRow(compact: Boolean, entry: DocItem, onAction: (Any?) -> Unit, handleModifier: Modifier, extra: Any?, selectionMode: Boolean, selected: Boolean, expanded: Boolean) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        if (!compact) {
            Icon(painterResource(R.drawable.ic_drag_handle), null, handleModifier.padding(start = 8.dp))
        }
        ObjectsHelper.entryCardContent(entry, onAction, extra, selectionMode, selected, false, expanded, currentComposer, 0)
    }
}

/** EntryChipsLambda kind 15: an entry's reminder and archive date chips. */
@Composable
fun entryExtrasContent(entry: DocItem) {
    entry.reminder?.let { ObjectsHelper.timeChip(it, currentComposer, 0) }
    entry.archiveAt?.let { ObjectsHelper.dateChip(it, currentComposer, 0) }
}

/** LabelChipContent: a chip's icon and text, the text no wider than maxWidth. */
@Composable
fun chipContent(maxWidth: Float, icon: Int?, text: String) {
    Row(Modifier.padding(horizontal = 8.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        if (icon != null) {
            Icon(painterResource(icon), null, Modifier.size(16.dp))
            Spacer(Modifier.size(4.dp))
        }
        Text(text, Modifier.widthIn(max = maxWidth.dp), maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.labelMedium)
    }
}

/** TagIconContent: the inline icon of a tag in a tag line. */
@Composable
fun tagIcon(iconRes: Int) {
    Icon(painterResource(iconRes), null)
}

/** TextLambdas kinds 0 to 2: a plain text (supporting text, label, message). */
@Composable
fun plainText(text: String) {
    Text(text)
}

/** BackAndDismissLambdas kinds 4 and 5: the dismiss button of a dialog. */
@Composable
fun dismissButton(onDismiss: () -> Unit) {
    TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
}

/** ConfirmInputButtonContent: the confirm button of the two-field dialog, enabled while both fields match. */
@Composable
fun confirmButton(enabled: Boolean, onConfirm: () -> Unit) {
    TextButton(onClick = onConfirm, enabled = enabled) { Text(stringResource(android.R.string.ok)) }
}

/** PromptSelectionImageLambda kind 3: the confirm button of the selection dialog; it hands on the selection. */
@Composable
fun selectionConfirmButton(result: BarcodeScan?, selection: List<Any?>, onConfirm: (List<Any?>) -> Unit, onDismiss: () -> Unit) {
    TextButton(onClick = { onConfirm(selection); onDismiss() }, enabled = result != null) { Text(stringResource(android.R.string.ok)) }
}

/** ThumbnailSelectionLambdas kind 0: the selection dialog's body, the loaded thumbnails with their selection. */
@Composable
fun selectionContent(result: BarcodeScan?, selection: List<Any?>, selectionState: MutableState<Any?>) {
    if (result != null) {
        ObjectsHelper.thumbnailGrid(result, selection, { key: Any? ->
            selectionState.value = if (key in selection) selection - key else selection + key
        }, currentComposer, 0)
    }
}

/** TooltipAnchorLambda kind 7: one row per thumbnail, a checkbox for its key and its image. */
fun thumbnailItems(scope: LazyListScope, result: BarcodeScan, onToggle: (Any?) -> Unit, selected: List<Any?>) {
    scope.items(result.found as List<ThumbnailPage>) { page -> thumbnailRow(page, page.id in selected, onToggle) }
}

@Composable
private fun LazyItemScope.thumbnailRow(page: ThumbnailPage, checked: Boolean, onToggle: (Any?) -> Unit) {
    Row(Modifier.fillMaxWidth().clickable { onToggle(page.id) }, verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked, null)
        ObjectsHelper.thumbnailImage(page, page.id, currentComposer, 0)
    }
}

/**
 * ComposableCalls.w: the input dialog, a password field under the title and the optional message, its error
 * shown under it (ChipContent, single-line with a password keyboard; Done confirms); confirming
 * hands the typed password to onConfirm.
 */
@Composable
fun inputDialog(title: String, label: String, onConfirm: (String) -> Unit, onDismiss: () -> Unit, message: String?, error: String?) {
    val input = remember { mutableStateOf(TextFieldValue()) }
    val focus = remember { FocusRequester() }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onConfirm(input.value.text) }, enabled = input.value.text.isNotEmpty()) { Text(stringResource(android.R.string.ok)) }
        },
        dismissButton = { dismissButton(onDismiss) },
        title = { Text(title) },
        text = {
            val done = { if (input.value.text.isNotEmpty()) onConfirm(input.value.text) }
            ChipContent(message, error, true, true, done, focus, input, PasswordVisualTransformation(), label).invoke(currentComposer, 0)
        },
    )
}

/** RouteEntryContent: a settings route entry, its title over its description beside its icon; a tap opens it. */
@Composable
fun routeEntry(title: Int, description: Int, icon: Int, onClick: () -> Unit) {
    ListItem(
        headlineContent = { Text(stringResource(title)) },
        supportingContent = { Text(stringResource(description)) },
        leadingContent = { Icon(painterResource(icon), null) },
        modifier = Modifier.clickable(onClick = onClick),
    )
}

/** ContentLambda1 kind 16: the title of the two-field password dialog. */
@Composable
fun setPasswordTitle() {
    Text(stringResource(R.string.set_password))
}

/** DialogContent.selectionTitle: the title of the barcode selection dialog. */
@Composable
fun selectionDialogTitle() {
    Text(stringResource(R.string.barcode_selection_title))
}

/** BackAndDismissLambdas kind 1: the top bar of backScaffold with its back navigation icon. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun backTopBar(onBack: () -> Unit) {
    TopAppBar(title = {}, navigationIcon = {
        IconButton(onClick = onBack) { Icon(painterResource(R.drawable.ic_arrow_back), stringResource(R.string.back)) }
    })
}

/** RectShapeAndMoreIcon.j: the card's overflow menu icon. */
@Composable
fun moreIcon() {
    Icon(painterResource(R.drawable.ic_more_vert), stringResource(R.string.more_options))
}

/** TooltipContentLambda kind 3: a tooltip's content in a live region titled by the tooltip description. */
@Composable
fun tooltipContent(description: String, tooltip: @Composable () -> Unit) {
    Box(Modifier.semantics { liveRegion = LiveRegionMode.Assertive; paneTitle = description }) { tooltip() }
}
