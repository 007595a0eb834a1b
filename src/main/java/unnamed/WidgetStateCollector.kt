package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collectors that share one class; [kind] picks the body. Kind 5 takes the id of each changed
 * document and updates the widgets that show it.
 */
class WidgetStateCollector(private val widget: ThumbnailWidgetUpdater, private val kind: Byte) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        when (kind.toInt()) {
            // PdfWalletTask case 4 finds the widgets that show the document.
            5 -> widget.updateWidgets(DocumentImporter.run(PdfWalletTask(widget, value, null, 4)) as IntArray)
            else -> error("WidgetStateCollector kind $kind")
        }
    }
}
