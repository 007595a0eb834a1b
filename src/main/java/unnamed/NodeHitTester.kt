/*
 * Runs one of two pointer gestures, chosen by kind. Kind 0 measures how far the first pointer
 * moved between going down and all pointers lifting, and publishes that offset in the key state of
 * the CollationKeyProxy payload. Any other kind watches a stylus or eraser pointer. Once that
 * pointer moves past touch slop before the long-press timeout, it focuses the TranslatorContext
 * payload, notifies its slopListener and consumes the pointer's further events.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.focus.requestFocus
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToUp

class NodeHitTester(
    private val payload: Any?,
    private val kind: Byte
) {

    suspend operator fun invoke(pointerScope: AwaitPointerEventScope) {
        with(pointerScope) {
            when (kind) {
                0.toByte() -> {
                    val offset = payload as CollationKeyProxy
                    // Reading already consumed downs on the Initial pass sees the press before
                    // child nodes handle it. The stored offset is reset to zero until the gesture
                    // ends.
                    val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
                    offset.key.value = Offset.Zero
                    var up: PointerInputChange? = null
                    var last: PointerInputChange = down
                    // Wait until every pointer has been lifted
                    while (up == null) {
                        val event = awaitPointerEvent(PointerEventPass.Initial)
                        last = event.changes.firstOrNull { it.id == down.id } ?: last
                        if (event.changes.all { it.changedToUp() }) {
                            up = last
                        }
                    }
                    // For example, a down at (10, 10) and the first pointer lifting at (40, 25)
                    // stores (30, 15).
                    offset.key.value = up.position - down.position
                }
                else -> {
                    val ctx = payload as TranslatorContext
                    val down = awaitFirstDown(requireUnconsumed = true, pass = PointerEventPass.Initial)
                    if (down.type != PointerType.Stylus && down.type != PointerType.Eraser) return
                    val inBounds = down.position.x >= 0f && down.position.x < size.width &&
                        down.position.y >= 0f && down.position.y < size.height
                    // An unfocused node only intercepts early when the pointer went down inside it
                    val pass = if (!ctx.isFocused && !inBounds) PointerEventPass.Main else PointerEventPass.Initial
                    var drag: PointerInputChange?
                    while (true) {
                        val event = awaitPointerEvent(pass)
                        drag = event.changes.firstOrNull { !it.isConsumed && it.id == down.id && it.pressed }
                        // The loop gives up when this pointer is gone, consumed or lifted, when it
                        // has stayed within slop for the long-press timeout, or on a release
                        // event. It succeeds once the distance from the down point exceeds
                        // touchSlop.
                        if (drag == null ||
                            drag.uptimeMillis - down.uptimeMillis >= viewConfiguration.longPressTimeoutMillis ||
                            event.type == PointerEventType.Release
                        ) {
                            drag = null
                            break
                        }
                        if ((drag.position - down.position).getDistance() > viewConfiguration.touchSlop) break
                    }
                    if (drag == null) return
                    if (!ctx.isFocused) {
                        ctx.requestFocus()
                    }
                    ctx.slopListener.onSlopExceeded()
                    drag.consume()
                    // Consume the rest of this pointer's events
                    while (true) {
                        val event = awaitPointerEvent(PointerEventPass.Initial)
                        val change = event.changes.firstOrNull { !it.isConsumed && it.id == down.id && it.pressed }
                            ?: return
                        change.consume()
                    }
                }
            }
        }
    }
}
