/*
 * A spaced arrangement (Arrangement.spacedBy) as the obfuscated code builds it: the space in dp,
 * the RTL mirroring flag and its alignment; it arranges as the library's.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

class pl(@JvmField val space: Float, @JvmField val rtlMirror: Boolean, @JvmField val alignment: y6?) :
    Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)
