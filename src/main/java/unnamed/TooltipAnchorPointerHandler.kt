/*
 * The tooltip anchor's pointer handlers (foundation's BasicTooltip gestures): kind 0 shows the
 * tooltip after a touch or stylus press held past the long-press timeout and consumes that
 * gesture, kind 1 shows it while a mouse hovers the anchor.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerType
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Kind 0 takes the long-press branch; any other kind value takes the hover branch.
 */
class TooltipAnchorPointerHandler(private val state: TooltipState, @JvmField val kind: Byte) : PointerInputEventHandler {
    /**
     * coroutineScope makes the launched show calls children of this block, cancelled along with
     * it, while the gesture loop keeps reading events.
     */
    override suspend fun PointerInputScope.invoke() = coroutineScope {
        if (kind.toInt() == 0) {
            awaitEachGesture {
                // The Initial pass lets the anchor claim the long press before its children see
                // the events.
                val pass = PointerEventPass.Initial
                val type = awaitFirstDown(pass = pass).type
                if (type == PointerType.Touch || type == PointerType.Stylus) {
                    try {
                        // An up or cancel within the timeout returns normally and shows nothing;
                        // only a hold past the timeout reaches the catch.
                        withTimeout(viewConfiguration.longPressTimeoutMillis) { waitForUpOrCancellation(pass = pass) }
                    } catch (_: PointerEventTimeoutCancellationException) {
                        // Launched rather than awaited, since show suspends; UNDISPATCHED starts
                        // it before the next event is read.
                        launch(start = CoroutineStart.UNDISPATCHED) { state.show(MutatePriority.UserInput) }
                        // Consuming the next event, usually the release, keeps the children from
                        // treating the hold as a click.
                        awaitPointerEvent(pass = pass).changes.forEach { it.consume() }
                    }
                }
            }
        } else {
            awaitPointerEventScope {
                while (true) {
                    val event = awaitPointerEvent(PointerEventPass.Main)
                    // Only the first change's pointer type counts, so touch and stylus Enter or
                    // Exit events do nothing.
                    if (event.changes.firstOrNull()?.type == PointerType.Mouse) {
                        when (event.type) {
                            PointerEventType.Enter -> launch { state.show(MutatePriority.UserInput) }
                            // Other event types are ignored; dismiss is called directly, unlike
                            // the launched show.
                            PointerEventType.Exit -> state.dismiss()
                        }
                    }
                }
            }
        }
    }
}
