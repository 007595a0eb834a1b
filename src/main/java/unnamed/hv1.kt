/*
 * A modifier element holding three values and an enabled flag, as ObjectsHelper.R adds it; which
 * library element it stands for is not told by the code, so it adds nothing to layout or drawing.
 */
package unnamed

import androidx.compose.ui.Modifier

class hv1(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val enabled: Boolean) : Modifier.Element
