/*
 * The document list's own dialogs and sheet, which ComposeUtils.kt calls by name (UiBuilders.
 * confirmDialog, TagDialogs, SheetHelpers.sortSheet, UiHelpers.manualSortHint): a confirmation,
 * the tags of one document, the tags of the selected documents, the tag list, and the hint shown
 * the first time the list is sorted by hand.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import me.raltenor.pdfwallet.R

/** Confirm runs [onConfirm] and closes the dialog; without [dismissText] the dismiss button says Cancel. */
@Composable
fun confirmDialog(message: String, confirmText: String, onConfirm: () -> Unit, onDismiss: () -> Unit, dismissText: String?) =
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton({ onConfirm(); onDismiss() }) { Text(confirmText) } },
        dismissButton = { TextButton(onDismiss) { Text(dismissText ?: stringResource(android.R.string.cancel)) } },
        text = { Text(message) },
    )

/**
 * The tags of the document [state] names, as ComposableLambdaWrapper kind 1's checked rows over the
 * set of its tag ids; tapping one links or unlinks it at once.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun tagSheet(state: SortDialogState?, filters: List<TagEntity>, tags: List<TagEntity>, manager: TagManager, onDismiss: () -> Unit) {
    if (state == null) return
    var chosen by remember(state) { mutableStateOf(state.tagIds) }
    val onToggle = { ids: Any? ->
        @Suppress("UNCHECKED_CAST") val now = ids as Set<Long>
        (now - chosen).forEach { manager.setTag(state.documentId, it, true) }
        (chosen - now).forEach { manager.setTag(state.documentId, it, false) }
        chosen = now
    }
    ModalBottomSheet(onDismiss) {
        Text(stringResource(R.string.tags_title), Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
        Column(Modifier.padding(16.dp)) {
            tags.forEachIndexed { index, tag ->
                val shapes = ListItemDefaults.segmentedShapes(index, tags.size)
                key(tag.id) { ComposableLambdaWrapper(chosen, onToggle, 1).invoke(tag, shapes, currentComposer, 0) }
            }
        }
    }
}

/**
 * The tags for the selected [documents], as ComposableLambdaWrapper's tri-state rows (on when every
 * document has the tag, indeterminate when some have it, until it is tapped). Confirm hands
 * [onAssign] the tags tapped on and those tapped off; a new name becomes a tag.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun assignTagsDialog(
    tags: List<TagEntity>, documents: List<DocItem>, onAssign: (Any?, Any?) -> Any?, onCreateTag: (Any?, Any?) -> Any?,
    onDismiss: () -> Unit
) {
    val choices = remember(tags, documents) { mutableStateOf(emptyMap<Long, Boolean>()) }
    var name by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.tags_title)) },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                val selected = ArrayList(documents)
                tags.forEachIndexed { index, tag ->
                    val shapes = ListItemDefaults.segmentedShapes(index, tags.size)
                    key(tag.id) { ComposableLambdaWrapper(selected, choices, 0).invoke(tag, shapes, currentComposer, 0) }
                }
                newTagField(name, { name = it }) { onCreateTag(name, null); name = "" }
            }
        },
        confirmButton = {
            TextButton({
                onAssign(tags.filter { choices.value[it.id] == true }, tags.filter { choices.value[it.id] == false })
                onDismiss()
            }) { Text(stringResource(R.string.save)) }
        },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(android.R.string.cancel)) } },
    )
}

/** The tag list: a new name adds a tag, a tapped tag can be renamed or deleted. */
@Composable
fun manageTagsDialog(
    tags: List<TagEntity>, onCreate: (Any?, Any?) -> Any?, onUpdate: (Any?, Any?, Any?) -> Any?, onDelete: (Any?) -> Any?,
    onDismiss: () -> Unit
) {
    var editing by remember { mutableStateOf<TagEntity?>(null) }
    var name by remember { mutableStateOf("") }
    var icon by remember { mutableStateOf<FileKind?>(null) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.tags_title)) },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                for (tag in tags) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(tag.name, Modifier.weight(1f).clickable { editing = tag; name = tag.name; icon = FileKind.of(tag.icon) })
                        TextButton({ onDelete(tag.id) }) { Text(stringResource(R.string.delete)) }
                    }
                }
                newTagField(name, { name = it }, { tagIconMenu(icon) { icon = it } }) {
                    val tag = editing
                    if (tag == null) onCreate(name, icon?.name) else onUpdate(tag, name, icon?.name)
                    editing = null
                    name = ""
                    icon = null
                }
            }
        },
        confirmButton = { TextButton(onDismiss) { Text(stringResource(android.R.string.ok)) } },
    )
}

@Composable
private fun newTagField(name: String, onName: (String) -> Unit, iconChoice: @Composable () -> Unit = {}, onAdd: () -> Unit) =
    Row(verticalAlignment = Alignment.CenterVertically) {
        iconChoice()
        OutlinedTextField(name, onName, Modifier.weight(1f), label = { Text(stringResource(R.string.tag_name)) }, singleLine = true)
        TextButton(onAdd, enabled = name.isNotBlank()) { Text(stringResource(R.string.save)) }
    }

/**
 * Once the list is sorted by hand ([settings]) and that was not explained yet, a message tells how
 * to move documents; its action marks it explained.
 */
@Composable
fun manualSortHint(settings: CertificateState, onExplained: () -> Unit) {
    val messages = DocumentScreen.STATE_KEY.current as SnackbarHostState
    val show = settings.sortOrder == SortOrder.MANUAL && !settings.manualSortExplained
    val text = stringResource(R.string.manual_sort_hint)
    val action = stringResource(R.string.manual_sort_hint_action)
    LaunchedEffect(show) {
        if (show && messages.showSnackbar(text, action, duration = SnackbarDuration.Indefinite) == SnackbarResult.ActionPerformed) {
            onExplained()
        }
    }
}
