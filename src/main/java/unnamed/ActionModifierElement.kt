/*
 * A modifier element holding one action, as ObjectsHelper.O adds it; which library element it
 * stands for is not told by the code, so it adds nothing to layout or drawing.
 */
package unnamed

import androidx.compose.ui.Modifier

class ActionModifierElement(@JvmField val action: Any?) : Modifier.Element
