/*
 * Runs one of two widget jobs chosen by kind. Collecting the repository's change flow suspends as
 * long as that flow runs, while updateWidgets reads the current widget ids once and passes them
 * on.
 */
package unnamed

/** Kind 0 collects the document changes for the widgets; kind 1 refreshes every placed widget. */
class WidgetUpdater(val widget: ThumbnailWidgetUpdater, val kind: Byte) {

    suspend fun run() {
        when (kind.toInt()) {
            0 -> refreshWidget()
            else -> updateWidgets()
        }
    }

    suspend fun updateWidgets() {
        val appWidgetIds = widget.appWidgetManager.getAppWidgetIds(widget.widgetComponent)
        widget.updateWidgets(appWidgetIds)
    }

    suspend fun refreshWidget() {
        widget.documentRepository.changes.flow.collect(WidgetStateCollector(widget, 5))
    }
}
