/*
 * The part of compose-animation's SharedElement (internal) that PdfWalletTask case 10 reads; the
 * first commit's TileStateHolder.java, R8's whole copy of that class, stays out of the build. owner
 * is the element's key, repository the shared-transition scope whose map r holds the elements by
 * key, and tiles the element's entries.
 */
package unnamed

import androidx.compose.runtime.mutableStateListOf

class TileStateHolder(@JvmField val owner: Any, @JvmField val repository: TileRepository) {
    val tiles: MutableList<SharedTileEntry> = mutableStateListOf()
}
