/*
 * The library code ComposeUtils.kt's copies of Compose, coroutines and lifecycle internals use,
 * under the names the file gives it: constants, small holders and modifier elements, each handing
 * on to the real public API of the library it came from. Classes the file only constructs (nothing
 * reads them) have just that constructor.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Indication
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.layout.MutableIntervalList
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.core.content.ContextCompat
import java.util.WeakHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.modules.EmptySerializersModule
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.requiredSize

// ---- values the companion only constructs
class SelectorLambda(kind: Byte)
/**
 * Like SelectorLambda above, keeps nothing: the constructor takes the kind byte and drops it, so
 * instances differ only by identity.
 */
class SingletonLambda(kind: Byte)
class IconLambda(kind: Byte)
class ExtraLambda(kind: Byte)
class TransformLambda(kind: Byte)
class MapperLambda(kind: Byte)
/**
 * Both values and the kind are dropped on construction; no field survives.
 */
class CombinedLambda(first: Any?, second: Any?, kind: Byte)
/**
 * Has no members; InfoElement below carries one as its info.
 */
class EmptyInfo
/** A plain monitor object. */
class LockObject(kind: Byte)
/** A named sentinel compared by identity (kotlinx.coroutines' Symbol). */
class MarkerSymbol(val symbol: String, kind: Byte) {
    /**
     * Wraps the symbol in angle brackets, so MarkerSymbol("DONE", 0) prints as <DONE>; equals is
     * not overridden, so two markers with the same text stay distinct.
     */
    override fun toString() = "<$symbol>"
}

/** A composable lambda the runtime tracks under [key] (ComposableLambdaImpl). */
fun ComposableLambda(key: Int, tracked: Boolean, block: Any): ComposableLambda = composableLambdaInstance(key, tracked, block)

// ---- the runtime and the layout node the inline Box emission uses
object CompositionValues {
    // Composer.Empty is the sentinel rememberedValue returns for a slot not yet written;
    // rememberedSource compares against it by identity.
    @JvmField val empty: Any? = Composer.Empty
}

object ModifierRoot {
    /**
     * The Modifier companion is the empty modifier that chains such as Modifier.padding start
     * from.
     */
    @JvmField val instance: Modifier = Modifier
}

object RuntimeHelpers {
    /**
     * set casts the untyped block to a receiver lambda and hands it to Updater.set, which stores
     * value and runs the block on the node only while inserting or when value differs from the
     * stored one.
     */
    @Suppress("UNCHECKED_CAST")
    fun set(block: Function2<*, *, *>, composer: Composer, value: Any?) =
        Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)

    /** The step an inline Layout takes after setting the key hash (ui 1.11+). */
    @Suppress("UNCHECKED_CAST")
    fun afterKeyHash(composer: Composer) =
        Updater<Any?>(composer).reconcile(LayoutConstants.applyOnDeactivated as Any?.() -> Unit)

    /**
     * coerceIn bounds value to the closed range: clamp(5, 0, 3) gives 3 and clamp(-2, 0, 3) gives
     * 0; a min above max throws IllegalArgumentException.
     */
    fun clamp(value: Int, min: Int, max: Int) = value.coerceIn(min, max)
}

/** A snapshot state under the given mutation policy. */
fun ObservableState(value: Any?, policy: androidx.compose.runtime.SnapshotMutationPolicy<Any?>) =
    androidx.compose.runtime.mutableStateOf(value, policy)

object StructuralPolicy {
    // Under this policy a write equal by equals() to the current value is no change, so it
    // triggers no recomposition.
    @JvmField val instance = structuralEqualityPolicy<Any?>()
}

object EmptyListValue {
    /**
     * One shared read-only empty list; every read of instance gets the same object.
     */
    @JvmField val instance: List<Any?> = emptyList()
}

object CollectionHelpers {
    /**
     * Each returns null both for an empty list and for a list whose end element is null; the
     * result cannot tell these apart.
     */
    fun firstOrNull(list: List<*>) = list.firstOrNull()
    fun lastOrNull(list: List<*>) = list.lastOrNull()
}

