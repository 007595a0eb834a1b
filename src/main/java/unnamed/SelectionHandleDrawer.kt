/*
 * Draws a text selection handle (kind 0): the cached handle image, mirrored for a left handle,
 * tinted with the selection handle colour, while the handle is to be shown.
 */
package unnamed

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.scale

class SelectionHandleDrawer(@JvmField val kind: Byte, private val iconVisible: () -> Boolean, private val isLeft: Boolean) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        val radius = scope.size.width / 2f
        val image = ObjectsHelper.H(scope, radius)
        val filter = ColorFilter.tint(androidx.compose.ui.graphics.Color(0xFF4286F4))
        return scope.onDrawWithContent {
            drawContent()
            if (iconVisible()) {
                if (isLeft) {
                    scale(scaleX = -1f, scaleY = 1f) { drawImage(image = image, colorFilter = filter) }
                } else {
                    drawImage(image = image, colorFilter = filter)
                }
            }
        }
    }
}
