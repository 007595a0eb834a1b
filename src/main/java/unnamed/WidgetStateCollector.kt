package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Collectors that share one class; [kind] picks the body. Kind 5 takes the id of each changed
 * document and updates the widgets that show it.
 */
class WidgetStateCollector(private val widget: ThumbnailWidgetUpdater, private val kind: Byte) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        when (kind.toInt()) {
            5 -> {
                val appWidgetIds = withContext(Dispatchers.IO) {
                    widget.appWidgetManager.getAppWidgetIds(widget.widgetComponent).filter {
                        widget.preferences.getString(WidgetDocumentStore.buildKey(it), null) == value
                    }.toIntArray()
                }
                widget.updateWidgets(appWidgetIds)
            }
            else -> error("WidgetStateCollector kind $kind")
        }
    }
}
