/*
 * The shared-transition scope (compose-animation's SharedTransitionScopeImpl, internal) as
 * PdfWalletTask case 10 reads it: r holds its shared elements by key.
 */
package unnamed

import androidx.compose.runtime.mutableStateMapOf

class TileRepository {
    @JvmField val r: MutableMap<Any, TileStateHolder> = mutableStateMapOf()
}
