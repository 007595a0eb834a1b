/*
 * Detects a long press from a touch or stylus pointer and hands it to handler. The press is timed
 * with withTimeout on the pointer scope. When the timeout fires, onLongPress is launched in the
 * outer scope so the gesture code keeps reading events.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TimedJobRunner(
    private val scope: CoroutineScope,
    private val handler: LongPressHandler
) {

    suspend operator fun invoke(pointerScope: AwaitPointerEventScope) {
        with(pointerScope) {
            val pressed = mutableStateOf(false)
            val timeoutMs = viewConfiguration.longPressTimeoutMillis
            val pass = PointerEventPass.Initial
            val down = awaitFirstDown()
            // Only touch and stylus pointers can start a long press
            if (down.type != PointerType.Touch && down.type != PointerType.Stylus) return
            try {
                // Lifting or cancelling before the long-press timeout ends the gesture without
                // calling the handler.
                withTimeout(timeoutMs) {
                    waitForUpOrCancellation(pass)
                }
            } catch (e: PointerEventTimeoutCancellationException) {
                // The pointer stayed down past the long press timeout
                scope.launch { handler.onLongPress(pressed) }
                // The matching release is consumed, so later handlers see it as consumed.
                waitForUpOrCancellation(pass)?.consume()
            } finally {
                // This runs on every exit, including cancellation, so the state shared with the
                // handler always ends as false.
                pressed.value = false
            }
        }
    }
}
