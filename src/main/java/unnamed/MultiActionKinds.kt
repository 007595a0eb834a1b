/*
 * The types MultiActionLambda's library kinds cast to and call, where the library's are not public:
 * the result callback and dispose actions of the result launcher (kind 0) and the popup (kind 2),
 * the text field's editor configuration (kind 1) and cursor (default), the animated scroll to an
 * item (kind 3), the selection sets' dispose action (kind 4) and the drag tracker (kind 5); and the
 * cursor's drawing calls, whose Compose names Java cannot spell.
 */
package unnamed

import android.content.Context
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultCallback
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.util.VelocityTracker1D
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Kind 0: hands a result to the current callback. */
class ResultCallback(private val callback: State<*>) : ActivityResultCallback<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) = (callback.value as (Any?) -> Unit)(result)
}

/** Kinds 0 and 2: unregisters the launcher, or dismisses the popup. */
class DisposeAction(private val target: Any, private val kind: Byte) : DisposableEffectResult {
    override fun dispose() = if (kind.toInt() == 0) (target as ActivityResultLauncherHolder).unregister() else (target as PopupLayout).dismiss()
}

// Kind 1
class EditorValue(@JvmField val selection: Long)
interface InputHandler
interface TextLayout
interface FocusHandle
abstract class UiNode : Modifier.Node(), CompositionLocalConsumerModifierNode {
    @JvmField var density: Density? = null
    @JvmField var direction: LayoutDirection? = null
}
class NodeRef(@JvmField var node: UiNode?)
class EditorConfig {
    @JvmField var value: EditorValue? = null
    @JvmField var inputHandler: InputHandler? = null
    @JvmField var textLayout: TextLayout? = null
    @JvmField var focusHandle: FocusHandle? = null
    @JvmField var density: Density? = null
    @JvmField var direction: LayoutDirection? = null
    @JvmField var viewConfig: ViewConfiguration? = null
}

// Kind 2
abstract class PopupLayout(context: Context) : FrameLayout(context) {
    @JvmField val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    @JvmField val params = WindowManager.LayoutParams()
    abstract fun update(onDismiss: (() -> Unit)?, options: PopupProperties, tag: String, direction: LayoutDirection)
    fun dismiss() = windowManager.removeViewImmediate(this)
}

/** Kind 3: scrolls the list to the item, animated. */
class LaunchBlock(
    private val controller: LazyListState, private val index: Int, private val key: Any?, private val spec: AnimationSpec<Float>?,
    completion: Any?, private val kind: Byte,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        callSuspend(continuation as CoroutineContinuation) { controller.animateScrollToItem(index) }
}

/** Kind 4: on dispose, the item leaves both sets and both states are cleared. */
class SetDisposeAction(
    private val item: Any?, private val set: MutableSet<Any?>, private val set1: MutableSet<Any?>,
    private val state: MutableState<Any?>, private val state2: MutableState<Any?>,
) : DisposableEffectResult {
    override fun dispose() {
        set.remove(item)
        set1.remove(item)
        state.value = null
        state2.value = null
    }
}

// Kind 5
class DragDelta(@JvmField val time: Long, @JvmField val offset: Long) {
    /** The two deltas' offsets summed, at the later one's time. */
    fun plus(other: DragDelta): DragDelta {
        val x = Float.fromBits((offset shr 32).toInt()) + Float.fromBits((other.offset shr 32).toInt())
        val y = Float.fromBits(offset.toInt()) + Float.fromBits(other.offset.toInt())
        return DragDelta(other.time, (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
    }
}
class AxisTracker {
    private val tracker = VelocityTracker1D(false)
    fun addDataPoint(value: Float, time: Long) = tracker.addDataPoint(time, value)
}
class VelocityRecorder(@JvmField val xTracker: Any = AxisTracker(), @JvmField val yTracker: Any = AxisTracker())
class DragTracker(@JvmField val changes: MutableList<DragDelta>, @JvmField val velocityRecorder: VelocityRecorder) {
    companion object {
        @JvmStatic fun latestChange(changes: List<DragDelta>): DragDelta? = changes.lastOrNull()
    }
}
interface ScrollLogic {
    fun project(offset: Long): Float
    fun applyDirection(value: Float): Float
}
object FloatHelpers {
    @JvmStatic fun isNearZero(value: Float) = Math.abs(value) < 0.01f
}

// Default kind: the cursor
interface Alpha { fun current(): Float }
class CursorAnimation(@JvmField val alpha: Alpha)
interface TextLayoutHolder { fun layoutResult(): TextLayoutResult? }

object CursorDraw {
    @JvmStatic fun toPx(density: Density, dp: Float) = with(density) { dp.dp.toPx() }

    /** The drawing's size, width in the upper 32 bits and height in the lower, as raw float bits. */
    @JvmStatic fun size(scope: DrawScope): Long =
        (scope.size.width.toRawBits().toLong() shl 32) or (scope.size.height.toRawBits().toLong() and 0xffffffffL)

    @JvmStatic fun drawLine(scope: DrawScope, brush: Brush, start: Long, end: Long, width: Float, alpha: Float) =
        scope.drawLine(brush, unpack(start), unpack(end), width, alpha = alpha)

    private fun unpack(packed: Long) = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
}
