/*
 * The focus effect (kind 0) of confirmInputDialog: moves focus to its first field.
 */
package unnamed

import androidx.compose.ui.focus.FocusRequester
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ConfirmInputFocusEffect(private val focusRequester: FocusRequester, private val unused: Any?, @JvmField val kind: Byte) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        focusRequester.requestFocus()
        return Unit
    }
}
