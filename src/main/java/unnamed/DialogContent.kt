/*
 * Static content of ObjectsHelper's selection dialog: its title.
 */
package unnamed

import androidx.compose.runtime.Composable

object DialogContent {
    @JvmField
    val selectionTitle: @Composable () -> Unit = { selectionDialogTitle() }
}
