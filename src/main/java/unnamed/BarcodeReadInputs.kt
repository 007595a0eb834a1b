/*
 * What BarcodeReadContinuation kinds 3 and 4 are handed (no built screen hands them yet): the
 * documents a selection is pruned to (PageInfo), and a list's saved scroll position (ScanSource:
 * first visible item and its pixel offset), where it goes (ScanCallbacks) and whether restoring has
 * run once (ScanState).
 */
package unnamed

import androidx.compose.runtime.MutableIntState

class PageInfo(@JvmField val items: List<DocItem>)

class ScanSource(@JvmField val indexState: MutableIntState, @JvmField val offsetState: MutableIntState)

class ScanCallbacks(private val scroll: (Int) -> Unit, @JvmField val offsetTracker: OffsetTracker) {
    fun scrollToIndex(index: Int) = scroll(index)
}

fun interface OffsetTracker {
    fun update(offset: Int)
}

class ScanState {
    @JvmField
    var started: Boolean? = null
}
