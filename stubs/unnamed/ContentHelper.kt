/*
 * The composable whose restart lambda is ComposableLambda kind 8, composed for a ComposableRef8
 * and a ContinuationRunner. Its body is not among the first commit's files and no built class
 * composes it, so it emits nothing.
 * Stands for an unidentified library composable: kind 8 is bundled library slot content.
 */
package unnamed

import androidx.compose.runtime.Composable

object ContentHelper {
    @JvmStatic
    @Composable
    fun content(ref: ComposableRef8, state: ContinuationRunner) {
    }
}
