/*
 * Static content of the obfuscated code: f, the body of backScaffold, shows nothing of its own.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

object e84 {
    @JvmField
    val f: @Composable (PaddingValues) -> Unit = {}
}
