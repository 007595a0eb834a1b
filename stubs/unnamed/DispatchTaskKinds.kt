/*
 * The types DispatchTask's kinds cast to and call. Its library kinds (1-16 and the default: Compose
 * ui accessibility and semantics, channels, drawing, pager bounds, slot-table search, timing, and a
 * serialization descriptor) read Compose / kotlinx internals that are not public: declared here by
 * the members the kinds use (DispatchTask imports them, so these names stay its own), and no built
 * job runs those kinds. Kinds 17, 19-21 and 23-28 belong to app parts this build does not hold
 * (reminder texts, thumbnail progress, a split config): their types are declared the same way, by
 * members only; so is 18's map of chosen pages (the viewer's choice dialog keeps a list). The
 * viewer's kind 22 runs on its real pagers through PagerState below (their current pages).
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class DispatchTaskKinds private constructor() {
    /** What DispatchTask is: a value produced on demand. */
    interface ValueSupplier { fun invoke(): Any? }

    // kinds 1-3: accessibility and semantics
    interface AccessibilityHolder { fun onAccessibilityManagerChanged(manager: AccessibilityManager) }
    interface SemanticsOwner {
        companion object {
            @JvmStatic fun onKeyEvent(owner: SemanticsOwner, event: KeyEvent): Any? = owner.keyEvent(event)
        }
        fun keyEvent(event: KeyEvent): Any?
    }
    class Animatable(@JvmField val animation: () -> Any?)
    class AnimatedState(@JvmField val startX: Animatable?, @JvmField val startY: Animatable?, @JvmField val nodeId: Int) {
        @JvmField var fromX: Float? = null
        @JvmField var fromY: Float? = null
    }
    interface NodeMap { fun get(key: Int): Any? }
    interface AnimatableMap { fun put(key: Int, value: Animatable) }
    class AccessibilityNode { @JvmField val bounds = Rect(); fun setBoundsInScreen(rect: Rect) = bounds.set(rect) }
    class AccessibilityHelper(@JvmField val node: AccessibilityNode)
    interface SemanticsEntity
    class SemanticsNode(@JvmField val config: SemanticsEntity?)
    class SemanticsNodeWrapper(@JvmField val node: SemanticsNode)
    abstract class SemanticsNodeHolder(
        @JvmField val view: View, @JvmField val leftKey: Int, @JvmField val rightKey: Int,
        @JvmField val animatedX: AnimatableMap, @JvmField val animatedY: AnimatableMap,
    ) {
        @JvmField var accessibilityHelper: AccessibilityHelper? = null
        @JvmField var rightHelper: AccessibilityHelper? = null
        abstract fun getId(nodeId: Int): Int
        abstract fun getNodes(): NodeMap
        abstract fun getBounds(node: SemanticsNodeWrapper): Rect
        abstract fun notifyChanged(entity: SemanticsEntity)
    }

    // kinds 4-9: results, channels, holders, drawing, controls, bounds
    class Results { @JvmField var value: Any? = null }
    interface ReceiveChannelSink { fun offer(value: Any?) }
    class ActionHolder { @JvmField var callback: ValueSupplier? = null }
    interface LayoutSource { fun getLayout(bounds: Any?, direction: Any?, drawer: Drawer): Any? }
    class ContentHolder(@JvmField val source: LayoutSource) { @JvmField var layout: Any? = null }
    interface DrawNode { fun getBounds(): Any? }
    abstract class Drawer(@JvmField val node: DrawNode) { abstract fun getLayoutDirection(): Any? }
    interface ControlHolder
    interface CheckableControl : ControlHolder { fun check(): Boolean }
    class Bounds(@JvmField val left: Long, @JvmField val top: Any?)
    object PackedValues { @JvmStatic fun areEqual(a: Long, b: Long): Boolean = a == b }
    object ComposeUiHelpers { @JvmStatic fun equalsNullable(a: Any?, b: Any?): Boolean = a == b }

    // kind 10: a filter chain built by functions
    interface FunctionList { fun isEmpty(): Boolean; fun size(): Int; fun get(index: Int): Any? }
    class ChainHolder(@JvmField val items: FunctionList, @JvmField var filter: Filter?)
    class ChainBuilder(@JvmField var filter: Filter?)

    // kinds 11-13: a launched switch, pager bounds, modifier states
    interface CoroutineScope2 : CoroutineScope
    interface Bool2 { suspend fun run() }
    class SwitchTask(private val condition: Bool2, completion: Any?, kind: Byte) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) = condition.run()
    }
    class PagerBounds(@JvmField val attached: Boolean)
    abstract class Pager(@JvmField val size: Long) { abstract fun getState(): PagerBounds }
    interface Rect2
    object PermissionCheck { @JvmStatic fun toSize(size: Long): Long = size }
    class PackedRect(@JvmField val offset: Long, @JvmField val size: Long) : Rect2
    object Producers { @JvmStatic fun createRect(offset: Long, size: Long): Rect2 = PackedRect(offset, size) }
    interface ModifierState
    class StateRegistry { @JvmField val states = ArrayList<ModifierState>() }

    // kind 14: the composer's slot table searched for a value
    abstract class GroupReader(@JvmField val groups: IntArray, @JvmField val size: Int, @JvmField val slotsSize: Int) {
        abstract fun isNode(group: Int): Boolean
        abstract fun node(group: Int): Any?
        abstract fun groupSlot(group: Int, slot: Int): Any?
        abstract fun close()
    }
    abstract class GroupTable(@JvmField val groupsSize: Int) { abstract fun openReader(): GroupReader }
    abstract class Composer(@JvmField val slotTable: GroupTable, @JvmField val tag: Any?) { abstract fun pendingEntries(): List<Any?> }
    class CompositionHolder(@JvmField val composer: Composer)
    class ValueWrapper(@JvmField val value: Any?)
    class SlotLocation(@JvmField val group: Int, @JvmField val slot: Int?)
    object GroupMath { @JvmStatic fun slotAnchor(groups: IntArray, group: Int): Int = groups[group * 5 + 4] }
    object ChannelUtils {
        @JvmStatic fun collectPath(reader: GroupReader, group: Int, slot: Int?): ArrayList<Any?> = arrayListOf(reader.node(group), slot)
    }
    object CollectionsFirst { @JvmStatic fun concat(first: List<*>, second: List<*>): List<Any?> = first + second }
    class InvalidationResult(@JvmField val path: List<*>, @JvmField val tag: Any?)

    // kinds 15-16: timing and resources
    interface TimeKey
    interface TimeState { fun elapsedFor(key: TimeKey): Long }
    object TimeSource { @JvmStatic fun toMillis(nanos: Long): Long = nanos / 1_000_000 }
    class MillisValue(@JvmField val millis: Long)
    interface ClosableResource
    class ResourceBuffer { @JvmField val resources = ArrayList<ClosableResource>() }

    // kinds 17, 19-21, 23-28: app parts not in this build
    abstract class SplitConfig(@JvmField val scope: CoroutineScope) : ArchiveReminderKinds.TextViewModel { abstract fun update(texts: List<*>) }
    interface ContextRefresher { fun refresh(context: Context, force: Boolean) }
    object ContextUtils {
        lateinit var refresher: ContextRefresher
        @JvmStatic fun refresh(context: Context, force: Boolean) = refresher.refresh(context, force)
    }
    class ReminderEntry(@JvmField val text: String)
    class ThumbnailResult(@JvmField val pages: List<ThumbnailPage>)
    interface StateMap { fun get(key: Any?): Any? }
    object IterableUtils { @JvmStatic fun sizeOrDefault(items: Iterable<*>, default: Int): Int = (items as? Collection<*>)?.size ?: default }
    object Ease { @JvmStatic fun progressFor(page: ThumbnailPage, changed: Boolean): Float = if (changed) 1f else 0f }
    interface DialogState
    class PageInfo(@JvmField val entries: List<ReminderEntry>)
    interface ReminderStore { fun store(context: Context, ids: List<*>) }
    object ReminderUtils {
        lateinit var reminderStore: ReminderStore
        @JvmStatic fun store(context: Context, ids: List<*>) = reminderStore.store(context, ids)
    }
    class ReminderController(@JvmField val config: SplitConfig)

    // the default kind: a serial descriptor with one element per enum constant
    class EnumSource(@JvmField val values: Array<Enum<*>>)
    class ElementDescriptor(@JvmField val name: String, size: Int) {
        @JvmField val elements = ArrayList<String>(size)
        fun addElement(name: String) { elements.add(name) }
    }

    // kind 22: the pagers of the viewer, their current page as state
    abstract class PagerStateBase { @JvmField val page: State<Int> = object : State<Int> { override val value get() = currentPage() }; abstract fun currentPage(): Int }
    class PagerState(@JvmField val pager: androidx.compose.foundation.pager.PagerState) : PagerStateBase() {
        override fun currentPage() = pager.currentPage
    }
}
