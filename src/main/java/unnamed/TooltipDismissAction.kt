/*
 * The tooltip popup's dismiss request (kind 3): hides a shown tooltip and clears its toggle.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TooltipDismissAction(
    private val state: TooltipState,
    private val scope: CoroutineScope,
    private val toggleState: MutableState<Boolean>,
    @JvmField val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        if (state.isVisible) {
            scope.launch { state.dismiss() }
            toggleState.value = false
        }
    }
}
