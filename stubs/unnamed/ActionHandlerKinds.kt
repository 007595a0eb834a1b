/*
 * The types ActionHandler's kinds cast to and call, where this build has none of its own. Its
 * library kinds (3 and 4: kotlinx.coroutines' takeWhile / first and their abort exception; 5, 6,
 * 11 and the default: Compose foundation's hover, indication, offset-animation and press nodes; 10:
 * a progress signal) read internals that are not public: declared here by the members the kinds
 * use (ActionHandler imports them, so these names stay its own), and no built job runs those kinds.
 * Kinds 0 (a scan result in a StateFlow), 1 (a session route of the list) and 9 (a reminder
 * action's label on a message host) belong to app parts this version does not hold: their types
 * are declared the same way. The app's kinds 2 (the stored rows to DocItems) and 7 (the reminders'
 * changed keys) run on the app's own types.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ActionHandlerKinds private constructor() {
    // Kind 0
    class ThumbnailResult

    // Kind 1
    abstract class Session(@JvmField val scope: CoroutineScope) {
        abstract suspend fun addRoute(name: String, width: Int, height: Int)
    }

    // Kinds 3 and 4
    interface SuspendPredicate { suspend fun test(value: Any?): Boolean }
    class CollectionAbortedException(@JvmField val owner: FlowCollector<*>) : RuntimeException()

    // Kinds 5, 6, 11 and the default
    interface HoverNode {
        var isHovered: Boolean
        fun onHoverChanged()
    }
    interface ActiveFlags { fun update(flags: Int) }
    interface InteractionIndicator { val activeFlags: ActiveFlags }
    interface OffsetNode { val offsetAnimatable: Animatable<Offset, AnimationVector2D> }
    interface PressNode { var isPressed: Boolean }
    interface NodeHost { fun redraw() }
    object NodeUtils {
        lateinit var hosts: (PressNode) -> NodeHost
        @JvmStatic fun hostOf(node: PressNode): NodeHost = hosts(node)
    }

    // Kind 9
    sealed class ReminderType {
        object Dismiss : ReminderType()
        object Snooze : ReminderType()
        object Open : ReminderType()
        object Delete : ReminderType()
        object Default : ReminderType()
    }
    class PageRequest(@JvmField val count: Int) : ReminderType()
    interface MessageHost { suspend fun show(label: String) }

    // Kind 10
    enum class ProgressSignal { START }
}

/** Kind 1's session of the list, which this version's list view model does not hold. */
val DocumentListViewModel.sessionState: ActionHandlerKinds.Session
    get() = throw UnsupportedOperationException("the list's sessions are not in this version")
