/*
 * A slot whose content composable takes one argument; ComposableLambda kind 10 is its restart
 * lambda. No built class implements it.
 */
package unnamed

import androidx.compose.runtime.Composable

interface ContentSlot {
    @Composable
    fun content(value: Any?)
}
