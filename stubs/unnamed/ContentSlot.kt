/*
 * A slot whose content composable takes one argument; ComposableLambda kind 10 is its restart
 * lambda. No built class implements it.
 * Stands for an unidentified library slot type: kind 10 is bundled library slot content.
 */
package unnamed

import androidx.compose.runtime.Composable

interface ContentSlot {
    @Composable
    fun content(value: Any?)
}