object Errors {
    /**
     * Each helper always throws, though declared to return Unit; argumentError and requireError
     * raise the same exception type.
     */
    fun noWhenBranch() { throw NoWhenBranchMatchedException() }
    fun argumentError(message: String) { throw IllegalArgumentException(message) }
    fun requireError(message: String) { throw IllegalArgumentException(message) }
    fun stateError(message: String) { throw IllegalStateException(message) }
}

// ---- composition locals
object AndroidLocals {
    /**
     * The platform composition locals as static fields for Java callers.
     */
    @JvmField val context = LocalContext
    @JvmField val view = LocalView
}

object Locals {
    @JvmField val haptics = LocalHapticFeedback
}

typealias HapticHandler = HapticFeedback

object SelectionLocals {
    @JvmField val local = LocalTextSelectionColors
}

object ThemeLocals {
    @JvmField val theme = MaterialTheme.LocalMaterialTheme
}

object LocalProviders {
    /**
     * A static local: providing a new value recomposes the whole provided subtree, not just the
     * readers; with no provider, reads give null.
     */
    @JvmField val viewHandle = staticCompositionLocalOf<ViewHandle?> { null }
}

// ---- colours, shapes and buttons (material3)
object Colors {
    val black = Color.Black
    val transparent = Color.Transparent
    val unspecified = Color.Unspecified
    /**
     * copy replaces only alpha and keeps the colour's channels and colour space: withAlpha(0.38f,
     * c) gives c at 38% opacity.
     */
    fun withAlpha(alpha: Float, color: Color) = color.copy(alpha = alpha)
}

fun SolidFill(color: Color): Brush = SolidColor(color)

/** A colour given as its packed value. */
fun SolidFill(color: Long): Brush = SolidColor(Color(color.toULong()))

typealias StrokeSpec = BorderStroke

/**
 * width is in dp: StrokeSpec(1f, brush) gives a 1.dp border painted with brush.
 */
fun StrokeSpec(width: Float, brush: Brush) = BorderStroke(width.dp, brush)

/** The colour-scheme roles material3's tokens name, by token number. */
object ColorRoles {
    // Only tokens 9, 17, 18 and 25 map to a role, e.g. 17 returns onSurface; any other number
    // throws IllegalArgumentException naming it.
    fun fromToken(scheme: ColorScheme, token: Int): Color = when (token) {
        9 -> scheme.onPrimary
        17 -> scheme.onSurface
        18 -> scheme.onSurfaceVariant
        25 -> scheme.primary
        else -> throw IllegalArgumentException("colour token $token")
    }
}

/**
 * Weak keys: an entry goes away once its ColorScheme is otherwise unreachable, so a replaced
 * scheme is not held alive by its cache; the map does no locking of its own.
 */
private val buttonColorsCaches = WeakHashMap<ColorScheme, ButtonColors>()

/** The scheme's default button colours, built once per scheme. */
var ColorScheme.buttonColorsCache: ButtonColors?
    get() = buttonColorsCaches[this]
    set(value) { buttonColorsCaches[this] = value }

object ButtonDefaultValues {
    @JvmField val contentPadding = ButtonDefaults.ContentPadding
    @JvmField val textPadding = ButtonDefaults.TextButtonContentPadding
    /**
     * Positional ButtonColors: transparent container, primary content, transparent disabled
     * container, and onSurface at 38% alpha for disabled content.
     */
    fun textColors(scheme: ColorScheme) =
        ButtonColors(Color.Transparent, scheme.primary, Color.Transparent, scheme.onSurface.copy(alpha = 0.38f))
}

/** The elevation a button casts; the filled button's defaults. */
class ButtonElevationSpec

typealias InteractionHub = MutableInteractionSource
typealias InteractionList = SnapshotStateList<Interaction>
typealias DpValue = Dp

/**
 * rememberSource always stores a new source in the current slot without reading it;
 * rememberedSource at the end of the file reuses a stored one first.
 */
object SourceHelpers {
    /** A new interaction source, remembered in the composer's current slot. */
    fun rememberSource(composer: Composer): MutableInteractionSource =
        MutableInteractionSource().also { composer.updateRememberedValue(it) }

