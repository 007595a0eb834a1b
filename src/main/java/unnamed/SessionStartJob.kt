/*
 * Handles one press gesture. It launches a start task, consumes the down event, runs the press
 * session when a handler exists, and then waits for the up event on the main pass.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SessionStartJob(
    private val scope: CoroutineScope,
    private val state: Function3<*, *, *, *>,
    private val dispatchSource: (PackedOffset) -> Unit,
    private val listener: WidgetSourceRef,
) : suspend (ThumbnailRequest) -> Unit {

    override suspend fun invoke(receiver: ThumbnailRequest) {
        val job = CoroutineBuilders.launch(1, null, scope, GestureStartTask(listener, 0))

        val down = WidgetHelpers.load(receiver)
        down.consume()
        // The press callback only runs when a real handler was supplied.
        if (state !== WidgetHelpers.noPressHandler) {
            WidgetHelpers.launch(scope, job, DocumentListSession(down, state, listener, 0))
        }

        val up = WidgetHelpers.awaitUp(receiver, EventPass.Main)
        // With no up event, the end task gets 0 and dispatchSource is skipped; otherwise the end
        // task gets 1 and dispatchSource receives the up event's count.
        if (up == null) {
            WidgetHelpers.launch(scope, job, GestureEndTask(listener, 0))
        } else {
            up.consume()
            WidgetHelpers.launch(scope, job, GestureEndTask(listener, 1))
            dispatchSource(PackedOffset(up.count))
        }
    }
}
