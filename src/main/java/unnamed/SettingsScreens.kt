/*
 * The settings screens, from the document list's overflow menu: the index (TaskDispatcher2 kind 14's
 * route entries) and the page of each route: 1 help and 5 file encryption show their entry's long
 * description, 2 appearance the theme group and the barcode and page group (SettingsScreenContent),
 * 3 the app lock group (MultiActionLambda kind 6). Route 6, the backup, has a screen of its own. A
 * choice row opens a dialog of its values; each change goes to the settings view model, made by the
 * activity's view-model factory.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import me.raltenor.pdfwallet.R

private val titles = mapOf(
    0 to R.string.menu_settings, 1 to R.string.help_menu_item_title, 2 to R.string.appearance_menu_item,
    3 to R.string.app_lock_menu_item, 5 to R.string.file_encryption_menu_item,
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(route: Int, onRoute: (Int) -> Unit, onBack: () -> Unit) {
    val activity = LocalActivity.current as ComponentActivity
    val viewModel = remember(activity) { ViewModelProvider.create(activity)[SettingsViewModel::class] }
    val confirmHandler = remember(activity) { ConfirmHandler(activity as FragmentActivity) }
    val settings = viewModel.state.collectAsState().value ?: return
    // The open choice dialog: the tag of its row's StateSetter.
    val focusedItem = remember { mutableStateOf<Int?>(null) }
    val timeoutDialog = remember { mutableStateOf(false) }
    val visible = remember { mutableStateOf(confirmHandler.available()) }
    Scaffold(topBar = {
        TopAppBar(title = { Text(stringResource(titles.getValue(route))) }, navigationIcon = {
            IconButton(onClick = onBack) { Icon(painterResource(R.drawable.ic_arrow_back), stringResource(R.string.back)) }
        })
    }) { padding ->
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
            when (route) {
                0 -> sectionRows(Section().also { it.onRoute = { r: Any? -> onRoute(r as Int) }; TaskDispatcher2(14).invoke(it) })
                1 -> Text(stringResource(R.string.help_menu_item_long_description), Modifier.padding(16.dp))
                5 -> Text(stringResource(R.string.file_encryption_menu_item_long_description), Modifier.padding(16.dp))
                2 -> {
                    sectionRows(Section().also { SettingsScreenContent(1, settings, focusedItem, viewModel).invoke(it) })
                    sectionRows(Section().also { SettingsScreenContent(0, settings, focusedItem, viewModel).invoke(it) })
                }
                3 -> sectionRows(Section().also { MultiActionLambda(settings, confirmHandler, viewModel, timeoutDialog, visible, 6).invoke(it) })
            }
        }
    }
    when (focusedItem.value) {
        21 -> choiceDialog(R.string.barcode_search_mode, BarcodeSearchMode.entries, barcodeLabels, settings.barcodeSearchMode,
            ActionDispatcher(viewModel, 2)) { focusedItem.value = null }
        23 -> choiceDialog(R.string.theme, AuthType.entries, themeLabels, settings.themeMode, ActionDispatcher(viewModel, 0)) {
            focusedItem.value = null
        }
    }
    if (timeoutDialog.value) {
        choiceDialog(R.string.lock_timeout, LockTimeout.entries, timeoutLabels, settings.lockTimeout, ActionDispatcher(viewModel, 1)) {
            timeoutDialog.value = false
        }
    }
}

private val barcodeLabels = listOf(R.string.barcode_search_all_pages, R.string.barcode_search_first_page, R.string.barcode_search_off)
private val themeLabels = listOf(R.string.theme_system, R.string.theme_light, R.string.theme_dark)
private val timeoutLabels = listOf(R.string.lock_timeout_immediately, R.string.lock_timeout_one_minute, R.string.lock_timeout_five_minutes)

/** A setting's values to pick from; a pick goes to onPick and closes the dialog. */
@Composable
private fun <T : Enum<T>> choiceDialog(title: Int, values: List<T>, labels: List<Int>, current: T, onPick: (Any?) -> Any?, onDismiss: () -> Unit) {
    AlertDialog(onDismissRequest = onDismiss, confirmButton = {}, title = { Text(stringResource(title)) }, text = {
        Column {
            values.forEach { value ->
                ListItem(
                    headlineContent = { Text(stringResource(labels[value.ordinal])) },
                    leadingContent = { RadioButton(value == current, null) },
                    modifier = Modifier.clickable { onPick(value); onDismiss() },
                )
            }
        }
    })
}

/** RowContent: the lock timeout and its value; a tap opens its dialog. */
@Composable
fun lockTimeoutRow(state: CertificateState, dialogState: MutableState<Boolean>) {
    choiceRow(R.string.lock_timeout, timeoutLabels[state.lockTimeout.ordinal], R.drawable.ic_alarm) { dialogState.value = true }
}