    /**
     * Takes the overflow mode as a 1-based number: 1 gives SUSPEND, 2 DROP_OLDEST, 3 DROP_LATEST;
     * 0 or anything above 3 throws IndexOutOfBoundsException.
     */
    fun overflowName(onBufferOverflow: Int) = BufferOverflow.entries[onBufferOverflow - 1].name
}

// ---- animation
typealias AnimatableValue = Animatable<Any?, AnimationVector>
typealias AnimationState = State<Any?>

/**
 * threshold becomes the Animatable's visibilityThreshold, the distance below which an animation
 * counts as settled.
 */
fun AnimatableValue(initial: Any?, converter: TwoWayConverter<Any?, AnimationVector>, threshold: Any?, defaults: Int) =
    Animatable(initial, converter, threshold)

/**
 * asState gives a read-only State whose value follows the Animatable frame by frame while it
 * animates.
 */
val Animatable<Any?, AnimationVector>.state: State<Any?> get() = asState()

val State<Any?>.valueHolder: State<Any?> get() = this

@Suppress("UNCHECKED_CAST")
object Converters {
    /**
     * Unchecked casts: the converters still expect Float and Dp values, so a value of another type
     * fails only when it is converted.
     */
    @JvmField val floatConverter = Float.VectorConverter as TwoWayConverter<Any?, AnimationVector>
    @JvmField val dpConverter = Dp.VectorConverter as TwoWayConverter<Any?, AnimationVector>
}

// ---- semantics (the accessibility helpers are compose-ui's)
object SemanticProps {
    /** The property lacksMarker tests for: the node is hidden from accessibility. */
    @JvmField val marker = SemanticsProperties.HideFromAccessibility
    @JvmField val toggleableState = SemanticsProperties.ToggleableState
    @JvmField val role = SemanticsProperties.Role
    @JvmField val selected = SemanticsProperties.Selected
    @JvmField val stateDescription = SemanticsProperties.StateDescription
    @JvmField val progressRange = SemanticsProperties.ProgressBarRangeInfo
    @JvmField val editableText = SemanticsProperties.EditableText
    @JvmField val contentDescription = SemanticsProperties.ContentDescription
    @JvmField val text = SemanticsProperties.Text
}

/** The configuration's properties as a map. */
val SemanticsConfiguration.props: Map<Any?, Any?> get() = associate { it.key to it.value }

val SemanticsConfiguration.mergesDescendants get() = isMergingSemanticsOfDescendants

typealias RoleValue = Role

/**
 * List order fixes the number Role.value gives; a role not listed yields -1 from indexOf.
 */
private val roles = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)

/** The role's number (Button 0, Checkbox 1, Switch 2, RadioButton 3, Tab 4, Image 5, DropdownList 6). */
val Role.value: Int get() = roles.indexOf(this)

val ProgressBarRangeInfo.Companion.indeterminate get() = ProgressBarRangeInfo.Indeterminate

/**
 * The inclusive upper bound: for 0f..1f, end is 1f.
 */
val ClosedFloatingPointRange<Float>.end get() = endInclusive

object SemanticsModifiers {
    /**
     * A true mergeDescendants folds the children's semantics into this node, so a screen reader
     * treats the group as one element.
     */
    @Suppress("UNCHECKED_CAST")
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: Fn1) =
        modifier.semantics(mergeDescendants, properties as SemanticsPropertyReceiver.() -> Unit)
}

// ---- modifiers (foundation)
@Suppress("UNCHECKED_CAST")
fun ClickableElement(
    interactions: MutableInteractionSource?, indication: Indication?, useLocalIndication: Boolean, enabled: Boolean,
    label: String?, role: Role?, onClick: Fn0
): Modifier = if (useLocalIndication) {
    // With useLocalIndication, the indication comes from LocalIndication and clickable creates its
    // own interaction source.
    Modifier.clickable(enabled = enabled, onClickLabel = label, role = role, onClick = onClick as () -> Unit)
} else {
    // Otherwise the given interactions and indication are passed through as they are.
    Modifier.clickable(interactions, indication, enabled, label, role, onClick as () -> Unit)
}

