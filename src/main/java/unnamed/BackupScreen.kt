/*
 * The backup screen (BackupRoute): exports every document to an encrypted file the user creates
 * with the system's picker, or restores the documents of a file the user opens. StoreViewModel
 * runs the work (UriFetchCoroutine kind 0 and 1); promptDialog asks for the password (twice for an
 * export, once for a restore and again after a wrong one) and shows the work in progress; the
 * results are shown as messages.
 */
package unnamed

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.raltenor.pdfwallet.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BackupScreen(onBack: () -> Unit) {
    // viewModel() goes through the activity's default factory, which builds StoreViewModel around
    // a BackupImporter.
    val viewModel: StoreViewModel = viewModel()
    val state by viewModel.stateStore.collectAsState()
    val resources = LocalContext.current.resources
    val messages = remember { SnackbarHostState() }
    var prompt by remember { mutableStateOf<PromptState>(PromptHidden) }
    // The uri of the last file picked by either launcher. Export always uses it, and a first
    // restore attempt uses it too.
    var target by remember { mutableStateOf<Uri?>(null) }
    // Kind 0 saves to the uri with the password (without one it deletes the created file), kind 1 restores.
    fun run(task: UriFetchCoroutine) {
        // The user's prompt is hidden before the task starts, so the old prompt does not reappear
        // once the view model goes back to idle.
        prompt = PromptHidden
        // The task is launched in viewModelScope, so it keeps running if this composable leaves
        // and is cancelled only when the view model is cleared.
        viewModel.viewModelScope.launch(block = task as suspend CoroutineScope.() -> Unit)
    }
    // If the picker is cancelled, the uri is null and nothing changes. Otherwise the created
    // file's uri is kept and the new-password input is shown.
    val create = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/octet-stream")) { uri ->
        if (uri != null) { target = uri; prompt = PromptInput }
    }
    // The opened file first gets PromptConfirm(false), a password request that is not yet marked
    // wrong.
    val open = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) { target = uri; prompt = PromptConfirm(false) }
    }
    // This is keyed on the view model, so one collector runs for its whole life. showSnackbar
    // suspends until the message is dismissed, so the next event is only taken up after that.
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { event ->
            messages.showSnackbar(when (event) {
                SaveSucceeded -> resources.getString(R.string.backup_saved)
                SaveFailed -> resources.getString(R.string.backup_save_failed)
                is RestoredCount -> resources.getQuantityString(R.plurals.backup_restored, event.count, event.count)
                LoadRejected -> resources.getString(R.string.backup_rejected)
                else -> resources.getString(R.string.backup_restore_failed)
            })
        }
    }
    Scaffold(
        topBar = {
            TopAppBar(title = { Text(stringResource(R.string.backup_title)) }, navigationIcon = {
                IconButton(onClick = onBack) { Icon(painterResource(R.drawable.ic_arrow_back), stringResource(R.string.back)) }
            })
        },
        snackbarHost = { SnackbarHost(messages) },
    ) { padding ->
        Column(Modifier.padding(padding)) {
            // Export starts by creating the file, with the suggested name given below. The file
            // exists before any password has been entered.
            ListItem(
                headlineContent = { Text(stringResource(R.string.backup_export)) },
                supportingContent = { Text(stringResource(R.string.backup_export_description)) },
                modifier = Modifier.clickable { create.launch("pdfwallet.backup") },
            )
            ListItem(
                headlineContent = { Text(stringResource(R.string.backup_restore)) },
                supportingContent = { Text(stringResource(R.string.backup_restore_description)) },
                modifier = Modifier.clickable { open.launch(arrayOf("*/*")) },
            )
        }
    }
    // state is a delegated property, so it is copied to a local value; the is-check below can then
    // smart-cast it to read wrong.
    val current = state
    // Example: while a restore runs, state is LoadingState and PromptInfo is shown whatever prompt
    // holds. Only other states fall back to prompt.
    val shown = when (current) {
        SavingState -> PromptWarning
        LoadingState -> PromptInfo
        is UriRequestState -> PromptConfirm(current.wrong)
        else -> prompt
    }
    // After a wrong password, the uri comes from UriRequestState; before that, it comes from
    // target.
    val restoreFrom = (current as? UriRequestState)?.uri ?: target
    ObjectsHelper.promptDialog(
        shown,
        { password: Any? -> run(UriFetchCoroutine(password as String, viewModel, target!!, null)) },
        { password: Any? -> run(UriFetchCoroutine(viewModel, restoreFrom!!, password as String, null)) },
        {
            // Only the new-password prompt has a freshly created file behind it, so only
            // dismissing that prompt runs the save task without a password.
            if (shown == PromptInput) run(UriFetchCoroutine(null, viewModel, target!!, null))
            prompt = PromptHidden
            viewModel.stateFlow.value = IdleState
        },
        currentComposer, 0,
    )
}
