/*
 * What the quick settings tile opens: the document chosen in the settings (quickSettingsDocumentId)
 * through the OPEN_DOCUMENT intent while it still exists, otherwise the app itself.
 */
package unnamed

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TileDocumentLauncher(
    private val context: Context,
    private val documentStore: DocumentStore,
    private val settings: CoroutineScopes,
    private val scope: CoroutineScope,
) {
    /** The chosen document as (id, name); null when none is chosen or it was deleted. */
    suspend fun chosenDocument(): Pair<String, String>? {
        val id = settings.settings.first().quickSettingsDocumentId ?: return null
        return documentStore.getName(id)?.let { id to it }
    }

    /** Looks the chosen document up in the background and hands it to [block] on the main thread. */
    fun withChosenDocument(block: (Pair<String, String>?) -> Unit) {
        scope.launch {
            val document = chosenDocument()
            withContext(Dispatchers.Main) { block(document) }
        }
    }

    /** MainActivity on [document], or the app's launcher entry when there is none. */
    fun intentFor(document: Pair<String, String>?): Intent =
        (document?.let { WidgetIntents.buildDocumentIntent(context, it.first) }
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
