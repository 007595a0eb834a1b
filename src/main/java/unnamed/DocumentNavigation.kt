/*
 * The main screen's back stack on screen: the document list (ComposeUtils.documentScreen), as the
 * list pane of the list-detail strategy, and a document's detail. Adding documents opens the
 * system's document picker for PDFs, whose result DocumentScreen.Content sends to the import
 * queue. The list's menu opens the settings (SettingsScreen) and their help page; its Share and Export act on the
 * selected documents (Export with none selected: the listed ones) in the top bar itself (shareEach),
 * so the screen's own two callbacks are empty.
 */
package unnamed

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.adaptive.navigation3.ListDetailSceneStrategy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavEntryDecorator
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.ui.NavDisplay

@Composable
fun DocumentNavigation(
    backStack: List<NavKey>,
    onBack: () -> Unit,
    decorators: List<NavEntryDecorator<NavKey>>,
    navigator: ListDetailSceneStrategy<NavKey>,
    metadata: Map<String, Any>,
    detailKey: String?,
    launcher: ManagedActivityResultLauncher<Array<String>, List<Uri>>,
    onSelect: (String) -> Unit,
    onExit: () -> Unit,
    scannerReady: Boolean,
    viewModel: PreviewViewModel,
) {
    // The list's screen reads the settings (its layout and sort order, the manual sort's hint).
    val settingsState = viewModel.combinedState.collectAsState(null)
    val addDocuments = { launcher.launch(arrayOf("application/pdf")) }
    NavDisplay(
        backStack = backStack,
        onBack = onBack,
        entryDecorators = decorators,
        sceneStrategies = listOf(navigator),
        entryProvider = { key: NavKey ->
            if (key is BackupRoute) {
                NavEntry<NavKey>(key) { BackupScreen(onBack) }
            } else if (key is SettingsRoute || key is SettingsPageRoute) {
                NavEntry<NavKey>(key) {
                    SettingsScreen((key as? SettingsPageRoute)?.route ?: 0, { route ->
                        (backStack as MutableList<NavKey>).add(if (route == 6) BackupRoute else SettingsPageRoute(route))
                    }, onBack)
                }
            } else if (key is DetailRoute) {
                NavEntry<NavKey>(key, metadata = ListDetailSceneStrategy.detailPane()) {
                    ViewerModels.detail(key.id, onExit)
                }
            } else {
                NavEntry<NavKey>(key, metadata = metadata) {
                    val settings = settingsState.value?.first
                    // The list menu's Help opens the settings' help page (route 1), as Settings opens the index.
                    if (settings != null) CompositionLocalProvider(LocalOpenHelp provides { (backStack as MutableList<NavKey>).add(SettingsPageRoute(1)) }) {
                        ComposeUtils.documentScreen(
                            scannerReady, settings, detailKey.orEmpty(), addDocuments, { id -> onSelect(id as String) }, addDocuments, { (backStack as MutableList<NavKey>).add(SettingsRoute) }, {}, {}, null,
                            currentComposer, 6,
                        )
                    }
                }
            }
        },
    )
}
