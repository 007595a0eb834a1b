/*
 * Places a text selection handle's popup (foundation's HandlePositionProvider): the point the
 * offset provider gives, rounded, with the popup aligned to it by the given alignment.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import kotlin.math.roundToInt

class HandlePopupPositionProvider(private val alignment: Alignment, private val positionProvider: HandleOffsetProvider) : PopupPositionProvider {
    override fun calculatePosition(anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize): IntOffset {
        val bits = positionProvider.a()
        val x = Float.fromBits((bits ushr 32).toInt()).takeUnless { it.isNaN() }?.roundToInt() ?: 0
        val y = Float.fromBits(bits.toInt()).takeUnless { it.isNaN() }?.roundToInt() ?: 0
        val aligned = alignment.align(IntSize.Zero, popupContentSize, layoutDirection)
        return IntOffset(anchorBounds.left + x - aligned.x, anchorBounds.top + y - aligned.y)
    }
}