/**
 * The argument order differs from ClickableElement: callbacks first, then source, indication, role
 * and label, with useLocalIndication and enabled last.
 */
@Suppress("UNCHECKED_CAST")
fun CombinedClickElement(
    onClick: Fn0, onLongClick: Fn0?, interactions: MutableInteractionSource?, indication: Indication?, role: Role?,
    label: String?, useLocalIndication: Boolean, enabled: Boolean
): Modifier = if (useLocalIndication) {
    // A null onLongClick means no long-press handling; only onClick fires.
    Modifier.combinedClickable(enabled = enabled, onClickLabel = label, role = role, onLongClick = onLongClick as (() -> Unit)?, onClick = onClick as () -> Unit)
} else {
    Modifier.combinedClickable(
        interactions, indication, enabled, label, role, onLongClick = onLongClick as (() -> Unit)?, onClick = onClick as () -> Unit
    )
}

object IndicationHelpers {
    /**
     * Draws the indication's effects for interactions emitted by the given source, without making
     * the node clickable.
     */
    fun indication(modifier: Modifier, interactions: MutableInteractionSource, indication: Indication) =
        modifier.indication(interactions, indication)
}

typealias IndicationSpec = Indication

/**
 * The callback receives the node's LayoutCoordinates once it is placed and again whenever its
 * global position may have changed.
 */
@Suppress("UNCHECKED_CAST")
fun CallbackElement(callback: Fn1): Modifier = Modifier.onGloballyPositioned(callback as (androidx.compose.ui.layout.LayoutCoordinates) -> Unit)

/**
 * Keyed on Unit, which never changes, so no key change restarts the pointer block.
 */
@Suppress("UNCHECKED_CAST")
fun LayoutCallbackElement(callback: Fn2): Modifier =
    Modifier.pointerInput(Unit, callback as suspend PointerInputScope.() -> Unit)

/**
 * sizeToIntrinsics is fixed at true, so the painter's intrinsic size takes part in measuring the
 * node.
 */
fun PaintElement(painter: Painter, alignment: Alignment, scale: ContentScale, alpha: Float, tint: ColorFilter?): Modifier =
    Modifier.paint(painter, true, alignment, scale, alpha, tint)

typealias PainterSource = Painter
typealias AlignmentSpec = Alignment
typealias ScaleMode = ContentScale
typealias ColorTint = ColorFilter

/** The library switch withInfoElements checks; off unless set. */
object FeatureFlags {
    @JvmField var enabled = false
}

/**
 * These elements only carry their value; they add no layout, draw or input behaviour themselves.
 */
class InfoElement(val info: EmptyInfo) : Modifier.Element
class ActionElement(val action: Fn0) : Modifier.Element

/** The handle the text context-menu provider keeps per host view; it holds nothing to release. */
class ViewHandle(val view: android.view.View, val callbackInjector: Any?, val coordinates: Fn0)

/** The handle's DisposableEffect: nothing is left behind when it goes (kind 3). */
class DisposeLambda(private val handle: ViewHandle, kind: Byte) : (Any?) -> Any? {
    /**
     * Casts the scope without a check and returns the DisposableEffectResult that DisposableEffect
     * needs; the empty onDispose block runs when the effect leaves the composition or restarts.
     */
    override fun invoke(scope: Any?): Any? = (scope as androidx.compose.runtime.DisposableEffectScope).onDispose {}
}

// ---- lazy lists
class LazyScope {
    /**
     * Each interval spans size consecutive item indices with one LazyInterval value, appended
     * after the previous interval.
     */
    val intervals = MutableIntervalList<LazyInterval>()
    var modified = false
}

class LazyInterval(val key: Any?, val type: Any?, val stringKey: Any?, val item: Any?)

/**
 * Appends after the last interval: add(3, a) then add(2, b) covers indices 0-2 with a and 3-4 with
 * b; a size of 0 adds nothing and a negative size throws.
 */
