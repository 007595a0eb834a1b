/*
 * The tooltip anchor's key handler (kind 0): Escape hides a shown tooltip; a key press marks the
 * anchor pressed and its release clears the mark, the toggle following what is shown.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

class TooltipAnchorKeyHandler(
    private val toggleState: MutableState<Boolean>,
    private val pressedState: MutableState<Boolean>,
    private val state: TooltipState,
    @JvmField val kind: Byte,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        if (event.key == Key.Escape && state.isVisible) {
            state.dismiss()
            toggleState.value = false
            return true
        }
        pressedState.value = event.type == KeyEventType.KeyDown
        return false
    }
}
