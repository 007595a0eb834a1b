/*
 * The filter list composable whose restart lambda is ComposableLambda kind 0: the chosen filter and
 * the list it belongs to. Its body is not among the first commit's files and no built class
 * composes it, so it emits nothing.
 */
package unnamed

import androidx.compose.runtime.Composable

object FilterListContent {
    @JvmStatic
    @Composable
    fun content(filter: Filter, filters: List<Filter>) {
    }
}
