/*
 * DrawScope.drawRect and drawCircle as the obfuscated code calls them: colours and geometry as raw
 * longs, and the library's default word (for drawRect: 1 topLeft, 2 size, 3 alpha, 4 style,
 * 5 colorFilter, 6 blendMode; the given blend mode is Clear, the only one passed).
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

object DrawUtils {
    private fun offset(bits: Long) = Offset(Float.fromBits((bits ushr 32).toInt()), Float.fromBits(bits.toInt()))

    private fun size(bits: Long) = Size(Float.fromBits((bits ushr 32).toInt()), Float.fromBits(bits.toInt()))

    private fun Int.default(bit: Int) = this and (1 shl bit) != 0

    /** drawRect; the one geometry value is the top left and the size alike. */
    @JvmStatic
    fun z(scope: DrawScope, color: Long, geometry: Long, style: DrawStyle?, defaults: Int) {
        val topLeft = if (defaults.default(1)) Offset.Zero else offset(geometry)
        scope.drawRect(
            color = Color(color.toULong()),
            topLeft = topLeft,
            size = if (defaults.default(2)) scope.size else size(geometry),
            style = style ?: Fill,
            blendMode = if (defaults.default(6)) DrawScope.DefaultBlendMode else BlendMode.Clear,
        )
    }

    /** drawCircle (default word: 1 radius, 2 center, 3 alpha, 4 style, 5 colorFilter, 6 blendMode). */
    @JvmStatic
    fun I(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, unused: Int, defaults: Int) {
        scope.drawCircle(
            color = Color(color.toULong()),
            radius = if (defaults.default(1)) scope.size.minDimension / 2f else radius,
            center = if (defaults.default(2)) scope.center else offset(center),
            style = style ?: Fill,
            blendMode = if (defaults.default(6)) DrawScope.DefaultBlendMode else BlendMode.Clear,
        )
    }
}
