/*
 * Runs one of three coroutine bodies chosen by kind, after casting receiver to the node type that
 * body uses.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DispatchingSuspendLambda(private val kind: Byte, private val receiver: Any) {
    suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> {
                // After the first channel signal, each loop pass waits one frame and then cancels
                // any running animation before waiting for the next signal.
                val layout = receiver as AnimatedLayoutNode
                layout.channel?.receive()
                // Runs until the coroutine is cancelled
                while (true) {
                    if (layout.animation != null) {
                        val segment = FrameListener(1)
                        FrameClocks.from(coroutineContext).withFrame(FrameCallback(segment, 1))
                        layout.animation?.cancel()
                    }
                    layout.channel?.receive()
                }
            }
            1 -> {
                val n = receiver as PointerInputNode
                with(n.handler) { n.invoke() }
            }
            else -> {
                // Shows the fade fully, holds it for 800 ms, then animates it down to 0.
                val fadeNode = receiver as FadeOutNode
                fadeNode.fade.snapTo(1.0f)
                delay(800L)
                val pf = TimedAnimationSpec(300, 0, Easings.standard)
                fadeNode.fade.animateTo(0.0f, pf)
            }
        }
    }
}
