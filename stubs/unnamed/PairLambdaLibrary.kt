/*
 * Stand-in declarations for the bundled library code that PairLambda's library kinds (0-14, 18,
 * 19, 27, 28 and the default) read: Compose ui/foundation/material3 internals (graphics layer
 * elements, popup, lazy item placement, badge layout, gestures, draw helpers, date range picker
 * state, key events, navigation3 entry registry) that are not public. Which library members they
 * are is not identified; only the members PairLambda uses are declared, and no built job runs
 * these kinds.
 */
package unnamed

import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.State
import java.util.Locale

/**
 * Declares the types that calls cast to and call, by their members only: interfaces, abstract
 * classes and holders with public fields. The static helpers add no logic of their own. placeAt
 * places with zIndex 0f. The other companion and DrawOps functions pass their arguments straight
 * to the matching instance method. EventChannel.subscribe casts its channel to EventChannel, so
 * any other value throws ClassCastException. Offsets.round gives its packed value back unchanged,
 * and IntOffsets.areEqual compares two packed longs by value.
 */
interface LayerModifierElement
interface LayerBlockElement
interface PendingTask
interface CancelHandle
interface HandleRegistry { fun remove(handle: Any?) }
interface AccessibilityStateListener { fun register(manager: AccessibilityManager) }
interface EventTarget
interface ViewOwner
class ViewOwnerLambda(@JvmField val owner: ViewOwner, @JvmField val kind: Byte)
class RegistrationHandle(@JvmField val target: EventTarget, @JvmField val action: Any?)
interface PopupWindowView {
    fun setPositionProvider(provider: androidx.compose.ui.window.PopupPositionProvider)
    fun updatePosition()
}
class NoOpEffect(@JvmField val kind: Byte)

abstract class MeasuredItem(@JvmField val width: Int, @JvmField val height: Int)
interface CoordinateResolver {
    fun offsetBetween(from: Any?, to: Any?): Long
    fun coordinatesOf(scope: PlacementScope): Any?
}
interface OffsetValue { fun packed(): Long }
class LongHolder(@JvmField var value: Long)
abstract class OffsetAnimationState(@JvmField val target: Any?, @JvmField val start: Any?, @JvmField val current: Any?) {
    abstract fun setFraction(fraction: Float)
}
abstract class AnimatedPlacementNode(
    @JvmField val offsetAnimation: OffsetAnimationState,
    @JvmField val resolver: CoordinateResolver,
    @JvmField val isLookingAhead: Boolean,
)
abstract class PlacementScope {
    abstract fun coordinates(): Any?
    abstract fun place(item: MeasuredItem, x: Int, y: Int, zIndex: Float)
    abstract fun placeWithLayer(item: MeasuredItem, x: Int, y: Int, layerBlock: Any?)
    abstract fun dpToPx(dp: Float): Int
    abstract fun anchorValue(anchor: Any?, fallback: Float): Float

    companion object {
        @JvmStatic fun placeAt(scope: PlacementScope, item: MeasuredItem, x: Int, y: Int) = scope.place(item, x, y, 0f)
        @JvmStatic fun placeWithLayer(scope: PlacementScope, item: MeasuredItem, x: Int, y: Int, layerBlock: Any?) =
            scope.placeWithLayer(item, x, y, layerBlock)
    }
}
object Offsets { @JvmStatic fun round(offset: Long): Long = offset }
object IntOffsets { @JvmStatic fun areEqual(a: Long, b: Long): Boolean = a == b }
object LayoutAnchors {
    @JvmField val UNSPECIFIED = Any()
    @JvmField val END_ANCHOR = Any()
    @JvmField val TOP_ANCHOR = Any()
}

interface CancellableTask { fun cancel() }
interface ResultSink { fun complete(value: Any?) }
class GestureNode(@JvmField var pendingJob: CancellableTask?)
class GestureState(@JvmField var pendingResult: ResultSink?)

interface ChannelListener
abstract class EventChannel {
    abstract fun register(listener: Any?)
    abstract fun unregister(listener: ChannelListener)

    companion object {
        @JvmStatic fun subscribe(channel: Any?, listener: Any?) = (channel as EventChannel).register(listener)
    }
}
class ChannelOwner(@JvmField val channel: EventChannel)
interface OwnerProvider { fun owner(): ChannelOwner }
class ConnectionSource(@JvmField val ownerProvider: OwnerProvider?, @JvmField val directChannel: Any?)
class ListenerGroup(@JvmField val entries: MutableList<Any?>)
class GroupCallback(@JvmField val group: ListenerGroup, @JvmField val value: Any?)
class GroupEntry(@JvmField val group: ListenerGroup, @JvmField val callback: GroupCallback)
class Subscription(@JvmField val listener: Any?, @JvmField val listenerGroup: ListenerGroup)
class SubscriptionDisposer(@JvmField val source: ConnectionSource, @JvmField val subscription: Subscription, @JvmField val kind: Byte)

class LayerHolder(@JvmField val layerBlock: Any?)
interface ShapePath
interface PaintSource
class ShapeHolder(@JvmField val path: ShapePath)
interface DrawingScope {
    fun drawContent()
    fun drawShape(path: ShapePath, paint: PaintSource, alpha: Float, style: Any?, defaults: Int)
    fun fillRect(paint: PaintSource, topLeft: Long, size: Long, alpha: Float, style: Any?, defaults: Int)
}
object DrawOps {
    @JvmStatic fun drawShape(scope: DrawingScope, path: ShapePath, paint: PaintSource, alpha: Float, style: Any?, defaults: Int) =
        scope.drawShape(path, paint, alpha, style, defaults)
    @JvmStatic fun fillRect(scope: DrawingScope, paint: PaintSource, topLeft: Long, size: Long, alpha: Float, style: Any?, defaults: Int) =
        scope.fillRect(paint, topLeft, size, alpha, style, defaults)
}
class IndicatorState(@JvmField val isFocused: State<Boolean>, @JvmField val isHovered: State<Boolean>)

interface DateFilter
class IntSpan(@JvmField val first: Int, @JvmField val last: Int, @JvmField val step: Int)
class RangePickerState(
    @JvmField val startMillis: Long?, @JvmField val endMillis: Long?, @JvmField val years: IntSpan,
    @JvmField val displayMode: Int, @JvmField val filter: DateFilter, @JvmField val locale: Locale,
)

interface KeyInput
interface KeyHandlerResult
interface EventPredicate { fun apply(input: KeyInput): Any? }

class ScreenEntry(
    @JvmField val argumentsFactory: java.util.function.Function<Any?, Any?>,
    @JvmField val contentFactory: java.util.function.Function<Any?, Any?>,
    @JvmField val metadata: Any?,
)
class ScreenRegistry(@JvmField val entriesByType: Map<Any?, Any?>, @JvmField val instances: Map<Any?, Any?>)
class ScreenState(@JvmField val key: Any?, @JvmField val content: Any?, @JvmField val arguments: Map<*, *>, @JvmField val metadata: Any?)
