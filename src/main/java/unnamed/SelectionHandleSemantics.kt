/*
 * A text selection handle's semantics: which handle it is, which way it points and where it is.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SelectionHandleSemantics(private val offsetProvider: HandleOffsetProvider, private val isStartHandle: Boolean, private val isLeft: Boolean) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        @Suppress("UNCHECKED_CAST")
        receiver.set(SelectionHandleInfoKey.a as SemanticsPropertyKey<Any?>, listOf(isStartHandle, isLeft, offsetProvider.a()))
    }
}