fun <T> MutableIntervalList<T>.add(size: Int, value: T) = addInterval(size, value)

class ContentTypeLambda(kind: Byte)
class ItemLambda(content: Any?, kind: Byte)
class KeyLambda(key: String, kind: Byte)
class StringKeyLambda(key: String, kind: Byte)
class ItemContentLambda(content: Any?, kind: Byte)

// ---- icons
/** ImageVector.Builder under the arguments R8 left (the last is the defaults mask). */
class IconBuilder(
    name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
    tint: Long, blendMode: Int, autoMirror: Boolean, defaults: Int
) {
    /**
     * width and height become dp, while the viewport sizes stay in the path's own coordinate
     * units.
     */
    private val builder = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight)

    /**
     * ImageVector.Builder is single use: a second build, or addPath after build, throws
     * IllegalStateException.
     */
    fun build() = builder.build()

    companion object {
        // Paths join the root group in call order, so a later path draws over an earlier one.
        fun addPath(builder: IconBuilder, nodes: List<PathNode>, fill: Brush) {
            builder.builder.addPath(nodes, fill = fill)
        }
    }
}

class PathDrawer {
    /**
     * Commands are kept in call order; moveTo is absolute and the other two are relative:
     * moveTo(2, 3), horizontalBy(4), verticalBy(-1) ends at (6, 2).
     */
    val nodes = ArrayList<PathNode>()
    fun moveTo(x: Float, y: Float) { nodes.add(PathNode.MoveTo(x, y)) }
    fun horizontalBy(dx: Float) { nodes.add(PathNode.RelativeHorizontalTo(dx)) }
    fun verticalBy(dy: Float) { nodes.add(PathNode.RelativeVerticalTo(dy)) }
    fun close() { nodes.add(PathNode.Close) }
}

object DrawableManager {
    /**
     * Returns the object itself, so get().getDrawable(...) can be written as if on an instance.
     */
    fun get() = this
    fun getDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}

// ---- keys
object KeyCodes {
    /**
     * These are Compose Key codes held as Long, not the Int codes of Android's KeyEvent, so
     * equalsKey matches only against other Key.keyCode values.
     */
    @JvmField val ENTER = Key.Enter.keyCode
    @JvmField val DPAD_CENTER = Key.DirectionCenter.keyCode
    @JvmField val DPAD_UP = Key.DirectionUp.keyCode
    @JvmField val DPAD_DOWN = Key.DirectionDown.keyCode
    fun equalsKey(first: Long, second: Long) = first == second
}

// ---- coroutines and flows
/** A scope a view model closes when it is cleared. */
class CloseableScope(override val coroutineContext: CoroutineContext) : CoroutineScope, AutoCloseable {
    /**
     * Cancels the Job in the context, which cancels every coroutine launched in this scope; with
     * no Job in the context it does nothing.
     */
    override fun close() = coroutineContext.cancel()
}

typealias HotFlow = Flow<Any?>
typealias FusibleFlow = Flow<Any?>

/** The flow with its context and buffer fused in (R8 numbers BufferOverflow from 1). */
fun FusedFlow(flow: Flow<Any?>, context: CoroutineContext, capacity: Int, onBufferOverflow: Int): Flow<Any?> =
    flow.flowOn(context).buffer(capacity, BufferOverflow.entries[onBufferOverflow - 1])

typealias SharedFlowState<T> = MutableSharedFlow<T>

/**
 * bufferCapacity is read as the total including replay: (1, 3, 1) gives replay 1, 2 extra slots
 * and SUSPEND; a capacity below replay makes the extra negative, and MutableSharedFlow throws
 * IllegalArgumentException, as it also does for a non-SUSPEND mode when replay and extra are both
 * 0.
 */
fun SharedFlowState(replay: Int, bufferCapacity: Int, onBufferOverflow: Int): MutableSharedFlow<Any?> =
    MutableSharedFlow(replay, bufferCapacity - replay, BufferOverflow.entries[onBufferOverflow - 1])

object MiscHelpers {
    fun closeResource(closeable: AutoCloseable) = closeable.close()
}

