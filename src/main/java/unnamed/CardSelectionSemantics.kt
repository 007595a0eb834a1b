/*
 * A card's semantics: in selection mode it is selectable and tells whether it is selected.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected

class CardSelectionSemantics(private val selectionMode: Boolean, private val selected: Boolean, private val highlighted: Boolean) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        if (selectionMode) receiver.selected = selected
    }
}
