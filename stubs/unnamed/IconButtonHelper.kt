/*
 * A material3 IconButton showing one vector icon with its description (the date picker's
 * display-mode toggle, ComposableLambda kind 4).
 */
package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

object IconButtonHelper {
    @JvmStatic
    @Composable
    fun iconButton(onClick: () -> Unit, icon: ImageVector, description: String?, modifier: Modifier, enabled: Boolean = true) {
        IconButton(onClick, modifier, enabled) { Icon(icon, description) }
    }
}