// ---- serialization
interface Deserializer {
    fun deserialize(decoder: ComposeUtils): Any?
}

object SerialModules {
    @JvmField val empty = EmptySerializersModule()
}

object ClassRefs {
    fun kotlinClassOf(type: Class<*>) = type.kotlin
}

// ---- pointer input
/** A pointer-input scope's awaitPointerEvent, as ComposeUtils.consumeUntilReleased waits on it. */
interface PointerScope {
    /**
     * Suspends until the next pointer event reaches this node in the given pass.
     */
    suspend fun awaitEvent(pass: androidx.compose.ui.input.pointer.PointerEventPass): androidx.compose.ui.input.pointer.PointerEvent
}

// ---- view models (lifecycle-viewmodel-compose, hilt-navigation-compose)
object OwnerHelpers {
    /**
     * storeOf hands back the owner unchanged; extrasOf falls back to CreationExtras.Empty when the
     * owner offers no default factory.
     */
    fun storeOf(owner: androidx.lifecycle.ViewModelStoreOwner) = owner

    /** The owner's default creation extras (hiltViewModel adds its creation callback to a copy). */
    fun extrasOf(owner: androidx.lifecycle.ViewModelStoreOwner): androidx.lifecycle.viewmodel.CreationExtras =
        (owner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
}

object ExtrasKeys {
    /**
     * Hilt's factory looks up the view model's creation callback in the extras under this key.
     */
    @JvmField val initializer = dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.CREATION_CALLBACK_KEY
}

object SizeModifiers {
    /**
     * Built once and shared; modifiers are immutable, so every use of this field gets the same
     * chain.
     */
    @JvmField val fillMaxWidth = Modifier.fillMaxWidth()
    /**
     * Values are in dp: padding(m, 8f) adds 8.dp on every side of m.
     */
    @JvmStatic fun padding(modifier: Modifier, all: Float) = modifier.padding(all.dp)
    @JvmStatic fun size(modifier: Modifier, width: Float, height: Float) = modifier.size(width.dp, height.dp)
    /**
     * requiredSize keeps this size even against the incoming constraints, while size is clamped to
     * them.
     */
    @JvmStatic fun requiredSize(modifier: Modifier, width: Float, height: Float) = modifier.requiredSize(width.dp, height.dp)
}

/** material3's pinned top-app-bar scroll behaviour: the bar stays, its content offset follows the list. */
class ScrollBehavior(
    override val state: androidx.compose.material3.TopAppBarState,
    val canScroll: Fn0,
) : androidx.compose.material3.TopAppBarScrollBehavior {
    /**
     * Pinned: the bar never collapses, and with both animation specs null there is no snap or
     * fling after a scroll.
     */
    override val isPinned = true
    override val snapAnimationSpec: androidx.compose.animation.core.AnimationSpec<Float>? = null
    override val flingAnimationSpec: androidx.compose.animation.core.DecayAnimationSpec<Float>? = null
    override var nestedScrollConnection: androidx.compose.ui.input.nestedscroll.NestedScrollConnection =
        object : androidx.compose.ui.input.nestedscroll.NestedScrollConnection {
            override fun onPostScroll(
                consumed: androidx.compose.ui.geometry.Offset, available: androidx.compose.ui.geometry.Offset,
                source: androidx.compose.ui.input.nestedscroll.NestedScrollSource
            ): androidx.compose.ui.geometry.Offset {
                // Compares the result with true, so any other result leaves contentOffset
                // untouched.
                if (canScroll() != true) return androidx.compose.ui.geometry.Offset.Zero
                // Nothing consumed while pulling down means the list is at its top, so
                // contentOffset resets to 0 rather than growing.
                if (consumed.y == 0f && available.y > 0f) {
                    state.contentOffset = 0f
                } else {
                    // Otherwise contentOffset adds the child's consumed scroll: three consumed
                    // scrolls of -10 take it from 0 to -30.
                    state.contentOffset += consumed.y
                }
                // Returns Zero in each branch, so this connection consumes none of the leftover
                // scroll.
                return androidx.compose.ui.geometry.Offset.Zero
            }
        }

    val connection get() = nestedScrollConnection
}

// ---- the button copy's lambdas (material3 Button)
/** Gives the button the Button role (kind 5). */
class RoleLambda(kind: Byte) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        (receiver as SemanticsPropertyReceiver).role = Role.Button
        // The Function1 form needs a value, so Unit is returned.
        return Unit
    }
}

