/*
 * Stand-in for material3-adaptive-navigation3's ListDetailSceneStrategy, which the registry does
 * not serve. Under the same name and package, it does the same job in the small: where the pane
 * directive allows two columns, the last list entry and the detail entry above it (or the list's
 * detail placeholder) share the window side by side; with one column it leaves the back stack to
 * the single-pane default. Entries say their role through listPane() and detailPane() metadata.
 */
@file:OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)

package androidx.compose.material3.adaptive.navigation3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.adaptive.layout.PaneScaffoldDirective
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldAdaptStrategies
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.scene.Scene
import androidx.navigation3.scene.SceneStrategy
import androidx.navigation3.scene.SceneStrategyScope

class ListDetailSceneStrategy<T : Any>(
    val directive: PaneScaffoldDirective,
    val adaptStrategies: ThreePaneScaffoldAdaptStrategies,
) : SceneStrategy<T> {

    /** A list pane's role; [detailPlaceholder] (a composable) fills the detail pane until one is open. */
    class ListMetadata(val detailPlaceholder: Any)

    private object DetailMetadata

    override fun SceneStrategyScope<T>.calculateScene(entries: List<NavEntry<T>>): Scene<T>? {
        if (directive.maxHorizontalPartitions < 2) return null
        val listIndex = entries.indexOfLast { it.metadata[ROLE] is ListMetadata }
        if (listIndex < 0) return null
        val list = entries[listIndex]
        val detail = entries.drop(listIndex + 1).lastOrNull { it.metadata[ROLE] === DetailMetadata }
        if (detail == null && listIndex != entries.lastIndex) return null
        return ListDetailScene(list, detail, entries.take(listIndex + (if (detail == null) 0 else 1)), directive)
    }

    private class ListDetailScene<T : Any>(
        val list: NavEntry<T>, val detail: NavEntry<T>?, override val previousEntries: List<NavEntry<T>>,
        val directive: PaneScaffoldDirective,
    ) : Scene<T> {
        override val key: Any = list.contentKey
        override val entries: List<NavEntry<T>> = listOfNotNull(list, detail)

        @Suppress("UNCHECKED_CAST")
        override val content: @Composable () -> Unit = {
            Row {
                Box(Modifier.width(directive.defaultPanePreferredWidth).fillMaxHeight()) { list.Content() }
                Box(Modifier.weight(1f).fillMaxHeight()) {
                    detail?.Content() ?: ((list.metadata[ROLE] as ListMetadata).detailPlaceholder as @Composable () -> Unit)()
                }
            }
        }
    }

    companion object {
        private const val ROLE = "androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole"

        fun listPane(detailPlaceholder: @Composable () -> Unit = {}): Map<String, Any> = mapOf(ROLE to ListMetadata(detailPlaceholder))

        fun detailPane(): Map<String, Any> = mapOf(ROLE to DetailMetadata)
    }
}
