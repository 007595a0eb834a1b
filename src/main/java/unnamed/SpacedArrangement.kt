/*
 * A spaced arrangement (Arrangement.spacedBy) as the obfuscated code builds it: the space in dp,
 * the RTL mirroring flag and its alignment; it arranges as the library's.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

class SpacedArrangement(@JvmField val space: Float, @JvmField val rtlMirror: Boolean, @JvmField val alignment: SpacedByAlignment?) :
    Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)
