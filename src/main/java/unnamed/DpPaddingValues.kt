/*
 * PaddingValues of four dp values (start, top, end, bottom) as the obfuscated code builds them; they
 * pad as the library's.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

class DpPaddingValues(start: Float, top: Float, end: Float, bottom: Float) : PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
