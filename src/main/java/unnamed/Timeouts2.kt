/*
 * material3 CardColors as four raw colours (container, content, disabled container, disabled
 * content), the form the decompiled code builds and reads; cardColors() hands on the real one.
 */
package unnamed

import androidx.compose.material3.CardColors
import androidx.compose.ui.graphics.Color

class Timeouts2(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long) {
    fun cardColors(): CardColors = CardColors(Color(a.toULong()), Color(b.toULong()), Color(c.toULong()), Color(d.toULong()))

    companion object {
        @JvmStatic
        fun of(colors: CardColors) = Timeouts2(
            colors.containerColor.value.toLong(), colors.contentColor.value.toLong(),
            colors.disabledContainerColor.value.toLong(), colors.disabledContentColor.value.toLong(),
        )
    }
}
