/*
 * material3 CardElevation as the decompiled code builds it: four Dp values (default, pressed,
 * focused, hovered); cardElevation() hands on the real one, dragged and disabled taking the default.
 */
package unnamed

import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

class CardElevationSpec(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float) {
    @Composable
    fun cardElevation(): CardElevation = CardDefaults.cardElevation(a.dp, b.dp, c.dp, d.dp, a.dp, a.dp)
}
