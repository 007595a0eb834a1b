/*
 * One-argument lambdas, the kind picks one: 4 the tooltip anchor's focus handler (shows the
 * tooltip on focus, hides it when focus leaves), 5 its semantics (a long click labelled with the
 * description shows the tooltip), 7 the items of thumbnailGrid.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onLongClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TooltipAnchorLambda(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val kind: Byte) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?) {
        when (kind.toInt()) {
            4 -> {
                val scope = first as CoroutineScope
                val pressed = second as MutableState<Boolean>
                val state = third as TooltipState
                if ((argument as FocusState).isFocused) {
                    if (!pressed.value) scope.launch { state.show(MutatePriority.UserInput) }
                } else {
                    state.dismiss()
                }
            }
            5 -> {
                val scope = second as CoroutineScope
                val state = third as TooltipState
                (argument as SemanticsPropertyReceiver).onLongClick(label = first as String) {
                    scope.launch { state.show() }
                    true
                }
            }
            else -> thumbnailItems(argument as LazyListScope, first as BarcodeScan, second as (Any?) -> Unit, third as List<Any?>)
        }
    }
}