/** Keeps the interactions of [source] in [interactions]: presses and hovers while they last (kind 0). */
class CollectInteractionsLambda(
    private val source: MutableInteractionSource, private val interactions: SnapshotStateList<Interaction>,
    continuation: kotlin.coroutines.Continuation<*>?, kind: Byte,
) : EffectBlock() {
    override suspend fun run() {
        // collect suspends for as long as the effect runs; an end event removes its start object
        // by equality, so an end without a matching start removes nothing, and other kinds such as
        // focus or drag are ignored.
        source.interactions.collect { interaction ->
            when (interaction) {
                is androidx.compose.foundation.interaction.HoverInteraction.Enter,
                is androidx.compose.foundation.interaction.PressInteraction.Press -> interactions.add(interaction)
                is androidx.compose.foundation.interaction.HoverInteraction.Exit -> interactions.remove(interaction.enter)
                is androidx.compose.foundation.interaction.PressInteraction.Release -> interactions.remove(interaction.press)
                is androidx.compose.foundation.interaction.PressInteraction.Cancel -> interactions.remove(interaction.press)
            }
        }
    }
}

/** Moves the button's shadow to [target] (in dp): animated while enabled, at once otherwise (kind 0). */
class ElevationLambda(
    private val animatable: Animatable<Any?, AnimationVector>, private val enabled: Boolean, lastInteraction: Interaction?,
    private val target: Float, elevation: ButtonElevationSpec?, continuation: kotlin.coroutines.Continuation<*>?, kind: Byte,
) : EffectBlock() {
    override suspend fun run() {
        // animateTo suspends until it finishes or a newer call interrupts it; a Dp is passed, so
        // the Animatable must use a Dp converter.
        if (enabled) animatable.animateTo(Dp(target)) else animatable.snapTo(Dp(target))
    }
}

/** clickable with a remembered interaction source, for an indication that needs one (kind 0). */
class ComposedClickable(
    private val enabled: Boolean, private val indication: Indication?, private val onClick: Fn0, private val role: Role?, kind: Byte,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? {
        // Takes the source remembered in this composition, so its interactions survive
        // recomposition.
        val source = rememberedSource(composer as Composer)
        // then keeps the incoming modifier first and adds clickable after it, with no click label.
        return (modifier as Modifier).then(Modifier.clickable(source, indication, enabled, null, role, onClick as () -> Unit))
    }
}

/** combinedClickable with a remembered interaction source, for an indication that needs one. */
class ComposedCombinedClick(
    private val indication: Indication?, private val enabled: Boolean, private val onClick: Fn0, private val onLongClick: Fn0?,
    private val role: Role?,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? {
        // The same remembered source as ComposedClickable; a null onLongClick gives no long-press
        // handling.
        val source = rememberedSource(composer as Composer)
        return (modifier as Modifier).then(
            Modifier.combinedClickable(source, indication, enabled, role = role, onLongClick = onLongClick as (() -> Unit)?, onClick = onClick as () -> Unit)
        )
    }
}

private fun rememberedSource(composer: Composer): MutableInteractionSource {
    // A fixed group key places this remembered slot in its own replaceable group, so it is found
    // in the same place on each recomposition.
    composer.startReplaceGroup(-1013410391)
    var source = composer.rememberedValue()
    // Empty means the slot was never written: on first composition a new source is stored, and
    // later passes reuse it.
    if (source === Composer.Empty) {
        source = MutableInteractionSource()
        composer.updateRememberedValue(source)
    }
    // Closes the group opened above; the two calls must stay paired or the composer's groups go
    // out of balance.
    composer.endReplaceGroup()
    return source as MutableInteractionSource
}
