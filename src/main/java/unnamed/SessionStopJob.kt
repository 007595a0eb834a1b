/*
 * Waits for the up event on the main pass. If one arrives, it is consumed, a release task is
 * launched, and its count goes to the listener.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SessionStopJob(
    private val scope: CoroutineScope,
    private val listener: ValueSupplier,
    private val config: TapTracker,
) : suspend (ThumbnailRequest) -> Unit {

    override suspend fun invoke(receiver: ThumbnailRequest) {
        val stopped = WidgetHelpers.awaitUp(receiver, EventPass.Main)
        stopped ?: return

        stopped.consume()
        CoroutineBuilders.launch(3, null, scope, TapReleaseTask(config, 3))
        listener.process(PackedOffset(stopped.count))
    }
}
