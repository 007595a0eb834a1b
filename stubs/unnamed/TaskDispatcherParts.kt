/*
 * Stand-in declarations for the bundled library code that TaskDispatcher's library kinds use,
 * where the library's own is not public or not identified: kind 0 (an animation that settles a
 * held value), 1 (an effect that starts a layout worker and keeps its registration), 2 (the
 * effect of navigation3's decorated entries), 5 (summing packed placeable sizes), 6 (an effect
 * that holds a reference), 7 (a float animation step), 8 (closing a resource) and the default
 * (zoomimage-compose's animated transform step: its Transform, whose scale, offset and origins are
 * Compose's packed value classes, two floats in a long). Only the members TaskDispatcher uses are
 * declared; no built job runs kinds 0, 1 and 5 to 8 or the default.
 */
package unnamed

import android.util.Log
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import java.util.concurrent.atomic.AtomicReference

object TaskDispatcherParts {
    // Kinds 0 and 7
    interface ObservableState : State<Any?>
    abstract class AnimationRun(@JvmField val valueState: ObservableState) {
        abstract fun cancel()
    }
    class StateCell(@JvmField val value: MutableState<Any?>) {
        @JvmField var run: AnimationRun? = null
    }
    abstract class LayoutHolder(@JvmField val cell: StateCell) {
        abstract fun compute(value: Any?): Any?
    }
    class Buffer {
        @JvmField var ready = false
    }
    object MathUtils {
        /** The run now drives the cell. */
        @JvmStatic fun attach(run: AnimationRun, cell: StateCell) {
            cell.run = run
        }
    }
    object ComposeUiHelpers {
        @JvmStatic fun equalsNullable(a: Any?, b: Any?) = a == b
    }

    // Kind 1
    interface AnimatorHolder
    interface LayoutDensity
    interface Bounds
    interface Callbacks
    abstract class Selection {
        @JvmField var animator: AnimatorHolder? = null
        @JvmField var primaryDensity: LayoutDensity? = null
        @JvmField var secondaryDensity: LayoutDensity? = null
        @JvmField var disposable: Any? = null
        abstract fun isActive(): Boolean
    }
    class ObjectHolder {
        @JvmField var value: Any? = null
    }
    class Measurer(@JvmField val animator: AnimatorHolder?, @JvmField val density: LayoutDensity?, @JvmField val results: ObjectHolder, @JvmField val kind: Byte)
    interface LayoutWorker {
        fun start(bounds: Bounds, callbacks: Callbacks, initializer: Measurer, density: LayoutDensity?)
    }
    class MeasureDispatcher(@JvmField val job: LayoutWorker) {
        @JvmField val pending = AtomicReference<Any?>()
    }
    class RegistrationHandle(@JvmField val dispatcher: MeasureDispatcher, @JvmField val worker: LayoutWorker)
    /** Kind 1's effect keeps nothing to undo (the registration stays with the selection). */
    class EffectResult(@JvmField val kind: Byte) : DisposableEffectResult {
        override fun dispose() = Unit
    }

    // Kind 2: the entry leaves the set of entries in composition when its effect ends.
    class SetEntry(
        @JvmField val element: Any?, @JvmField val other: Set<Any?>, @JvmField val visible: MutableSet<Any?>,
        @JvmField val holder: MutableState<Any?>?, @JvmField val kind: Byte,
    ) : DisposableEffectResult {
        override fun dispose() {
            visible.remove(element)
        }
    }

    // Kind 5
    enum class LayoutOrientation { Vertical, Horizontal }
    class Inbox(@JvmField val orientation: LayoutOrientation)
    class Counter {
        @JvmField var index = 0
    }
    interface PlaceableList {
        fun count(): Int
        fun sizeAt(index: Int): Long
    }
    class LayoutState {
        @JvmField var placeables: PlaceableList? = null
    }

    // Kind 6: the held reference is dropped when the effect ends.
    interface Source
    interface Spec
    interface Extras
    class Reference(@JvmField val source: Source, @JvmField val spec: Spec, @JvmField val extras: Extras)
    class ConfigHolder {
        @JvmField var reference: Reference? = null
    }
    class Thunk(@JvmField val holder: ConfigHolder, @JvmField val kind: Byte) : DisposableEffectResult {
        override fun dispose() {
            holder.reference = null
        }
    }

    // Kind 7
    class FloatHolder(@JvmField var value: Float)
    interface Limits
    interface Motion {
        fun next(limits: Limits, delta: Float): Float
    }
    interface FloatCallback {
        fun invoke(value: Float): Any?
    }

    // Kind 8
    interface CloseCheck {
        fun check(): Any?
    }
    interface FinishState
    interface Finisher {
        fun finish(state: FinishState)
    }
    interface ClosableResource {
        fun close()
    }

    // Default kind (zoomimage-compose)
    class ZoomTransform(
        @JvmField val scale: Long, @JvmField val offset: Long, @JvmField val rotation: Float,
        @JvmField val scaleOrigin: Long, @JvmField val rotationOrigin: Long,
    )
    interface ZoomLogger {
        fun isLoggable(level: Int): Boolean
    }
    abstract class ZoomableController(@JvmField val logger: ZoomLogger) {
        abstract fun updateUserTransform(transform: ZoomTransform)
    }

    private fun first(packed: Long) = Float.fromBits((packed ushr 32).toInt())
    private fun second(packed: Long) = Float.fromBits(packed.toInt())
    private fun pack(a: Float, b: Float) = (a.toRawBits().toLong() shl 32) or (b.toRawBits().toLong() and 0xffffffffL)

    object OriginUtils {
        @JvmStatic fun sameOrigin(a: Long, b: Long) = a == b
        @JvmStatic fun originText(origin: Long) = "TransformOrigin(${first(origin)}, ${second(origin)})"
    }
    object PackedScale {
        @JvmStatic fun equalsPacked(a: Long, b: Long) = a == b
        @JvmStatic fun scaleX(scale: Long) = first(scale)
        @JvmStatic fun scaleY(scale: Long) = second(scale)
    }
    object PackedScaleOps {
        /** ScaleFactor.Unspecified: both factors NaN. */
        @JvmStatic fun unspecified() = pack(Float.NaN, Float.NaN)
        @JvmStatic fun pack(x: Float, y: Float) = TaskDispatcherParts.pack(x, y)
    }
    object OffsetBits {
        @JvmStatic fun x(offset: Long) = first(offset)
        @JvmStatic fun y(offset: Long) = second(offset)
    }
    object OffsetPacker {
        @JvmStatic fun pack(x: Float, y: Float) = TaskDispatcherParts.pack(x, y)
    }
    object Lerp {
        @JvmStatic fun lerp(start: Float, stop: Float, fraction: Float) = androidx.compose.ui.util.lerp(start, stop, fraction)
    }
    object TransformFormat {
        @JvmStatic fun toShortString(t: ZoomTransform) =
            "(${first(t.scale)}x${second(t.scale)},${first(t.offset)}x${second(t.offset)},${t.rotation})"
    }
    object Logs {
        @JvmStatic fun log(level: Int, tag: String, message: String) {
            Log.println(Log.VERBOSE + level - 1, tag, message)
        }
    }
    object CoroutineIntrinsics {
        @JvmStatic fun logWarning(vararg parts: String) {
            Log.w("ZoomImage", parts.joinToString(""))
        }
    }
}
