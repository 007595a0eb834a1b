/*
 * Static values of the obfuscated code: v the rectangle shape, j the overflow menu icon.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object RectShapeAndMoreIcon {
    @JvmField
    val v: Shape = RectangleShape

    @JvmField
    val j: @Composable () -> Unit = { moreIcon() }
}
