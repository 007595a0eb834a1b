/*
 * Gathers shared constants and stateless helpers for a document-list app built on Jetpack Compose:
 * settings keys, colour-space white points, accessibility readers for semantics nodes, click and
 * paint modifiers, rounding, binary search and flow factories, and the composable screens for the
 * document list, top bar, menus, dialogs and buttons. Every composable here follows one pattern:
 * open a restart group, pack per-parameter comparisons into dirty words, skip the body when
 * nothing changed, cache lambdas and state via rememberedValue/updateRememberedValue, and finally
 * store a restart block that re-invokes the function with the same arguments. Parent composables
 * pass shifted dirty bits to children so a callee sees which of its own slots changed. The
 * abstract class itself is a decoder base whose primitive reads fail until a subclass overrides
 * them.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.view.KeyEvent
import android.view.View
import androidx.compose.animation.core.AnimationVector1D as FloatVector1
import androidx.compose.animation.core.AnimationVector2D as FloatVector2
import androidx.compose.animation.core.AnimationVector3D as FloatVector3
import androidx.compose.animation.core.AnimationVector4D as FloatVector4
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.PaddingValues as PaddingSpec
import androidx.compose.foundation.text.selection.TextSelectionColors as SelectionColors
import androidx.compose.material3.ButtonColors as ButtonColorSet
import androidx.compose.material3.MaterialTheme.Values as ThemeValues
import unnamed.CertificateState as MessageHost
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.focus.FocusRequester as FocusHandle
import androidx.compose.ui.graphics.Shape as ShapeSpec
import androidx.compose.ui.graphics.colorspace.WhitePoint
import androidx.compose.ui.graphics.vector.ImageVector as VectorIcon
import androidx.compose.ui.graphics.vector.PathNode.HorizontalTo as HorizontalToNode
import androidx.compose.ui.graphics.vector.PathNode.VerticalTo as VerticalToNode
import androidx.compose.ui.input.pointer.PointerEvent as PointerEventData
import androidx.compose.ui.input.pointer.PointerEventPass as EventPass
import androidx.compose.ui.input.pointer.PointerInputChange as PointerChangeData
import androidx.compose.ui.semantics.ProgressBarRangeInfo as ProgressInfo
import androidx.compose.ui.state.ToggleableState as ToggleState
import androidx.compose.ui.text.AnnotatedString as RichText
import androidx.lifecycle.ViewModel as ViewModelBase
import androidx.lifecycle.viewmodel.CreationExtras as CreationExtrasBase
import androidx.lifecycle.viewmodel.MutableCreationExtras as MutableExtras
import kotlin.NotImplementedError as MissingImplementationError
import unnamed.DocItem as DocumentEntry
import kotlin.coroutines.CoroutineContext as CoroutineCtx
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.SerializationException as DecodingException
import kotlinx.serialization.descriptors.SerialDescriptor as Descriptor
import kotlinx.serialization.modules.SerializersModule as SerialModule
import java.io.File
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

/**
 * Base for a decoder in the style of kotlinx.serialization: the companion holds app-wide helpers,
 * while the instance methods give default decoding behaviour. Every primitive read calls
 * decodeValue, which always throws a DecodingException naming the concrete class, so a subclass
 * must override each read it supports; the statement after decodeValue() never runs.
 * beginStructure returns this, so a subclass that does not override it decodes nested structures
 * with the same object.
 */
abstract class ComposeUtils {

    companion object {
        @JvmField var holder: Triple<Any?, Any?, Any?>? = null
        /**
         * Lazily filled by filledAddIcon and then returned on every later call; starts null, so
         * the first call pays for building the path.
         */
        @JvmField var cachedAddIcon: VectorIcon? = null

        @JvmField val infiniteVector1 = FloatVector1(Float.POSITIVE_INFINITY)
        @JvmField val infiniteVector2 = FloatVector2(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
        @JvmField val infiniteVector3 = FloatVector3(
            Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY
        )
        @JvmField val infiniteVector4 = FloatVector4(
            Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY
        )
        /**
         * Negative-infinity counterparts of the vectors above, again one shared instance per
         * arity.
         */
        @JvmField val negativeInfiniteVector1 = FloatVector1(Float.NEGATIVE_INFINITY)
        @JvmField val negativeInfiniteVector2 = FloatVector2(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)
        @JvmField val negativeInfiniteVector3 = FloatVector3(
            Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY
        )
        @JvmField val negativeInfiniteVector4 = FloatVector4(
            Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY
        )

        @JvmField val sharedSelector = SelectorLambda(24.toByte())
        /**
         * Prebuilt composable lambdas held as singletons, so every composition that shows this
         * content reuses the same object instead of allocating a new wrapper each time it
         * recomposes.
         */
        @JvmField val contentOne = ComposableLambda(
            -248335584,
            false,
            SingletonLambda(14.toByte())
        )
        @JvmField val contentTwo = ComposableLambda(
            1648643874,
            false,
            SingletonLambda(15.toByte())
        )
        @JvmField val contentThree = ComposableLambda(
            664191399,
            false,
            IconLambda(18.toByte())
        )
        @JvmField val contentFour = ComposableLambda(
            239843482,
            false,
            SingletonLambda(23.toByte())
        )

        init {
            ComposableLambda(1388680934, false, SingletonLambda(23.toByte()))
        }

        @JvmField val contentFive = ComposableLambda(
            -1548712596,
            false,
            ExtraLambda(5.toByte())
        )
        /**
         * Zero-length arrays shared by callers that need an empty array; with no elements there is
         * nothing in them to change, so one instance serves every caller.
         */
        @JvmField val emptyInts = IntArray(0)
        @JvmField val emptyLongs = LongArray(0)
        @JvmField val emptyObjects = emptyArray<Any>()
        /**
         * CIE chromaticity coordinates (x, y) of the standard illuminants C, D50, D60 and D65, the
         * white points that colour-space conversions are built on.
         */
        @JvmField val illuminantC = WhitePoint(0.31006f, 0.31616f)
        @JvmField val illuminantD50 = WhitePoint(0.34567f, 0.35850f)
        @JvmField val illuminantD60 = WhitePoint(0.32168f, 0.33767f)
        @JvmField val illuminantD65 = WhitePoint(0.31271f, 0.32902f)
        /**
         * XYZ tristimulus values of the D50 white with Y scaled to 1, derived from illuminantD50:
         * X = x / y = 0.34567 / 0.35850 ≈ 0.9642 and Z = (1 − x − y) / y = 0.29583 / 0.35850 ≈
         * 0.8252.
         */
        @JvmField val d50Xyz = floatArrayOf(0.964212f, 1f, 0.825188f)
        /**
         * One key object per user setting, each wrapping the setting's name; defined once here so
         * every reader and writer of a setting goes through the same key.
         */
        @JvmField val requireAuthenticationKey = PreferenceKey("requireAuthentication")
        @JvmField val lockTimeoutKey = PreferenceKey("lockTimeout")
        @JvmField val barcodeSearchModeKey = PreferenceKey("barcodeSearchMode")
        @JvmField val halfSizeBarcodesKey = PreferenceKey("halfSizeBarcodes")
        @JvmField val splitScreenKey = PreferenceKey("splitScreen")
        @JvmField val splitFractionKey = PreferenceKey("splitFraction")
        @JvmField val showViewModeBarKey = PreferenceKey("showViewModeBar")
        @JvmField val syncPagesKey = PreferenceKey("syncPages")
        @JvmField val reopenAtLastPositionKey = PreferenceKey("reopenAtLastPosition")
        @JvmField val showPageNumbersKey = PreferenceKey("showPageNumbers")
        @JvmField val generateNewBarcodeKey = PreferenceKey("generateNewBarcode")
        @JvmField val fullBrightnessKey = PreferenceKey("fullBrightness")
        @JvmField val showOnLockScreenKey = PreferenceKey("showOnLockScreen")
        @JvmField val preventScreenshotsKey = PreferenceKey("preventScreenshots")
        @JvmField val themeModeKey = PreferenceKey("themeMode")
        @JvmField val dynamicColorKey = PreferenceKey("dynamicColor")
        @JvmField val invertPdfColorsKey = PreferenceKey("invertPdfColors")
        @JvmField val fillPdfWidthKey = PreferenceKey("fillPdfWidth")
        @JvmField val sortOrderKey = PreferenceKey("sortOrder")
        @JvmField val manualSortExplainedKey = PreferenceKey("manualSortExplained")
        @JvmField val tagFilterModeKey = PreferenceKey("tagFilterMode")
        @JvmField val documentLayoutKey = PreferenceKey("documentLayout")
        @JvmField val deleteImportedFilesKey = PreferenceKey("deleteImportedFiles")
        @JvmField val quickSettingsDocumentIdKey = PreferenceKey("quickSettingsDocumentId")
        /**
         * Shared holder with all three fields null, usable wherever a ValueHolder is required but
         * there is nothing to hold.
         */
        @JvmField val emptyHolder = Triple(null, null, null)
        @JvmField val defaultTransform = TransformLambda(6.toByte())
        @JvmField val combinedTransform = CombinedLambda(
            MapperLambda(11.toByte()),
            TransformLambda(9.toByte()),
            27.toByte()
        )
        /**
         * Sentinel object named NO_VALUE; since it is a distinct instance it can mark "nothing
         * stored" in places where null is itself a legal stored value, and is compared by
         * identity.
         */
        @JvmField val noValue = MarkerSymbol("NO_VALUE", 6.toByte())
        /**
         * Shared info object that withInfoElements attaches to a modifier chain.
         */
        @JvmField val emptyInfo = EmptyInfo()
        /**
         * Monitor for getViewModelScope; holding it while the scope is looked up and created means
         * two threads cannot each create and register a separate scope for one view model.
         */
        @JvmField val viewModelScopeLock = LockObject(3.toByte())

        /**
         * Forwards to the decoder's decodeSerializableValue, which by default hands the decoder
         * itself to deserializer.deserialize.
         */
        @JvmStatic
        fun decodeSerializableElement(decoder: ComposeUtils, descriptor: Descriptor, deserializer: Deserializer): Any? {
            return decoder.decodeSerializableValue(deserializer)
        }

        // Deletes the files below the given path; directories themselves are kept.
        @JvmStatic
        fun clearFilesRecursively(file: File): Boolean {
            // Walks the tree depth first. A directory whose listFiles() returns null, which Java's
            // File does on an I/O error or when the path cannot be listed, makes the result false;
            // one false child also turns the result false, but the loop keeps going over the
            // remaining siblings.
            val directory = file.isDirectory
            var success = true
            if (directory) {
                val files = file.listFiles()
                if (files == null) {
                    success = false
                } else {
                    success = true
                    for (child in files) {
                        // The recursive call sits to the left of && so it runs for every child
                        // even after an earlier failure; with success on the left, a single
                        // failure would short-circuit the call and leave later siblings undeleted.
                        if (clearFilesRecursively(child) && success) {
                            success = true
                        } else {
                            success = false
                        }
                    }
                }
            } else {
                file.delete()
            }
            return success
        }

        /**
         * True when the node's configuration has no entry for the marker property at all; only
         * presence of the key is tested, never its value.
         */
        @JvmStatic
        fun lacksMarker(node: SemanticNode): Boolean {
            val config = node.getConfig()
            val key = SemanticProps.marker
            return !config.props.containsKey(key)
        }

        /**
         * Adds one keyed item to a lazy-list scope. The caller's content is wrapped twice in
         * ComposableLambda layers, and the interval carries lambdas for the item's key, its
         * content type and its string key, all built from the same key string. Setting modified
         * afterwards flags the scope as changed so whoever consumes the interval list can rebuild.
         */
        @JvmStatic
        fun addKeyedItem(scope: LazyScope, key: String, content: ComposableLambda) {
            val contentType = ContentTypeLambda(4.toByte())
            val itemLambda = ItemLambda(content, 1.toByte())
            val itemContent = ComposableLambda(-573725046, true, itemLambda)
            val intervals = scope.intervals
            val keyLambda = KeyLambda(key, 11.toByte())
            val typeLambda = WrapLambda(contentType, 19.toByte())
            val stringKey = StringKeyLambda(key, 22.toByte())
            val wrappedContent = ItemContentLambda(itemContent, 1.toByte())
            val finalContent = ComposableLambda(-291643851, true, wrappedContent)
            // Passes 1 together with the new interval to intervals.add, so the interval describes
            // a single entry.
            intervals.add(1, LazyInterval(keyLambda, typeLambda, stringKey, finalContent))
            scope.modified = true
        }

        /**
         * Returns the flow unchanged only when capacity is 0 or −3 and onBufferOverflow is 1; any
         * other combination is wrapped in a FusedFlow carrying the context and buffer settings.
         * Example: capacity 64 with overflow 1 gives a FusedFlow, while capacity 0 with overflow 1
         * returns the same flow object.
         */
        @JvmStatic
        fun fuseFlow(flow: HotFlow, context: CoroutineCtx, capacity: Int, onBufferOverflow: Int): FusibleFlow {
            return if (capacity != 0 && capacity != -3 || onBufferOverflow != 1) {
                FusedFlow(flow, context, capacity, onBufferOverflow)
            } else {
                flow
            }
        }

        /**
         * Builds the filled "add" icon once and caches it in cachedAddIcon, so later calls return
         * the identical VectorIcon without rebuilding the path.
         */
        @JvmStatic
        fun filledAddIcon(): VectorIcon {
            var icon = cachedAddIcon
            if (icon == null) {
                // Declares a 24-by-24 icon named "Filled.Add" before any path is added to the
                // builder.
                val builder = IconBuilder("Filled.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = SolidFill(Colors.black)
                val path = PathDrawer()
                // Traces a plus sign with arms 2 units thick: from (19,13) left to 13, down to 19,
                // left to 11, up to 13, across to x 5, up to 11, right to 11, up to y 5, right to
                // 13, down to 11, right to 19, down to 13, and close back to the start.
                path.moveTo(19.0f, 13.0f)
                path.horizontalBy(-6.0f)
                path.verticalBy(6.0f)
                path.horizontalBy(-2.0f)
                path.verticalBy(-6.0f)
                // HorizontalToNode and VerticalToNode are absolute moves appended directly to the
                // node list, so x jumps to 5 and later y to 5 no matter where the current point
                // is; the relative calls before and after them keep working from those points.
                val horizontalTo = HorizontalToNode(5.0f)
                val nodes = path.nodes
                nodes.add(horizontalTo)
                path.verticalBy(-2.0f)
                path.horizontalBy(6.0f)
                nodes.add(VerticalToNode(5.0f))
                path.horizontalBy(2.0f)
                path.verticalBy(6.0f)
                path.horizontalBy(6.0f)
                path.verticalBy(2.0f)
                path.close()
                // The completed node list is added as one filled path painted with the solid black
                // fill, and the built icon goes into the cache right away so any later call skips
                // the builder.
                IconBuilder.addPath(builder, nodes, fill)
                icon = builder.build()
                cachedAddIcon = icon
            }
            return icon
        }

        @JvmStatic
        fun getDrawable(context: Context, drawableRes: Int): Drawable? {
            return DrawableManager.get().getDrawable(context, drawableRes)
        }

        /**
         * True when the node carries a toggle state, or when it carries a selected flag and its
         * role is not value 4. If selected is absent, or the role value is 4, only the toggle
         * state counts; so a node with selected=false and no role still returns true.
         */
        @JvmStatic
        fun hasStateInfo(node: SemanticNode): Boolean {
            val config = node.unmergedConfig
            val toggleKey = SemanticProps.toggleableState
            val toggleState = config.props.get(toggleKey) as ToggleState?
            val props = config.props
            val role = props.get(SemanticProps.role) as RoleValue?
            val hasToggleState = toggleState != null
            return if ((props.get(SemanticProps.selected) as Boolean?) == null || role != null && role.value == 4) {
                hasToggleState
            } else {
                true
            }
        }

        /**
         * Builds the text that accessibility services read as a node's state. An explicit
         * stateDescription always wins; otherwise the toggle state, the selected flag and the
         * progress range can each supply a string resource, tried in that order, with later checks
         * only filling a description that is still null. Nodes with editable text are handled by
         * the last block, whose value replaces whatever was chosen earlier.
         */
        @JvmStatic
        fun getStateDescription(node: SemanticNode, resources: Resources): String? {
            val config = node.unmergedConfig
            val descriptionKey = SemanticProps.stateDescription
            var description: Any? = config.props.get(descriptionKey)
            var emptyText: String? = null
            val props = config.props
            val toggleState = props.get(SemanticProps.toggleableState) as ToggleState?
            val role = props.get(SemanticProps.role) as RoleValue?
            if (toggleState != null) {
                // Branches on the toggle state's ordinal: 0 and 1 add a description only when the
                // role value is 2, ordinal 2 always gets one when none is set, and any other
                // ordinal reports a missing branch and returns null.
                val ordinal = toggleState.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            Errors.noWhenBranch()
                            return null
                        }
                        if (description == null) {
                            description = resources.getString(2131689612)
                        }
                    } else if (role != null && role.value == 2 && description == null) {
                        description = resources.getString(2131689818)
                    }
                } else if (role != null && role.value == 2 && description == null) {
                    description = resources.getString(2131689819)
                }
            }
            val selected = props.get(SemanticProps.selected) as Boolean?
            if (selected != null) {
                val booleanValue = selected
                if ((role == null || role.value != 4) && description == null) {
                    if (booleanValue) {
                        description = resources.getString(2131689792)
                    } else {
                        description = resources.getString(2131689715)
                    }
                }
            }
            val progress = props.get(SemanticProps.progressRange) as ProgressInfo?
            if (progress != null) {
                // The indeterminate progress object is recognised by identity and gets its own
                // fixed string; any other progress is turned into a percentage.
                if (progress !== ProgressInfo.indeterminate) {
                    if (description == null) {
                        val range = progress.range
                        val end = range.end
                        val start = range.start
                        var fraction: Float
                        // A zero-width range would divide by zero, so it counts as 0 %; the
                        // fraction is then clamped to 0..1, so a value outside its range reads as
                        // 0 or 100.
                        if (end - start == 0.0f) {
                            fraction = 0.0f
                        } else {
                            fraction = (progress.current - start) / (end - start)
                        }
                        if (fraction < 0.0f) {
                            fraction = 0.0f
                        }
                        if (fraction > 1.0f) {
                            fraction = 1.0f
                        }
                        // Only exact 0 and exact 1 print as 0 and 100; anything else is rounded
                        // and held in 1..99 so a barely started or nearly done task never shows as
                        // empty or complete. Examples: current 5 in 0..1000 gives 0.005 →
                        // round(0.5) = 1; 0.996 gives round(99.6) = 100, clamped to 99.
                        description = resources.getString(
                            2131689848,
                            if (fraction == 0.0f) 0 else if (fraction == 1.0f) 100 else RuntimeHelpers.clamp(Math.round(fraction * 100.0f), 1, 99)
                        )
                    }
                } else if (description == null) {
                    description = resources.getString(2131689611)
                }
            }
            val editableKey = SemanticProps.editableText
            // For nodes with editable text the returned description comes only from this block: it
            // is a fixed string when the merged content description, text and editable value are
            // all empty, and null otherwise.
            if (props.containsKey(editableKey)) {
                // Creates a merging SemanticNode over the same layout node and configuration so
                // the checks below see descendants' content description and text as well as this
                // node's own.
                val mergedProps = SemanticNode(node.outerNode, true, node.layoutNode, config).getConfig().props
                val contentDescription = mergedProps.get(SemanticProps.contentDescription) as Collection<*>?
                if (contentDescription == null || contentDescription.isEmpty()) {
                    val text = mergedProps.get(SemanticProps.text) as Collection<*>?
                    if (text == null || text.isEmpty()) {
                        val editable = mergedProps.get(editableKey) as CharSequence?
                        if (editable == null || editable.length == 0) {
                            emptyText = resources.getString(2131689817)
                        }
                    }
                }
                description = emptyText
            }
            return description as String?
        }

        /**
         * Prefers the editable text; only when none is set does it fall back to the first entry of
         * the text list, and it returns null when both are missing or the list is empty.
         */
        @JvmStatic
        fun getText(node: SemanticNode): RichText? {
            val config = node.unmergedConfig
            val editableKey = SemanticProps.editableText
            val editable = config.props.get(editableKey) as RichText?
            val textKey = SemanticProps.text
            val texts = config.props.get(textKey) as List<*>?
            val firstText = if (texts != null) CollectionHelpers.firstOrNull(texts) as RichText? else null
            return if (editable == null) firstText else editable
        }

        /**
         * Returns the coroutine scope stored on a view model, creating it on first use. The whole
         * lookup-or-create runs under viewModelScopeLock, so concurrent first calls still end up
         * with a single scope.
         */
        @JvmStatic
        fun getViewModelScope(viewModel: ViewModelBase): CloseableScope {
            return synchronized(viewModelScopeLock) {
                // The scope is stored under this fixed key, so every later call for the same view
                // model finds and returns the same object.
                var scope = viewModel.getCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY") as CloseableScope?
                if (scope == null) {
                    var context: CoroutineCtx = EmptyCoroutineContext
                    try {
                        // Uses the main dispatcher's immediate variant when one is available; if
                        // loading it fails with either caught error, the scope runs on the empty
                        // context instead.
                        context = Dispatchers.Main.immediate
                    } catch (e: MissingImplementationError) {
                        // No main dispatcher available; the empty context is used instead.
                    } catch (e: IllegalStateException) {
                        // No main dispatcher available; the empty context is used instead.
                    }
                    // A supervisor job means one failing child coroutine does not cancel its
                    // siblings. Registering the scope with addCloseable lets the view model close
                    // it when the view model is cleared.
                    scope = CloseableScope(context.plus(StateFactory.supervisorJob()))
                    viewModel.addCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", scope)
                }
                scope
            }
        }

        /**
         * Treats Enter and D-pad centre as click keys; any other key code returns false.
         */
        @JvmStatic
        fun isClickKey(event: KeyEvent): Boolean {
            val key = UiHelpers.keyOf(event.keyCode)
            return KeyCodes.equalsKey(key, KeyCodes.ENTER) ||
                KeyCodes.equalsKey(key, KeyCodes.DPAD_CENTER)
        }

        /**
         * Wraps a float in an AnimatableValue using the float converter, passing 0.01f as the
         * third argument.
         */
        @JvmStatic
        fun animatableOf(value: Float) = AnimatableValue(value, Converters.floatConverter, 0.01f)

        /**
         * Decides whether a node should receive accessibility focus. Hidden nodes never do. A node
         * whose configuration merges descendants always does; any other node needs at least one of
         * content description, text, state description or state info, and must also pass
         * hasNoMergingAncestor.
         */
        @JvmStatic
        fun isAccessibilityFocusable(node: SemanticNode, resources: Resources): Boolean {
            val hidden = ScreenContent.isHiddenNode(node)
            var result = false
            if (!hidden) {
                val config = node.unmergedConfig
                if (!config.mergesDescendants) {
                    val descriptionKey = SemanticProps.contentDescription
                    val descriptions = config.props.get(descriptionKey) as List<*>?
                    if ((if (descriptions != null) CollectionHelpers.firstOrNull(descriptions) as String? else null) == null &&
                        getText(node) == null && getStateDescription(node, resources) == null &&
                        !hasStateInfo(node) || !hasNoMergingAncestor(node)
                    ) {
                        return result
                    }
                }
                result = true
            }
            return result
        }

        @JvmStatic
        fun borderStroke(width: Float, color: Long): StrokeSpec {
            return StrokeSpec(width, SolidFill(color))
        }

        /**
         * True only when the node is not a placeholder, every child in the list from childrenOf(4,
         * node) is an excluded child, and no layout ancestor has a semantics configuration that
         * merges descendants; the first non-excluded child returns false at once.
         */
        @JvmStatic
        fun hasNoMergingAncestor(node: SemanticNode): Boolean {
            val placeholder = node.isPlaceholder()
            var found = false
            if (!placeholder) {
                val children = SemanticNode.childrenOf(4, node)
                val size = children.size
                for (index in 0 until size) {
                    if (!LayoutHelpers.isExcludedChild(children[index] as SemanticNode)) {
                        return found
                    }
                }
                // Climbs parent by parent until the root is passed (ancestor becomes null) or a
                // merging ancestor is found; a non-null ancestor after the loop therefore means a
                // merging one exists.
                var ancestor = node.layoutNode.getParent()
                while (true) {
                    if (ancestor == null) {
                        break
                    }
                    val config = ancestor.getSemanticsConfig()
                    if (config != null && config.mergesDescendants) {
                        break
                    }
                    ancestor = ancestor.getParent()
                }
                if (ancestor != null) {
                    found = true
                }
                return !found
            }
            return found
        }

        // The dirty flags hold a few change-tracking bits per parameter.
        @JvmStatic
        fun styledButton(
            onClick: Fn0,
            modifier: UiModifier,
            enabled: Boolean,
            shape: ShapeSpec,
            colors: ButtonColorSet,
            elevation: ButtonElevationSpec?,
            contentPadding: PaddingSpec,
            content: Fn3,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            // Local copy because enabled may be replaced by its default below, and the resolved
            // value must reach both the surface and the restart block.
            var enabledValue = enabled
            // The restart group lets the runtime re-run just this function; the matching
            // endRestartGroup at the bottom returns the scope that receives the restart lambda.
            composer.startRestartGroup(-1310015664)
            var dirty: Int
            // Each parameter owns a three-bit slot in the dirty word (parameter n at bits 3n+1 to
            // 3n+3). For onClick, 2 shl 0 = 2 records "same" and 2 shl 1 = 4 records "different".
            // The comparison is only made when the caller's changed word left the slot's low bits
            // (mask 6) empty, that is when the caller had no answer of its own.
            if ((changed and 6) == 0) {
                dirty = changed or (2 shl (if (composer.changedInstance(onClick)) 1 else 0))
            } else {
                dirty = changed
            }
            // Bits of defaults mark arguments the caller omitted: 2 modifier, 4 enabled, 8 shape,
            // 0x10 colors, 0x20 elevation, 0x40 border, 0x80 padding, 0x100 interaction source. An
            // omitted argument's slot is set to static (binary 11), e.g. 0x30 for slot 1, so it
            // never counts as changed.
            val modifierDefault = defaults and 2
            var modifierValue: UiModifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
                modifierValue = modifier
            } else if ((changed and 0x30) == 0) {
                modifierValue = modifier
                dirty = dirty or (16 shl (if (composer.changed(modifier)) 1 else 0))
            } else {
                modifierValue = modifier
            }
            val enabledDefault = defaults and 4
            if (enabledDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (128 shl (if (composer.changedBoolean(enabled)) 1 else 0))
            }
            var shapeValue: ShapeSpec
            if ((changed and 0xc00) == 0) {
                val shapeBits: Int
                if ((defaults and 8) == 0) {
                    shapeValue = shape
                    if (composer.changed(shape)) {
                        shapeBits = 2048
                    } else {
                        shapeBits = 1024
                    }
                } else {
                    shapeValue = shape
                    shapeBits = 1024
                }
                dirty = dirty or shapeBits
            } else {
                shapeValue = shape
            }
            var colorsValue: ButtonColorSet
            if ((changed and 0x6000) == 0) {
                val colorBits: Int
                if ((defaults and 0x10) == 0) {
                    colorsValue = colors
                    if (composer.changed(colors)) {
                        colorBits = 16384
                    } else {
                        colorBits = 8192
                    }
                } else {
                    colorsValue = colors
                    colorBits = 8192
                }
                dirty = dirty or colorBits
            } else {
                colorsValue = colors
            }
            var elevationValue: ButtonElevationSpec?
            if ((0x30000 and changed) == 0) {
                val elevationBits: Int
                if ((defaults and 0x20) == 0) {
                    elevationValue = elevation
                    if (composer.changed(elevation)) {
                        elevationBits = 131072
                    } else {
                        elevationBits = 65536
                    }
                } else {
                    elevationValue = elevation
                    elevationBits = 65536
                }
                dirty = dirty or elevationBits
            } else {
                elevationValue = elevation
            }
            // The border slot (bits 19–21) is always fed null here; when the caller did not
            // default it, only the comparison result for null is recorded, otherwise the slot
            // becomes static.
            var borderBits = 1572864
            if ((defaults and 0x40) == 0) {
                if ((changed and 0x180000) == 0) {
                    borderBits = 524288 shl (if (composer.changed(null)) 1 else 0)
                    dirty = dirty or borderBits
                }
            } else {
                dirty = dirty or borderBits
            }
            val paddingDefault = defaults and 0x80
            var paddingSet: PaddingSpec
            if (paddingDefault != 0) {
                dirty = dirty or 0xc00000
                paddingSet = contentPadding
            } else if ((0xc00000 and changed) == 0) {
                paddingSet = contentPadding
                dirty = dirty or (4194304 shl (if (composer.changed(contentPadding)) 1 else 0))
            } else {
                paddingSet = contentPadding
            }
            // Same handling for the interaction-source slot (bits 25–27), which this button also
            // always compares as null.
            var interactionBits = 100663296
            if ((defaults and 0x100) == 0) {
                if ((changed and 0x6000000) == 0) {
                    interactionBits = 33554432 shl (if (composer.changed(null)) 1 else 0)
                    dirty = dirty or interactionBits
                }
            } else {
                dirty = dirty or interactionBits
            }
            if ((0x30000000 and changed) == 0) {
                dirty = dirty or (268435456 shl (if (composer.changedInstance(content)) 1 else 0))
            }
            val changedFlag = true
            val paddingValue: PaddingSpec
            // 0x12492493 keeps bit 0 plus the lowest bit of each of the ten slots. The body may be
            // skipped only when the masked value equals 0x12492492, meaning bit 0 is clear and
            // every slot holds "same" or "static"; one "different" slot (value 4, low bit clear)
            // or a set bit 0 makes shouldExecute run the body.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378)) {
                composer.startDefaults()
                // When bit 0 of the incoming changed word is set and the composer reports defaults
                // still valid, default computation is skipped and the arguments are used as
                // passed; the restart block below hands over already-resolved values, so they
                // still hold the earlier defaults. Defaulted slots are cleared to 0 either way,
                // since their value did not come from a caller comparison.
                if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    if ((defaults and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                    dirty = if ((defaults and 0x20) != 0) dirty and 0x70000.inv() else dirty
                } else {
                    // First composition or invalid defaults: each omitted argument is replaced by
                    // its default before use.
                    if (modifierDefault != 0) {
                        modifierValue = ModifierRoot.instance
                    }
                    if (enabledDefault != 0) {
                        enabledValue = true
                    }
                    if ((defaults and 8) != 0) {
                        shapeValue = ShapeDefaults.shape(6, composer)
                        dirty = dirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        // Default colours are built once per colour scheme and kept on the
                        // scheme's buttonColorsCache field, so later buttons using the same theme
                        // reuse one ButtonColorSet; the last two entries are derived colours with
                        // alpha 0.1 and 0.38.
                        val palette = (composer.consume(ThemeLocals.theme) as ThemeValues).colorScheme
                        var cachedColors = palette.buttonColorsCache
                        if (cachedColors == null) {
                            cachedColors = ButtonColorSet(
                                ColorRoles.fromToken(palette, 25),
                                ColorRoles.fromToken(palette, 9),
                                Colors.withAlpha(0.1f, ColorRoles.fromToken(palette, 17)),
                                Colors.withAlpha(0.38f, ColorRoles.fromToken(palette, 18))
                            )
                            palette.buttonColorsCache = cachedColors
                        }
                        colorsValue = cachedColors
                        dirty = dirty and 0xe000.inv()
                    }
                    if ((defaults and 0x20) != 0) {
                        elevationValue = ButtonElevationSpec()
                        dirty = dirty and 0x70000.inv()
                    }
                    paddingSet = if (paddingDefault != 0) ButtonDefaultValues.contentPadding else contentPadding
                }
                composer.endDefaults()
                // The interaction source is remembered inside its own replace group, so the same
                // source survives recompositions and is shared by the elevation animation and the
                // clickable surface.
                composer.startReplaceGroup(1691726283)
                val rememberedSource = composer.rememberedValue()
                val empty = CompositionValues.empty
                val interactionSource =
                    (if (rememberedSource === empty) SourceHelpers.rememberSource(composer) else rememberedSource) as InteractionHub
                composer.end(false)
                // Container and content colours switch to their disabled variants when enabled is
                // false; the choice is made on every composition, so toggling enabled recolours
                // the button immediately.
                val containerColor = if (enabledValue) colorsValue.containerColor else colorsValue.disabledContainerColor
                val contentColor = if (enabledValue) colorsValue.contentColor else colorsValue.disabledContentColor
                val elevationState: AnimationState?
                if (elevationValue == null) {
                    composer.startReplaceGroup(1691909926)
                    composer.end(false)
                    elevationState = null
                } else {
                    composer.startReplaceGroup(-499611589)
                    // Repacks dirty bits into the layout the elevation code tests: the enabled
                    // slot (bits 7–9) moves to slot 0 (bits 1–3) and the elevation slot (bits
                    // 16–18) moves to slot 2 (bits 7–9).
                    val elevationDirty = ((dirty shr 6) and 0xe) or ((dirty shr 9) and 0x380)
                    var interactionsValue = composer.rememberedValue()
                    if (interactionsValue === empty) {
                        interactionsValue = InteractionList()
                        composer.updateRememberedValue(interactionsValue)
                    }
                    val interactions = interactionsValue as InteractionList
                    val sourceChanged = composer.changed(interactionSource)
                    var collectEffect = composer.rememberedValue()
                    // The collecting effect is rebuilt when the interaction source changes and
                    // launched keyed on that source, so it restarts and follows the new source
                    // into the remembered interaction list.
                    if (sourceChanged || collectEffect === empty) {
                        collectEffect = CollectInteractionsLambda(interactionSource, interactions, null, 0.toByte())
                        composer.updateRememberedValue(collectEffect)
                    }
                    Effects.launchedEffect(collectEffect as Fn2, composer, interactionSource)
                    val lastInteraction = CollectionHelpers.lastOrNull(interactions) as Interaction?
                    val target: Float
                    // The target is 1 only when the button is enabled and its latest interaction
                    // is a hover; a press, no interaction or a disabled button gives 0.
                    if (enabledValue && lastInteraction !is PressInteraction && lastInteraction is HoverInteraction) {
                        target = 1.0f
                    } else {
                        target = 0.0f
                    }
                    var animatable = composer.rememberedValue()
                    if (animatable === empty) {
                        // Created once with the first target; later targets are reached by
                        // animating this same animatable from inside the elevation effect.
                        animatable = AnimatableValue(DpValue(target), Converters.dpConverter, null, 12)
                        composer.updateRememberedValue(animatable)
                    }
                    val elevationAnimatable = animatable as AnimatableValue
                    val targetDp = DpValue(target)
                    // The elevation effect is rebuilt if the animatable, target, latest
                    // interaction, enabled flag or elevation spec changed. For enabled and
                    // elevation the repacked slots answer first: "different" forces a rebuild, and
                    // only when the slot holds no answer is the composer asked directly.
                    val effectChanged = composer.changedInstance(elevationAnimatable) or composer.changedFloat(target) or
                        ((((elevationDirty and 0xe) xor 6) > 4 && composer.changedBoolean(enabledValue)) || (elevationDirty and 6) == 4) or
                        (if ((((elevationDirty and 0x380) xor 0x180) <= 256 || !composer.changed(elevationValue)) && (elevationDirty and 0x180) != 256) false else changedFlag) or
                        composer.changedInstance(lastInteraction)
                    var animateEffect = composer.rememberedValue()
                    if (effectChanged || animateEffect === empty) {
                        val elevationEffect = ElevationLambda(elevationAnimatable, enabledValue, lastInteraction, target, elevationValue, null, 0.toByte())
                        composer.updateRememberedValue(elevationEffect)
                        animateEffect = elevationEffect
                    }
                    // Launched keyed on the target value, so each change of target restarts the
                    // effect and animates toward the new elevation.
                    Effects.launchedEffect(animateEffect as Fn2, composer, targetDp)
                    elevationState = elevationAnimatable.state
                    composer.end(false)
                }
                // Reads the animated value every composition, which makes this function observe
                // the animation and recompose as the shadow moves.
                val shadowElevation = if (elevationState != null) (elevationState.valueHolder.getValue() as DpValue).value else 0.0f
                var semanticsBlock = composer.rememberedValue()
                // The semantics block is created once and reused, since it captures nothing from
                // this call.
                if (semanticsBlock === empty) {
                    semanticsBlock = RoleLambda(5.toByte())
                    composer.updateRememberedValue(semanticsBlock)
                }
                val semanticsModifier = SemanticsModifiers.semantics(modifierValue, false, semanticsBlock as Fn1)
                paddingValue = paddingSet
                // The content is wrapped with the resolved content colour and padding, remembered
                // under a fixed key so recompositions reuse the same wrapper object.
                val buttonContent = UiBuilders.rememberLambda(-535639973, ButtonContentLambda(contentColor, paddingSet, content, 0.toByte()), composer)
                SurfaceHelpers.clickableSurface(
                    onClick, semanticsModifier, enabledValue, shapeValue, containerColor, contentColor,
                    shadowElevation, null, interactionSource, buttonContent, composer, 64
                )
            } else {
                // Skipped composition keeps the previous output; the padding argument is carried
                // into the restart block unchanged.
                composer.skipToGroupEnd()
                paddingValue = contentPadding
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda stores the resolved values, not the raw arguments, so a later
                // re-run reproduces the same defaults without recomputing them.
                scope.block = ButtonRestart(
                    onClick, modifierValue, changed, defaults, enabledValue, shapeValue, colorsValue,
                    elevationValue, paddingValue, content, 0.toByte()
                )
            }
        }

        @JvmStatic
        fun withCallback(modifier: UiModifier, callback: Fn1): UiModifier {
            return modifier.then(CallbackElement(callback))
        }

        /**
         * As ThumbnailGrid (the document screen's Scaffold body) fills it: scrollPosition is the
         * content padding, selecting the list layout (viewMode LIST), reorderable the manual sort,
         * onMove the view model's reorder, onItemAction the thumbnail loader (DispatchLambda2 kind 0),
         * onOpen the cached thumbnail, onDismiss ReorderLambda kind 1, onToggle opens a document by
         * id, title the open document's id, subtitle the quick settings tile's document, onLongPress
         * sets the tag sheet's state, tagManager is the view model, onReorderDone sets the selection.
         */
        @JvmStatic
        fun documentList(
            state: LibraryState,
            scrollPosition: ScrollPosition,
            selecting: Boolean,
            reorderable: Boolean,
            onMove: Fn1,
            onItemAction: Fn2,
            onOpen: Fn1,
            onDismiss: Fn0,
            onToggle: Fn1,
            title: String,
            subtitle: String?,
            onLongPress: Fn1,
            tagManager: DocumentListViewModel,
            selectedIds: Set<*>,
            onReorderDone: Fn1,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(1458361623)
            var dirtyFlags: Int
            if ((changed and 6) == 0) {
                // Bit 3 of the state slot selects the comparison: when clear the state is compared
                // with changed (equality); when set, changedInstance compares by identity.
                dirtyFlags = (2 shl (if ((changed and 8) == 0) (if (composer.changed(state)) 1 else 0) else (if (composer.changedInstance(state)) 1 else 0))) or changed
            } else {
                dirtyFlags = changed
            }
            if ((changed and 0x30) == 0) {
                dirtyFlags = dirtyFlags or (16 shl (if (composer.changed(scrollPosition)) 1 else 0))
            }
            if ((changed and 0x180) == 0) {
                dirtyFlags = dirtyFlags or (128 shl (if (composer.changedBoolean(selecting)) 1 else 0))
            }
            if ((changed and 0xc00) == 0) {
                dirtyFlags = dirtyFlags or (1024 shl (if (composer.changedBoolean(reorderable)) 1 else 0))
            }
            if ((changed and 0x6000) == 0) {
                dirtyFlags = dirtyFlags or (8192 shl (if (composer.changedInstance(onMove)) 1 else 0))
            }
            if ((0x30000 and changed) == 0) {
                // The same switch applies to onItemAction via bit 0x40000, the high bit of its
                // slot.
                dirtyFlags = dirtyFlags or (65536 shl (if ((0x40000 and changed) == 0) (if (composer.changed(onItemAction)) 1 else 0) else (if (composer.changedInstance(onItemAction)) 1 else 0)))
            }
            if ((0x180000 and changed) == 0) {
                dirtyFlags = dirtyFlags or (524288 shl (if (composer.changedInstance(onOpen)) 1 else 0))
            }
            if ((0xc00000 and changed) == 0) {
                dirtyFlags = dirtyFlags or (4194304 shl (if (composer.changedInstance(onDismiss)) 1 else 0))
            }
            if ((changed and 0x6000000) == 0) {
                dirtyFlags = dirtyFlags or (33554432 shl (if (composer.changedInstance(onToggle)) 1 else 0))
            }
            // Ten parameters fill the first word; title is the last one, in slot 9 at bit 28.
            val dirty = if ((changed and 0x30000000) == 0) dirtyFlags or (268435456 shl (if (composer.changed(title)) 1 else 0)) else dirtyFlags
            // The remaining five parameters get their own word, always compared, because this
            // function takes a single changed word that covers only the first ten.
            val dirty1 = 0x200 or (2 shl (if (composer.changed(subtitle)) 1 else 0)) or
                (16 shl (if (composer.changedInstance(onLongPress)) 1 else 0)) or
                (128 shl (if (composer.changedInstance(tagManager)) 1 else 0)) or
                (1024 shl (if (composer.changed(selectedIds)) 1 else 0)) or
                (8192 shl (if (composer.changedInstance(onReorderDone)) 1 else 0))
            // The body runs if any slot in either word holds anything other than "same", or if bit
            // 0 is set; the second word is checked with mask 0x2492 against 9362, its own all-same
            // pattern for five slots.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x2492) != 9362)) {
                var reorder = composer.rememberedValue()
                val empty = CompositionValues.empty
                // The reorder state is created once and outlives recompositions, holding any
                // in-progress local ordering of the list.
                if (reorder === empty) {
                    reorder = ReorderState()
                    composer.updateRememberedValue(reorder)
                }
                val reorderState = reorder as ReorderState
                val documents = state.documents
                var reorderEffect = composer.rememberedValue()
                if (reorderEffect === empty) {
                    reorderEffect = ReorderEffect(reorderState, null, 1.toByte())
                    composer.updateRememberedValue(reorderEffect)
                }
                // Keyed on the current document list, so the reorder effect restarts whenever the
                // underlying documents change.
                Effects.launchedEffect(reorderEffect as Fn2, composer, documents)
                val reordered = reorderState.items.getValue() as List<*>?
                val list = if (reordered == null) state.documents else reordered
                // The reorder callback is rebuilt only when something it captures changed: state
                // (slot "different", or bit 3 set and a new instance), selectedIds, onReorderDone
                // or onMove. Otherwise the remembered callback is reused.
                val callbackChanged = (if ((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !composer.changedInstance(state))) 0 else 1) or
                    (if ((dirty1 and 0xc00) != 2048) 0 else 1) or
                    (if ((dirty1 and 0x6000) == 16384) 1 else 0) or
                    (if ((dirty and 0xe000) == 16384) 1 else 0)
                var reorderCallback = composer.rememberedValue()
                if (callbackChanged != 0 || reorderCallback === empty) {
                    reorderCallback = ReorderCallback(reorderState, state, selectedIds, onReorderDone, onMove, 2.toByte())
                    composer.updateRememberedValue(reorderCallback)
                }
                // Wrapping the callback in rememberUpdatedState gives long-running code a state it
                // can read to call the newest callback without restarting.
                val reorderCallbackState = StateFactory.rememberUpdatedState(reorderCallback as Fn0, composer)
                val haptics = composer.consume(Locals.haptics) as HapticHandler
                val primaryLabel = TextResources.stringResource(2131689712, composer)
                val secondaryLabel = TextResources.stringResource(2131689711, composer)
                val noInputs = arrayOfNulls<Any>(0)
                var initial = composer.rememberedValue()
                if (initial === empty) {
                    initial = InitialValueLambda(11.toByte())
                    composer.updateRememberedValue(initial)
                }
                // rememberSaveable with no inputs keeps this value across recompositions and
                // saved-state restores, and builds it from the initial lambda only the first time.
                val saveable = SaveableHelpers.rememberSaveable(noInputs, initial as Fn0, composer, 48) as SaveableState
                // Hands every captured value to a remembered content lambda under a fixed key; the
                // list rendering itself happens inside DocumentListContent.
                ContentHost.show(
                    48,
                    UiBuilders.rememberLambda(
                        742697685,
                        DocumentListContent(
                            selecting, saveable, state, haptics, scrollPosition, onDismiss, list, reorderable,
                            selectedIds, title, subtitle, reorderCallbackState, primaryLabel, onMove, secondaryLabel,
                            onItemAction, onOpen, onToggle, onReorderDone, onLongPress, tagManager, reorderState
                        ),
                        composer
                    ),
                    composer,
                    null
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block repeats the original arguments, including the incoming changed
                // word, so a re-run starts from the same comparison state.
                scope.block = DocumentListRestart(
                    state, scrollPosition, selecting, reorderable, onMove, onItemAction, onOpen, onDismiss,
                    onToggle, title, subtitle, onLongPress, tagManager, selectedIds, onReorderDone, changed
                )
            }
        }

        @JvmStatic
        fun paint(
            modifier: UiModifier,
            painter: PainterSource,
            alignment: AlignmentSpec,
            scale: ScaleMode,
            alpha: Float,
            tint: ColorTint?,
            defaults: Int
        ): UiModifier {
            // Bit 4 of defaults means no alignment was passed and centre is used; bit 0x10 means
            // no alpha was passed and full opacity 1.0 is used.
            val alignmentValue = if ((defaults and 4) != 0) LayoutConstants.center else alignment
            val alphaValue = if ((defaults and 0x10) != 0) 1.0f else alpha
            return modifier.then(PaintElement(painter, alignmentValue, scale, alphaValue, tint))
        }

        @JvmStatic
        fun documentScreen(
            selectionEnabled: Boolean,
            messages: MessageHost,
            query: String,
            onAddClick: Fn0,
            onOpenDocument: Fn1,
            onImport: Fn0,
            onSettings: Fn0,
            onShare: Fn0,
            onExport: Fn0,
            viewModel: DocumentListViewModel?,
            composer: UiComposer,
            changed: Int
        ) {
            // Screen-level composable: it resolves its view model, collects the view model's flows
            // into state, keeps UI state that survives restores (search, sort sheet, dialog,
            // selection, bulk action) and then lays out the scaffold, sort sheet, dialogs and
            // bulk-action dialogs.
            composer.startRestartGroup(-561635914)
            // Parameters 1–8 are always compared; 0x10000000 marks the view-model slot (slot 9) as
            // unchanged, and selectionEnabled in slot 0 is not compared.
            val dirty = changed or (16 shl (if (composer.changed(messages)) 1 else 0)) or
                (128 shl (if (composer.changed(query)) 1 else 0)) or
                (1024 shl (if (composer.changedInstance(onAddClick)) 1 else 0)) or
                (8192 shl (if (composer.changedInstance(onOpenDocument)) 1 else 0)) or
                (65536 shl (if (composer.changedInstance(onImport)) 1 else 0)) or
                (524288 shl (if (composer.changedInstance(onSettings)) 1 else 0)) or
                (4194304 shl (if (composer.changedInstance(onShare)) 1 else 0)) or
                (33554432 shl (if (composer.changedInstance(onExport)) 1 else 0)) or 0x10000000
            val restartViewModel: DocumentListViewModel?
            if (composer.shouldExecute(dirty and 1, (0x2492491 and dirty) != 38347920)) {
                composer.startDefaults()
                val empty = CompositionValues.empty
                val maskedDirty: Int
                val resolvedViewModel: DocumentListViewModel?
                if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    maskedDirty = dirty and 0x6db6db7
                    resolvedViewModel = viewModel
                } else {
                    // The initializer lambda captures selectionEnabled and is remembered once, so
                    // a view model created later still uses the value from the first composition.
                    var initializerValue = composer.rememberedValue()
                    if (initializerValue === empty) {
                        initializerValue = ViewModelInitLambda(selectionEnabled, 1.toByte())
                        composer.updateRememberedValue(initializerValue)
                    }
                    val initializer = initializerValue as Fn1
                    val owner = ViewModelOwners.current(composer)
                    // Without a ViewModelStoreOwner there is nowhere to keep a view model, so an
                    // error is reported and composition of this function stops.
                    if (owner == null) {
                        Errors.stateError("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        return
                    }
                    val store = UiHelpers.viewModelStore(OwnerHelpers.storeOf(owner), composer)
                    val extras = OwnerHelpers.extrasOf(owner)
                    val mutableExtras: CreationExtrasBase = MutableExtras(extras)
                    val initializerEntry = InitializerLambda(initializer, 4.toByte())
                    (mutableExtras as MutableExtras)[ExtrasKeys.initializer] = initializerEntry
                    // The initializer is placed in a copy of the owner's creation extras so the
                    // provider can construct a DocumentListViewModel with it; an existing instance
                    // in the store is returned instead of a new one.
                    resolvedViewModel = ViewModelProviders.get(
                        ClassRefs.kotlinClassOf(DocumentListViewModel::class.java), owner, null, store, mutableExtras
                    ) as DocumentListViewModel
                    maskedDirty = dirty and 0x6db6db7
                }
                composer.endDefaults()
                // Both flows become state; any new emission recomposes the parts of this screen
                // that read them.
                val documentsState: ObservedState = UiHelpers.collectAsState(resolvedViewModel!!.documentsFlow, composer)
                val busyState: MutableValue = UiHelpers.collectAsState(resolvedViewModel.busyFlow, composer)
                val searchInputs = arrayOfNulls<Any>(0)
                val busyChanged = composer.changed(busyState)
                // Search state's initial value comes from a lambda over busyState, rebuilt when
                // busyState changes; rememberSaveable only uses it when no saved value exists.
                var searchInit = composer.rememberedValue()
                if (busyChanged || searchInit === empty) {
                    searchInit = StateLambda(busyState, 22.toByte())
                    composer.updateRememberedValue(searchInit)
                }
                val searchState = SaveableHelpers.rememberSaveable(searchInputs, searchInit as Fn0, composer, 0) as MutableValue
                val sortInputs = arrayOfNulls<Any>(0)
                var sortInit = composer.rememberedValue()
                if (sortInit === empty) {
                    sortInit = InitialValueLambda(7.toByte())
                    composer.updateRememberedValue(sortInit)
                }
                val sortInitializer = sortInit as Fn0
                // The sort sheet state uses SortDialogState.saver, so its contents survive a
                // saved-state restore.
                val sortDialogState = SaveableHelpers.rememberSaveableWith(sortInputs, SortDialogState.saver, sortInitializer, composer, 384)
                val dialogInputs = arrayOfNulls<Any>(0)
                var dialogInit = composer.rememberedValue()
                if (dialogInit === empty) {
                    dialogInit = InitialValueLambda(8.toByte())
                    composer.updateRememberedValue(dialogInit)
                }
                val dialogTypeState = SaveableHelpers.rememberSaveable(dialogInputs, dialogInit as Fn0, composer, 48) as MutableValue
                val selectionInputs = arrayOfNulls<Any>(0)
                var selectionInit = composer.rememberedValue()
                if (selectionInit === empty) {
                    selectionInit = InitialValueLambda(9.toByte())
                    composer.updateRememberedValue(selectionInit)
                }
                val selectedIdsState = SaveableHelpers.rememberSaveable(selectionInputs, selectionInit as Fn0, composer, 48) as MutableValue
                val bulkInputs = arrayOfNulls<Any>(0)
                var bulkInit = composer.rememberedValue()
                if (bulkInit === empty) {
                    bulkInit = InitialValueLambda(10.toByte())
                    composer.updateRememberedValue(bulkInit)
                }
                val bulkActionState = SaveableHelpers.rememberSaveable(bulkInputs, bulkInit as Fn0, composer, 48) as MutableValue
                val topBarState = BarHelpers.rememberTopBarState(composer)
                var canScrollValue = composer.rememberedValue()
                if (canScrollValue === empty) {
                    canScrollValue = InitialValueLambda(12.toByte())
                    composer.updateRememberedValue(canScrollValue)
                }
                val canScroll = canScrollValue as Fn0
                // The scroll behaviour is rebuilt when the top-bar state or canScroll changes, so
                // its nested-scroll connection always follows the current state.
                val behaviorChanged = composer.changed(topBarState) or composer.changed(canScroll)
                var behavior = composer.rememberedValue()
                if (behaviorChanged || behavior === empty) {
                    behavior = ScrollBehavior(topBarState, canScroll)
                    composer.updateRememberedValue(behavior)
                }
                val scrollBehavior = behavior as ScrollBehavior
                val state = documentsState.getValue() as LibraryState?
                val context = composer.consume(AndroidLocals.context) as Context
                var tagsList: List<*>? = null
                val documents: Iterable<*>?
                if (state != null) {
                    documents = state.documents
                } else {
                    documents = null
                }
                val emptyList = EmptyListValue.instance
                val iterable: Iterable<*> = if (documents == null) emptyList else documents
                // Keeps documents whose id is in the selected-id list, preserving document order.
                // Example: documents with ids 1, 2, 3 and selected ids [2, 5] give [document 2];
                // id 5 matches nothing and is ignored.
                val selectedDocuments = ArrayList<Any?>()
                for (element in iterable) {
                    val entry = element as DocumentEntry
                    if ((selectedIdsState.getValue() as List<*>).contains(entry.id)) {
                        selectedDocuments.add(element)
                    }
                }
                // Selection is judged from documents that still exist, so stale ids left in
                // selectedIdsState do not count as a selection.
                val noneSelected = selectedDocuments.isEmpty()
                val hasSelection = !noneSelected
                val clearChanged = composer.changed(selectedIdsState) or composer.changed(bulkActionState)
                var clearValue = composer.rememberedValue()
                if (clearChanged || clearValue === empty) {
                    clearValue = ClearSelectionLambda(selectedIdsState, bulkActionState, 0.toByte())
                    composer.updateRememberedValue(clearValue)
                }
                val clearSelection = clearValue as Fn0
                val selectAllChanged = composer.changed(selectedIdsState) or composer.changedInstance(state)
                var selectAllValue = composer.rememberedValue()
                if (selectAllChanged || selectAllValue === empty) {
                    selectAllValue = SelectionLambda(state, selectedIdsState, 24.toByte())
                    composer.updateRememberedValue(selectAllValue)
                }
                val selectAll = selectAllValue as Fn0
                val currentDocuments = if (state != null) state.documents else null
                val pruneChanged = composer.changedInstance(state) or composer.changed(selectedIdsState) or composer.changed(bulkActionState)
                var pruneEffect = composer.rememberedValue()
                // Launched keyed on the current document list; it is restarted whenever that list
                // changes.
                if (pruneChanged || pruneEffect === empty) {
                    pruneEffect = SelectionPruneEffect(bulkActionState, selectedIdsState, state, null, 3.toByte())
                    composer.updateRememberedValue(pruneEffect)
                }
                Effects.launchedEffect(pruneEffect as Fn2, composer, currentDocuments)
                val backChanged = composer.changed(searchState) or composer.changedInstance(resolvedViewModel)
                var backValue = composer.rememberedValue()
                if (backChanged || backValue === empty) {
                    backValue = BackLambda(resolvedViewModel, searchState, 0.toByte())
                    composer.updateRememberedValue(backValue)
                }
                val closeSearch = backValue as Fn0
                // Two back handlers: the first is active while search is open and closes it, the
                // second is active while documents are selected and clears the selection.
                ModifierHelpers.backHandler(searchState.getValue() as Boolean, closeSearch, composer, 0)
                ModifierHelpers.backHandler(hasSelection, clearSelection, composer, 0)
                restartViewModel = resolvedViewModel
                // The scaffold's content uses the nested-scroll connection from the scroll
                // behaviour, so scrolling the list drives the top bar; top bar, floating button
                // and list are remembered lambdas with fixed keys.
                LayoutHelpers.scaffold(
                    ModifierHelpers.nestedScroll(ModifierRoot.instance, scrollBehavior.connection),
                    UiBuilders.rememberLambda(
                        663762298,
                        TopBarLambda(
                            hasSelection, selectedDocuments, selectionEnabled, clearSelection, selectAll, bulkActionState,
                            context, resolvedViewModel, state, messages, searchState, closeSearch, dialogTypeState,
                            onShare, onExport, onImport, onSettings, scrollBehavior, busyState
                        ),
                        composer
                    ),
                    null,
                    ScreenContent.snackbarSlot,
                    UiBuilders.rememberLambda(898860477, FabLambda(hasSelection, selectionEnabled, onAddClick, 0.toByte()), composer),
                    0,
                    0L,
                    0L,
                    null,
                    UiBuilders.rememberLambda(
                        1934815365,
                        ThumbnailGrid(
                            state, selectionEnabled, onAddClick, resolvedViewModel, messages, searchState,
                            onOpenDocument, query, sortDialogState, selectedIdsState
                        ),
                        composer
                    ),
                    composer,
                    805334064,
                    484
                )
                // The method reference to onManualSortExplained is rebuilt only when a different
                // view model instance appears.
                val viewModelChanged = composer.changedInstance(resolvedViewModel)
                var explainedRef = composer.rememberedValue()
                if (viewModelChanged || explainedRef === empty) {
                    val reference = MethodReference(
                        0, resolvedViewModel, DocumentListViewModel::class.java, "onManualSortExplained",
                        "onManualSortExplained()Lkotlinx/coroutines/Job;", 8, 3.toByte()
                    )
                    composer.updateRememberedValue(reference)
                    explainedRef = reference
                }
                // (maskedDirty shr 3) and 6 moves the messages slot (bits 4–5) into slot 0, where
                // manualSortHint takes messages as its first argument.
                UiHelpers.manualSortHint(messages, explainedRef as Fn0, composer, (maskedDirty shr 3) and 6)
                val sortDialog = sortDialogState.getValue() as SortDialogState?
                var filters: List<*>?
                if (state != null) {
                    filters = state.filters
                } else {
                    filters = null
                }
                // Missing state or missing lists become the shared empty list, so the sort sheet
                // always receives non-null lists.
                if (filters == null) {
                    filters = emptyList
                }
                var tags: List<*>?
                if (state != null) {
                    tags = state.tags
                } else {
                    tags = null
                }
                if (tags == null) {
                    tags = emptyList
                }
                val tagManager = resolvedViewModel.tagManager
                val sortChanged = composer.changed(sortDialogState)
                var sortDismiss = composer.rememberedValue()
                if (sortChanged || sortDismiss === empty) {
                    sortDismiss = StateLambda(sortDialogState, 18.toByte())
                    composer.updateRememberedValue(sortDismiss)
                }
                SheetHelpers.sortSheet(sortDialog, filters, tags, tagManager, sortDismiss as Fn0, composer, 4096)
                val dialogType = dialogTypeState.getValue() as DialogType?
                val dialogChanged = composer.changed(dialogTypeState)
                var dialogDismiss = composer.rememberedValue()
                if (dialogChanged || dialogDismiss === empty) {
                    dialogDismiss = StateLambda(dialogTypeState, 19.toByte())
                    composer.updateRememberedValue(dialogDismiss)
                }
                // Shifting maskedDirty by 6 moves the onImport slot (bits 10–12 after masking)
                // into slot 3, the callee's onConfirm position; 0x200 marks the view-model slot as
                // an identity comparison.
                documentDialogs(dialogType, state, resolvedViewModel, onImport, dialogDismiss as Fn0, composer, 0x200 or ((maskedDirty shr 6) and 0xc00))
                // Bulk-action dialogs appear only while at least one existing document is
                // selected; every branch opens a replace group with its own key so switching
                // between them replaces the group's contents.
                if (!noneSelected) {
                    composer.startReplaceGroup(1503745358)
                    val bulkAction = bulkActionState.getValue() as BulkAction?
                    val actionIndex: Int
                    if (bulkAction == null) {
                        actionIndex = -1
                    } else {
                        // The bulk action's ordinal goes through a mapping table; 1 opens tag
                        // assignment, 2 asks to confirm deletion, −1 (no action) shows nothing,
                        // and any other result reports a missing branch and returns.
                        actionIndex = EnumMappings.bulkAction[bulkAction.ordinal]
                    }
                    if (actionIndex != -1) {
                        if (actionIndex != 1) {
                            if (actionIndex != 2) {
                                composer.startReplaceGroup(1433981236)
                                composer.end(false)
                                Errors.noWhenBranch()
                                return
                            }
                            composer.startReplaceGroup(1433998214)
                            // The plural resource receives the selection size both as the quantity
                            // that picks the form and as the format argument; e.g. 3 selected
                            // documents pass quantity 3 and argument 3.
                            val message = TextResources.pluralResource(2131623937, selectedDocuments.size, arrayOf<Any>(selectedDocuments.size), composer)
                            val confirmLabel = TextResources.stringResource(2131689553, composer)
                            val deleteChanged = composer.changedInstance(resolvedViewModel) or composer.changedInstance(selectedDocuments) or composer.changed(clearSelection)
                            var deleteValue = composer.rememberedValue()
                            if (deleteChanged || deleteValue === empty) {
                                // The delete action captures the view model, the selected
                                // documents and clearSelection, and is rebuilt when any of them
                                // changes.
                                deleteValue = DeleteSelectedLambda(resolvedViewModel, selectedDocuments, clearSelection, 8.toByte())
                                composer.updateRememberedValue(deleteValue)
                            }
                            val confirmDelete = deleteValue as Fn0
                            val dismissChanged = composer.changed(bulkActionState)
                            var dismissValue = composer.rememberedValue()
                            if (dismissChanged || dismissValue === empty) {
                                dismissValue = StateLambda(bulkActionState, 21.toByte())
                                composer.updateRememberedValue(dismissValue)
                            }
                            UiBuilders.confirmDialog(message, confirmLabel, confirmDelete, dismissValue as Fn0, null, composer, 0, 16)
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(1433983325)
                            if (state != null) {
                                tagsList = state.tags
                            }
                            // Tag assignment falls back to the empty list when the state or its
                            // tags are missing.
                            val assignTags = if (tagsList == null) emptyList else tagsList
                            val assignChanged = composer.changedInstance(resolvedViewModel) or composer.changedInstance(selectedDocuments) or composer.changed(clearSelection)
                            var assignValue = composer.rememberedValue()
                            if (assignChanged || assignValue === empty) {
                                assignValue = TripleCaptureLambda(resolvedViewModel, selectedDocuments, clearSelection, 13.toByte())
                                composer.updateRememberedValue(assignValue)
                            }
                            val onAssign = assignValue as Fn2
                            val manager = resolvedViewModel.tagManager
                            val managerChanged = composer.changedInstance(manager)
                            var createRef = composer.rememberedValue()
                            if (managerChanged || createRef === empty) {
                                createRef = CreateTagReference(
                                    2, manager, TagManager::class.java, "createTag",
                                    "createTag(Ljava/lang/String;Lme/sample/pdfwallet/documents/tags/TagIcon;Lme/sample/pdfwallet/documents/Document;)Lkotlinx/coroutines/Job;",
                                    8, 1.toByte()
                                )
                                composer.updateRememberedValue(createRef)
                            }
                            val onCreateTag = createRef as Fn2
                            val dismissChanged = composer.changed(bulkActionState)
                            var dismissValue = composer.rememberedValue()
                            if (dismissChanged || dismissValue === empty) {
                                dismissValue = StateLambda(bulkActionState, 20.toByte())
                                composer.updateRememberedValue(dismissValue)
                            }
                            // Tag assignment is handed the selected documents, the assign and
                            // create callbacks, and a dismiss lambda over the bulk-action state.
                            TagDialogs.assignTagsDialog(assignTags, selectedDocuments, onAssign, onCreateTag, dismissValue as Fn0, composer, 0)
                            composer.end(false)
                        }
                    } else {
                        composer.startReplaceGroup(1433981594)
                        composer.end(false)
                    }
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1504794956)
                    composer.end(false)
                }
            } else {
                composer.skipToGroupEnd()
                // When the body is skipped, the passed view model (possibly null) goes to the
                // restart block unchanged.
                restartViewModel = viewModel
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = DocumentScreenRestart(
                    selectionEnabled, messages, query, onAddClick, onOpenDocument, onImport, onSettings,
                    onShare, onExport, restartViewModel
                )
            }
        }

        @JvmStatic
        fun rememberViewHandle(callback: Fn0, composer: UiComposer): ViewHandle {
            // Keeps one ViewHandle per host view: it is rebuilt when the view changes, and a
            // disposable effect keyed on the handle runs the dispose lambda when the handle is
            // replaced or leaves composition.
            val view = composer.consume(AndroidLocals.view) as View
            val viewChanged = composer.changed(view)
            var handle = composer.rememberedValue()
            val empty = CompositionValues.empty
            if (viewChanged || handle === empty) {
                handle = ViewHandle(view, null, callback)
                composer.updateRememberedValue(handle)
            }
            val viewHandle = handle as ViewHandle
            val handleChanged = composer.changedInstance(viewHandle)
            var disposer = composer.rememberedValue()
            if (handleChanged || disposer === empty) {
                disposer = DisposeLambda(viewHandle, 3.toByte())
                composer.updateRememberedValue(disposer)
            }
            Effects.disposableEffect(viewHandle, disposer as Fn1, composer)
            return viewHandle
        }

        @JvmStatic
        fun documentTopBar(
            selecting: Boolean,
            searchActive: Boolean,
            query: String,
            showTags: Boolean,
            messages: MessageHost,
            manualSort: Boolean,
            tags: List<*>,
            selectedTags: Set<*>,
            onTagToggle: Fn1,
            onQueryChange: Fn1,
            onSearchClick: Fn0,
            onSearchClose: Fn0,
            onFilterChange: Fn1,
            onSelectAll: Fn0,
            onClearSelection: Fn0,
            onSortClick: Fn0,
            onSelectMode: Fn0,
            onShareClick: Fn0,
            onExportClick: Fn0,
            onTagsClick: Fn0,
            onNavigation: Fn0,
            onImportClick: Fn0,
            onSettingsClick: Fn0,
            onAboutClick: Fn0,
            scrollBehavior: ScrollBehavior,
            composer: UiComposer,
            changed: Int
        ) {
            // Twenty-five parameters need three dirty words, ten slots each for the first two and
            // five for the third; all are compared unconditionally, and only the first is combined
            // with the incoming changed word.
            composer.startRestartGroup(1924318954)
            val dirty = changed or (2 shl (if (composer.changedBoolean(selecting)) 1 else 0)) or
                (16 shl (if (composer.changedBoolean(searchActive)) 1 else 0)) or
                (128 shl (if (composer.changed(query)) 1 else 0)) or
                (1024 shl (if (composer.changedBoolean(showTags)) 1 else 0)) or
                (8192 shl (if (composer.changed(messages)) 1 else 0)) or
                (65536 shl (if (composer.changedBoolean(manualSort)) 1 else 0)) or
                (524288 shl (if (composer.changed(tags)) 1 else 0)) or
                (4194304 shl (if (composer.changed(selectedTags)) 1 else 0)) or
                (33554432 shl (if (composer.changedInstance(onTagToggle)) 1 else 0)) or
                (268435456 shl (if (composer.changedInstance(onQueryChange)) 1 else 0))
            val dirty1 = (2 shl (if (composer.changedInstance(onSearchClick)) 1 else 0)) or
                (16 shl (if (composer.changedInstance(onSearchClose)) 1 else 0)) or
                (128 shl (if (composer.changedInstance(onFilterChange)) 1 else 0)) or
                (1024 shl (if (composer.changedInstance(onSelectAll)) 1 else 0)) or
                (8192 shl (if (composer.changedInstance(onClearSelection)) 1 else 0)) or
                (65536 shl (if (composer.changedInstance(onSortClick)) 1 else 0)) or
                (524288 shl (if (composer.changedInstance(onSelectMode)) 1 else 0)) or
                (4194304 shl (if (composer.changedInstance(onShareClick)) 1 else 0)) or
                (33554432 shl (if (composer.changedInstance(onExportClick)) 1 else 0)) or
                (268435456 shl (if (composer.changedInstance(onTagsClick)) 1 else 0))
            val dirty2 = (2 shl (if (composer.changedInstance(onNavigation)) 1 else 0)) or
                (16 shl (if (composer.changedInstance(onImportClick)) 1 else 0)) or
                (128 shl (if (composer.changedInstance(onSettingsClick)) 1 else 0)) or
                (1024 shl (if (composer.changedInstance(onAboutClick)) 1 else 0)) or
                (8192 shl (if (composer.changed(scrollBehavior)) 1 else 0))
            // The body runs if any of the three words shows a changed slot or bit 0 is set; the
            // second and third words are compared against their own all-same patterns.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492492) != 306783378 || (dirty2 and 0x2492) != 9362)) {
                // Title, navigation icon and actions are remembered lambdas with fixed keys. In
                // the flags word, (dirty2 shl 9) and 0xc00000 moves the scrollBehavior slot (bits
                // 13–15 of dirty2) to slot 7, its position among topAppBar's arguments, and 0xd86
                // marks slots 0, 2 and 3, the remembered lambdas, as static.
                BarHelpers.topAppBar(
                    UiBuilders.rememberLambda(-1745698394, TitleLambda(query, selecting, searchActive, onQueryChange, 1.toByte()), composer),
                    null,
                    UiBuilders.rememberLambda(-1760459036, TitleLambda(onNavigation, selecting, searchActive, onSearchClose, 2.toByte()), composer),
                    UiBuilders.rememberLambda(
                        -1605089573,
                        ActionsLambda(
                            messages, onClearSelection, showTags, selecting, onSearchClick, tags, selectedTags, onTagToggle,
                            onFilterChange, searchActive, onSelectAll, manualSort, onSortClick, onSelectMode, onShareClick,
                            onExportClick, onTagsClick, onImportClick, onSettingsClick, onAboutClick
                        ),
                        composer
                    ),
                    0.0f,
                    null,
                    null,
                    scrollBehavior,
                    null,
                    composer,
                    ((dirty2 shl 9) and 0xc00000) or 0xd86,
                    370
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = TextFieldRenderer(
                    selecting, searchActive, query, showTags, messages, manualSort, tags, selectedTags, onTagToggle,
                    onQueryChange, onSearchClick, onSearchClose, onFilterChange, onSelectAll, onClearSelection,
                    onSortClick, onSelectMode, onShareClick, onExportClick, onTagsClick, onNavigation, onImportClick,
                    onSettingsClick, onAboutClick, scrollBehavior
                )
            }
        }

        @JvmStatic
        fun roundToInt(value: Double): Int {
            // Rounds half up and saturates: NaN is reported as an argument error with 0 as the
            // fallback result; values above Int.MAX_VALUE or below Int.MIN_VALUE clamp to those
            // bounds. Examples: 2.5 → 3, −2.5 → −2, 3.0E9 → 2147483647.
            return if (value.isNaN()) {
                Errors.argumentError("Cannot round NaN value.")
                0
            } else if (value > 2.147483647E9) {
                Int.MAX_VALUE
            } else if (value < -2.147483648E9) {
                Int.MIN_VALUE
            } else {
                Math.round(value).toInt()
            }
        }

        @JvmStatic
        fun documentDialogs(
            dialogType: DialogType?,
            state: LibraryState?,
            viewModel: DocumentListViewModel,
            onConfirm: Fn0,
            onDismiss: Fn0,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-1224079181)
            var dirty: Int
            if ((changed and 6) == 0) {
                // The dialog type is compared through its ordinal, with −1 standing for null, so
                // switching between two types or to none is seen as a change.
                dirty = (2 shl (if (composer.changedInt(if (dialogType == null) -1 else dialogType.ordinal)) 1 else 0)) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                // For state and viewModel, the high bit of each slot (0x40 and 0x200) switches the
                // comparison from equality to identity.
                dirty = dirty or (16 shl (if ((changed and 0x40) == 0) (if (composer.changed(state)) 1 else 0) else (if (composer.changedInstance(state)) 1 else 0)))
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (128 shl (if ((changed and 0x200) == 0) (if (composer.changed(viewModel)) 1 else 0) else (if (composer.changedInstance(viewModel)) 1 else 0)))
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (1024 shl (if (composer.changedInstance(onConfirm)) 1 else 0))
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (8192 shl (if (composer.changedInstance(onDismiss)) 1 else 0))
            }
            val changedFlag = true
            // Mask 0x2493 covers bit 0 and the five slots; 9362 is the all-same pattern for those
            // slots.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val dialogIndex: Int
                if (dialogType == null) {
                    dialogIndex = -1
                } else {
                    // The ordinal is mapped through a table; 1 shows the tag manager, 2 the
                    // delete-all confirmation, 3 a confirmation wired to onConfirm, −1 nothing,
                    // and any other value reports a missing branch and returns.
                    dialogIndex = EnumMappings.dialogType[dialogType.ordinal]
                }
                if (dialogIndex != -1) {
                    var entries: List<*> = EmptyListValue.instance
                    var list: List<*>? = null
                    val empty = CompositionValues.empty
                    if (dialogIndex != 1) {
                        if (dialogIndex != 2) {
                            if (dialogIndex != 3) {
                                composer.startReplaceGroup(480952751)
                                composer.end(false)
                                Errors.noWhenBranch()
                                return
                            }
                            composer.startReplaceGroup(2025596131)
                            val dismissLabel = TextResources.stringResource(2131689571, composer)
                            // (dirty shr 3) and 0x1f80 moves onConfirm and onDismiss from slots 3
                            // and 4 down to slots 2 and 3, where confirmDialog takes them as its
                            // third and fourth arguments.
                            UiBuilders.confirmDialog(
                                TextResources.stringResource(2131689570, composer),
                                TextResources.stringResource(2131689793, composer),
                                onConfirm, onDismiss, dismissLabel, composer, (dirty shr 3) and 0x1f80, 0
                            )
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(2024962770)
                            if (state != null) {
                                list = state.documents
                            }
                            if (list != null) {
                                entries = list
                            }
                            // Counts every document in the state; with no state the count is 0 and
                            // the plural resource gets quantity 0.
                            val message = TextResources.pluralResource(2131623937, entries.size, arrayOf<Any>(entries.size), composer)
                            val confirmLabel = TextResources.stringResource(2131689553, composer)
                            // The delete action is rebuilt when the view model slot reads
                            // "different", when its high bit is set and the instance changed, or
                            // when the entries list is a new instance.
                            val deleteChanged = (if ((dirty and 0x380) != 256 && ((dirty and 0x200) == 0 || !composer.changedInstance(viewModel))) false else changedFlag) or
                                composer.changedInstance(entries)
                            var deleteValue = composer.rememberedValue()
                            if (deleteChanged || deleteValue === empty) {
                                deleteValue = SelectionLambda(viewModel, entries, 28.toByte())
                                composer.updateRememberedValue(deleteValue)
                            }
                            // Only onDismiss is passed through, shifted from slot 4 to slot 3; the
                            // confirm action is the remembered delete lambda.
                            UiBuilders.confirmDialog(message, confirmLabel, deleteValue as Fn0, onDismiss, null, composer, (dirty shr 3) and 0x1c00, 16)
                            composer.end(false)
                        }
                    } else {
                        composer.startReplaceGroup(480953960)
                        if (state != null) {
                            list = state.tags
                        }
                        // With no state, or no tags in it, the tag manager gets the empty list.
                        val tags = if (list == null) entries else list
                        val createManager = viewModel.tagManager
                        val createChanged = composer.changedInstance(createManager)
                        var createRef = composer.rememberedValue()
                        // Each of the three tag-manager method references is rebuilt only when
                        // tagManager returns a different instance; create, update and delete each
                        // read viewModel.tagManager separately.
                        if (createChanged || createRef === empty) {
                            val reference = CreateTagReference(
                                2, createManager, TagManager::class.java, "createTag",
                                "createTag(Ljava/lang/String;Lme/sample/pdfwallet/documents/tags/TagIcon;Lme/sample/pdfwallet/documents/Document;)Lkotlinx/coroutines/Job;",
                                8, 2.toByte()
                            )
                            composer.updateRememberedValue(reference)
                            createRef = reference
                        }
                        val onCreate = createRef as Fn2
                        val updateManager = viewModel.tagManager
                        val updateChanged = composer.changedInstance(updateManager)
                        var updateRef = composer.rememberedValue()
                        if (updateChanged || updateRef === empty) {
                            val reference = UpdateTagReference(
                                3, updateManager, TagManager::class.java, "updateTag",
                                "updateTag(Lme/sample/pdfwallet/db/Tag;Ljava/lang/String;Lme/sample/pdfwallet/documents/tags/TagIcon;)Lkotlinx/coroutines/Job;",
                                8
                            )
                            composer.updateRememberedValue(reference)
                            updateRef = reference
                        }
                        val onUpdate = updateRef as Fn3
                        val deleteManager = viewModel.tagManager
                        val deleteChanged = composer.changedInstance(deleteManager)
                        var deleteRef = composer.rememberedValue()
                        if (deleteChanged || deleteRef === empty) {
                            val reference = DeleteTagReference(
                                1, deleteManager, TagManager::class.java, "deleteTag", "deleteTag(J)Lkotlinx/coroutines/Job;", 8,
                                3.toByte()
                            )
                            composer.updateRememberedValue(reference)
                            deleteRef = reference
                        }
                        // dirty and 0xe000 keeps the onDismiss slot at slot 4, the same position
                        // it has among manageTagsDialog's arguments.
                        TagDialogs.manageTagsDialog(tags, onCreate, onUpdate, deleteRef as Fn1, onDismiss, composer, dirty and 0xe000)
                        composer.end(false)
                    }
                } else {
                    composer.startReplaceGroup(480952471)
                    composer.end(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block captures the original dialog type, state and changed word so a
                // re-run repeats this exact call.
                scope.block = DialogRestart(dialogType, state, onConfirm, onDismiss, viewModel, changed, 1.toByte())
            }
        }

        @JvmStatic
        fun roundFloatToInt(value: Float): Int {
            // NaN is reported as an error with 0 as fallback; otherwise Math.round rounds half up
            // and saturates at the Int bounds, e.g. 1.5f → 2 and −1.5f → −1.
            return if (value.isNaN()) {
                Errors.argumentError("Cannot round NaN value.")
                0
            } else {
                Math.round(value)
            }
        }

        @JvmStatic
        fun mutableSharedFlow(extraBufferCapacity: Int, onBufferOverflow: Int, mask: Int): SharedFlowState<Any?>? {
            // Mask bits select defaults: bit 0 clear gives replay 1 and set gives replay 0, bit 1
            // forces extraBufferCapacity to 0, bit 2 forces onBufferOverflow to 1. Example: mask 0
            // with extra 5 gives replay 1 and a buffer of 6.
            val replayValue = (mask and 1) xor 1
            var extraBufferCapacityValue = extraBufferCapacity
            var onBufferOverflowValue = onBufferOverflow
            if ((mask and 2) != 0) {
                extraBufferCapacityValue = 0
            }
            if ((mask and 4) != 0) {
                onBufferOverflowValue = 1
            }
            var result: SharedFlowState<Any?>? = null
            // replayValue is always 0 or 1, so this test always passes; the checks report through
            // Errors.requireError and, if that returns, the result stays null.
            if (replayValue >= 0) {
                if (extraBufferCapacityValue >= 0) {
                    // With no replay and no extra buffer there is nothing to buffer, so any
                    // overflow strategy other than 1 is rejected.
                    if (replayValue <= 0 && extraBufferCapacityValue <= 0 && onBufferOverflowValue != 1) {
                        Errors.requireError("replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy ${SourceHelpers.overflowName(onBufferOverflowValue)}")
                    } else {
                        // An Int overflow of the sum turns it negative, and the capacity is then
                        // capped at Int.MAX_VALUE.
                        val bufferCapacity = replayValue + extraBufferCapacityValue
                        result = SharedFlowState(
                            replayValue,
                            if (bufferCapacity < 0) Int.MAX_VALUE else bufferCapacity,
                            onBufferOverflowValue
                        )
                    }
                } else {
                    Errors.requireError("extraBufferCapacity cannot be negative, but was $extraBufferCapacityValue")
                }
            } else {
                Errors.requireError("replay cannot be negative, but was $replayValue")
            }
            return result
        }

        @JvmStatic
        fun roundToLong(value: Double): Long {
            // NaN is reported as an error with 0L as fallback; otherwise Math.round rounds half up
            // and saturates at the Long bounds.
            return if (value.isNaN()) {
                Errors.argumentError("Cannot round NaN value.")
                0L
            } else {
                Math.round(value)
            }
        }

        @JvmStatic
        fun menuButton(
            selecting: Boolean,
            hasDocuments: Boolean,
            mode: MenuMode,
            onSortClick: Fn0,
            canShare: Boolean,
            canExport: Boolean,
            onSelectClick: Fn0,
            onShareClick: Fn0,
            onExportClick: Fn0,
            onTagsClick: Fn0,
            onImportClick: Fn0,
            onSettingsClick: Fn0,
            onHelpClick: Fn0,
            onAboutClick: Fn0,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-1981277920)
            // All fourteen parameters are compared each time, the first ten in dirty and the last
            // four in dirty1; enum mode is compared through its ordinal.
            val dirty = changed or (2 shl (if (composer.changedBoolean(selecting)) 1 else 0)) or
                (16 shl (if (composer.changedBoolean(hasDocuments)) 1 else 0)) or
                (128 shl (if (composer.changedInt(mode.ordinal)) 1 else 0)) or
                (1024 shl (if (composer.changedInstance(onSortClick)) 1 else 0)) or
                (8192 shl (if (composer.changedBoolean(canShare)) 1 else 0)) or
                (65536 shl (if (composer.changedBoolean(canExport)) 1 else 0)) or
                (524288 shl (if (composer.changedInstance(onSelectClick)) 1 else 0)) or
                (4194304 shl (if (composer.changedInstance(onShareClick)) 1 else 0)) or
                (33554432 shl (if (composer.changedInstance(onExportClick)) 1 else 0)) or
                (268435456 shl (if (composer.changedInstance(onTagsClick)) 1 else 0))
            val dirty1 = (2 shl (if (composer.changedInstance(onImportClick)) 1 else 0)) or
                (16 shl (if (composer.changedInstance(onSettingsClick)) 1 else 0)) or
                (128 shl (if (composer.changedInstance(onHelpClick)) 1 else 0)) or
                (1024 shl (if (composer.changedInstance(onAboutClick)) 1 else 0))
            // dirty1 is checked with mask 0x492 against 1170, the all-same pattern for its four
            // slots.
            if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirty1 and 0x492) != 1170)) {
                var expanded = composer.rememberedValue()
                val empty = CompositionValues.empty
                if (expanded === empty) {
                    // Whether the menu is open is remembered state, so it survives recomposition
                    // and starts closed.
                    expanded = StateFactory.mutableStateOf(false)
                    composer.updateRememberedValue(expanded)
                }
                val expandedState = expanded as MutableValue
                var dismissValue = composer.rememberedValue()
                if (dismissValue === empty) {
                    dismissValue = StateLambda(expandedState, 29.toByte())
                    composer.updateRememberedValue(dismissValue)
                }
                val dismissMenu = dismissValue as Fn0
                // Emits a top-start Box layout node inline: on first insertion the node is
                // created, on recomposition the existing one is reused, then its measure policy,
                // locals, key hash and materialized modifier are set in that order.
                val measureRule = BoxPolicies.measurePolicy(LayoutConstants.topStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ModifierFactory.materialize(composer, ModifierRoot.instance)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(LayoutNodeImpl.nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.set(LayoutConstants.setMeasurePolicy, composer, measureRule)
                RuntimeHelpers.set(LayoutConstants.setLocals, composer, locals)
                RuntimeHelpers.set(LayoutConstants.setKeyHash, composer, keyHash)
                RuntimeHelpers.afterKeyHash(composer)
                RuntimeHelpers.set(LayoutConstants.setModifier, composer, materialized)
                var openMenu = composer.rememberedValue()
                if (openMenu === empty) {
                    openMenu = ToggleLambda(expandedState, 0.toByte())
                    composer.updateRememberedValue(openMenu)
                }
                // The remembered toggle lambda opens the menu; since it captures only the
                // remembered state it is created once.
                ButtonHelpers.iconButton(openMenu as Fn0, null, false, null, null, ScreenContent.moreIcon, composer, 1572870, 62)
                val isExpanded = expandedState.getValue() as Boolean
                // Each term tests one slot for "different", e.g. (dirty and 6) == 4 for selecting
                // and (dirty1 and 6) == 4 for onImportClick; the menu-items lambda is rebuilt when
                // any parameter it captures changed.
                val itemsChanged = (if ((dirty and 6) == 4) 1 else 0) or (if ((dirty and 0x180) == 256) 1 else 0) or
                    (if ((dirty and 0xc00) == 2048) 1 else 0) or (if ((dirty and 0x30) == 32) 1 else 0) or
                    (if ((dirty1 and 6) == 4) 1 else 0) or (if ((0x180000 and dirty) == 1048576) 1 else 0) or
                    (if ((0x30000000 and dirty) == 536870912) 1 else 0) or (if ((dirty and 0x6000) == 16384) 1 else 0) or
                    (if ((0xc00000 and dirty) == 8388608) 1 else 0) or (if ((0x6000000 and dirty) == 67108864) 1 else 0) or
                    (if ((0x30000 and dirty) == 131072) 1 else 0) or (if ((dirty1 and 0x30) == 32) 1 else 0) or
                    (if ((dirty1 and 0x180) == 256) 1 else 0) or (if ((dirty1 and 0xc00) == 2048) 1 else 0)
                var menuItems = composer.rememberedValue()
                if (itemsChanged != 0 || menuItems === empty) {
                    val items = MenuItemsLambda(
                        selecting, mode, dismissMenu, onSortClick, hasDocuments, onImportClick, onSelectClick, onTagsClick,
                        canShare, onShareClick, onExportClick, canExport, onSettingsClick, onHelpClick, onAboutClick
                    )
                    composer.updateRememberedValue(items)
                    menuItems = items
                }
                UiBuilders.dropdownMenu(isExpanded, dismissMenu, menuItems as Fn3, composer, 48)
                // end(true) closes the layout node opened by startReusableNode; the dropdown is
                // emitted inside that Box.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = MenuRestart(
                    selecting, hasDocuments, mode, onSortClick, canShare, canExport, onSelectClick, onShareClick,
                    onExportClick, onTagsClick, onImportClick, onSettingsClick, onHelpClick, onAboutClick
                )
            }
        }

        @JvmStatic
        fun setAtIndex(array: Array<Any?>, index: Long, element: Any?) {
            // Masks instead of using modulo, so the array size must be a power of two for indices
            // to wrap. Example: size 8 and index 11 give 11 and 7 = 3; a size of 6 would mask with
            // 5 and skip slots.
            array[index.toInt() and (array.size - 1)] = element
        }

        @JvmStatic
        fun handleProvider(changed: Int, content: ComposableLambda, composer: UiComposer, modifier: UiModifier) {
            composer.startRestartGroup(2064964257)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (2 shl (if (composer.changed(modifier)) 1 else 0)) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (16 shl (if (composer.changedInstance(content)) 1 else 0))
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // Re-lays out the flags for handleProviderContent's slot order (modifier, a null
                // slot, content): the modifier slot stays, 0x30 marks slot 1 static, and (dirty
                // shl 3) and 0x380 moves content from slot 1 to slot 2.
                handleProviderContent((dirty and 0xe) or 0x30 or ((dirty shl 3) and 0x380), content, composer, modifier)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ContentRestart(modifier, content, changed, 0.toByte())
            }
        }

        @JvmStatic
        fun withInfoElements(modifier: UiModifier, enabled: Boolean, includeInfo: Boolean, action: Fn0): UiModifier {
            var result = modifier
            // Nothing is added unless both the enabled argument and FeatureFlags.enabled are true;
            // when includeInfo is set the info element is placed before the action element in the
            // chain.
            if (enabled && FeatureFlags.enabled) {
                if (includeInfo) {
                    result = result.then(InfoElement(emptyInfo))
                }
                result = result.then(ActionElement(action))
            }
            return result
        }

        @JvmStatic
        fun handleProviderContent(changed: Int, content: ComposableLambda, composer: UiComposer, modifier: UiModifier) {
            composer.startRestartGroup(771959668)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (2 shl (if (composer.changed(modifier)) 1 else 0)) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                // Slot 1 always compares null; it exists so the slot layout matches what
                // handleProvider passes.
                dirty = dirty or (16 shl (if (composer.changedInstance(null)) 1 else 0))
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (128 shl (if (composer.changedInstance(content)) 1 else 0))
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                var stateValue = composer.rememberedValue()
                val empty = CompositionValues.empty
                // The remembered observable starts as null and uses the structural policy, so
                // writes of an equal value do not count as changes.
                if (stateValue === empty) {
                    val policy = StructuralPolicy.instance
                    val observable = ObservableState(null, policy)
                    composer.updateRememberedValue(observable)
                    stateValue = observable
                }
                val handleState = stateValue as MutableValue
                var callback = composer.rememberedValue()
                if (callback === empty) {
                    callback = StateLambda(handleState, 0.toByte())
                    composer.updateRememberedValue(callback)
                }
                // The callback over handleState is remembered once and passed to
                // rememberViewHandle, which keeps one handle per host view.
                val handle = rememberViewHandle(callback as Fn0, composer)
                // The handle is provided as a composition local to the remembered content lambda,
                // which also receives the modifier, the content and handleState.
                UiBuilders.provideLocal(
                    LocalProviders.viewHandle.provides(handle),
                    UiBuilders.rememberLambda(-291176396, TripleCaptureLambda(modifier, content, handleState, 3.toByte()), composer),
                    composer,
                    56
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ContentRestart(modifier, content, changed, 1.toByte())
            }
        }

        @JvmStatic
        fun searchField(query: String, onQueryChange: Fn1, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-1325334088)
            val dirty = changed or (2 shl (if (composer.changed(query)) 1 else 0)) or
                (16 shl (if (composer.changedInstance(onQueryChange)) 1 else 0))
            val zero = 0
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // The focus handle is remembered once; the text field's modifier links it so the
                // focus effect can act on the same field.
                var focus = composer.rememberedValue()
                val empty = CompositionValues.empty
                if (focus === empty) {
                    focus = FocusHandle()
                    composer.updateRememberedValue(focus)
                }
                val focusHandle = focus as FocusHandle
                val transparent = Colors.transparent
                val unspecified = Colors.unspecified
                // Starts from the theme's default field colours and overrides a set of entries
                // with transparent, leaving the rest unspecified in the copy.
                val colors = FieldDefaults.colors(
                    (composer.consume(ThemeLocals.theme) as ThemeValues).colorScheme,
                    composer.consume(SelectionLocals.local) as SelectionColors
                ).copy(
                    unspecified, unspecified, unspecified, unspecified, transparent, transparent,
                    unspecified, unspecified, unspecified, unspecified, null, transparent, transparent,
                    unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
                    unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
                    unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified
                )
                val fieldModifier = ModifierHelpers.focusRequester(SizeModifiers.fillMaxWidth, focusHandle)
                val placeholder = ScreenContent.searchPlaceholder
                val queryBits = dirty and 6
                // Forwards the query and onQueryChange slots unchanged (dirty and 6, dirty and
                // 0x30), plus fixed bits for the remaining arguments.
                TextFields.textField(
                    query, onQueryChange, fieldModifier, false, null, placeholder, null, null, null, true, 0, 0,
                    null, colors, composer, 0xc00000 or queryBits or (dirty and 0x30)
                )
                // The focus effect is rebuilt when the query slot reads "different"; it is
                // launched keyed on the constant UnitValue.INSTANCE.
                val queryChanged = if (queryBits == 4) 1 else zero
                var focusEffect = composer.rememberedValue()
                if (queryChanged != 0 || focusEffect === empty) {
                    focusEffect = FocusEffect(query, focusHandle, null, 5.toByte())
                    composer.updateRememberedValue(focusEffect)
                }
                Effects.launchedEffect(focusEffect as Fn2, composer, UnitValue.INSTANCE)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = PairRestart(query, onQueryChange, 23.toByte())
            }
        }

        @JvmStatic
        fun sortMenu(sortOrder: SortOrder, onSortSelected: Fn1, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1847260854)
            // sortOrder is compared by ordinal, onSortSelected by identity.
            val dirty = changed or (2 shl (if (composer.changedInt(sortOrder.ordinal)) 1 else 0)) or
                (16 shl (if (composer.changedInstance(onSortSelected)) 1 else 0))
            val zero = 0
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                var expanded = composer.rememberedValue()
                val empty = CompositionValues.empty
                if (expanded === empty) {
                    expanded = StateFactory.mutableStateOf(false)
                    composer.updateRememberedValue(expanded)
                }
                val expandedState = expanded as MutableValue
                val measureRule = BoxPolicies.measurePolicy(LayoutConstants.topStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ModifierFactory.materialize(composer, ModifierRoot.instance)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(LayoutNodeImpl.nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.set(LayoutConstants.setMeasurePolicy, composer, measureRule)
                RuntimeHelpers.set(LayoutConstants.setLocals, composer, locals)
                RuntimeHelpers.set(LayoutConstants.setKeyHash, composer, keyHash)
                RuntimeHelpers.afterKeyHash(composer)
                RuntimeHelpers.set(LayoutConstants.setModifier, composer, materialized)
                var openMenu = composer.rememberedValue()
                if (openMenu === empty) {
                    openMenu = ToggleLambda(expandedState, 1.toByte())
                    composer.updateRememberedValue(openMenu)
                }
                ButtonHelpers.iconButton(openMenu as Fn0, null, false, null, null, ScreenContent.sortIcon, composer, 1572870, 62)
                val isExpanded = expandedState.getValue() as Boolean
                var dismissValue = composer.rememberedValue()
                if (dismissValue === empty) {
                    dismissValue = ToggleLambda(expandedState, 2.toByte())
                    composer.updateRememberedValue(dismissValue)
                }
                val dismissMenu = dismissValue as Fn0
                // The dropdown items are rebuilt when either the sort order or the callback reads
                // "different"; otherwise the remembered items lambda is reused.
                val itemsChanged = (if ((dirty and 6) == 4) 1 else 0) or (if ((dirty and 0x30) == 32) 1 else zero)
                var items = composer.rememberedValue()
                if (itemsChanged != 0 || items === empty) {
                    items = SortMenuLambda(sortOrder, expandedState, onSortSelected, 1.toByte())
                    composer.updateRememberedValue(items)
                }
                UiBuilders.dropdownMenu(isExpanded, dismissMenu, items as Fn3, composer, 48)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = PairRestart(sortOrder, onSortSelected, 22.toByte())
            }
        }

        @JvmStatic
        fun tagFilterMenu(tags: List<*>, selectedTags: Set<*>, onTagToggle: Fn1, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-579291588)
            // All three parameters are compared each time; tags and selectedTags use equality,
            // onTagToggle identity.
            val dirty = changed or (2 shl (if (composer.changed(tags)) 1 else 0)) or
                (16 shl (if (composer.changed(selectedTags)) 1 else 0)) or
                (128 shl (if (composer.changedInstance(onTagToggle)) 1 else 0))
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                var expanded = composer.rememberedValue()
                val empty = CompositionValues.empty
                if (expanded === empty) {
                    expanded = StateFactory.mutableStateOf(false)
                    composer.updateRememberedValue(expanded)
                }
                val expandedState = expanded as MutableValue
                val measureRule = BoxPolicies.measurePolicy(LayoutConstants.topStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val materialized = ModifierFactory.materialize(composer, ModifierRoot.instance)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(LayoutNodeImpl.nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.set(LayoutConstants.setMeasurePolicy, composer, measureRule)
                RuntimeHelpers.set(LayoutConstants.setLocals, composer, locals)
                RuntimeHelpers.set(LayoutConstants.setKeyHash, composer, keyHash)
                RuntimeHelpers.afterKeyHash(composer)
                RuntimeHelpers.set(LayoutConstants.setModifier, composer, materialized)
                var openMenu = composer.rememberedValue()
                if (openMenu === empty) {
                    openMenu = ToggleLambda(expandedState, 3.toByte())
                    composer.updateRememberedValue(openMenu)
                }
                // The icon content is a remembered lambda over selectedTags, so the button face
                // can reflect the current selection.
                ButtonHelpers.iconButton(
                    openMenu as Fn0, null, false, null, null,
                    UiBuilders.rememberLambda(-1679391208, WrapLambda(selectedTags, 17.toByte()), composer),
                    composer, 1572870, 62
                )
                val isExpanded = expandedState.getValue() as Boolean
                var dismissValue = composer.rememberedValue()
                if (dismissValue === empty) {
                    dismissValue = ToggleLambda(expandedState, 4.toByte())
                    composer.updateRememberedValue(dismissValue)
                }
                val dismissMenu = dismissValue as Fn0
                // The filter items are rebuilt if tags, selectedTags or onTagToggle reads
                // "different".
                val itemsChanged = (if ((dirty and 6) != 4) 0 else 1) or (if ((dirty and 0x30) != 32) 0 else 1) or
                    (if ((dirty and 0x180) == 256) 1 else 0)
                var items = composer.rememberedValue()
                if (itemsChanged != 0 || items === empty) {
                    items = FilterMenuLambda(tags, selectedTags, onTagToggle, 1.toByte())
                    composer.updateRememberedValue(items)
                }
                UiBuilders.dropdownMenu(isExpanded, dismissMenu, items as Fn3, composer, 48)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = FilterRestart(tags, selectedTags, onTagToggle, 0.toByte())
            }
        }

        @JvmStatic
        fun flatButton(
            onClick: Fn0,
            modifier: UiModifier,
            enabled: Boolean,
            shape: ShapeSpec,
            colors: ButtonColorSet,
            padding: PaddingSpec,
            content: Fn3,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            var modifierParam = modifier
            var enabledParam = enabled
            composer.startRestartGroup(-1061374109)
            var dirty: Int
            // Keeps the same slot layout as styledButton, with elevation in slot 5 and border in
            // slot 6, so the final dirty word can be handed straight to styledButton.
            if ((changed and 6) == 0) {
                dirty = changed or (2 shl (if (composer.changedInstance(onClick)) 1 else 0))
            } else {
                dirty = changed
            }
            val modifierDefault = defaults and 2
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (16 shl (if (composer.changed(modifier)) 1 else 0))
            }
            val enabledDefault = defaults and 4
            if (enabledDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (128 shl (if (composer.changedBoolean(enabled)) 1 else 0))
            }
            if ((changed and 0xc00) == 0) {
                // An omitted shape is recorded as "same" (1024), so only a caller-supplied shape
                // that changed gives "different".
                dirty = dirty or (if ((defaults and 8) == 0 && composer.changed(shape)) 2048 else 1024)
            }
            var colorsValue: ButtonColorSet
            if ((changed and 0x6000) == 0) {
                val colorBits: Int
                if ((defaults and 0x10) == 0) {
                    colorsValue = colors
                    if (composer.changed(colors)) {
                        colorBits = 16384
                    } else {
                        colorBits = 8192
                    }
                } else {
                    colorsValue = colors
                    colorBits = 8192
                }
                dirty = dirty or colorBits
            } else {
                colorsValue = colors
            }
            // The elevation and border slots always compare null; when defaulted they are set to
            // static.
            var elevationBits = 196608
            if ((defaults and 0x20) == 0) {
                if ((changed and 0x30000) == 0) {
                    elevationBits = 65536 shl (if (composer.changed(null)) 1 else 0)
                    dirty = dirty or elevationBits
                }
            } else {
                dirty = dirty or elevationBits
            }
            if ((defaults and 0x40) != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty = dirty or (524288 shl (if (composer.changed(null)) 1 else 0))
            }
            // 0x6c00000 marks slots 7 and 8 static: padding is always replaced by the text padding
            // default, and the interaction source is never passed.
            var finalDirty = dirty or 0x6c00000
            if ((0x30000000 and changed) == 0) {
                finalDirty = finalDirty or (268435456 shl (if (composer.changedInstance(content)) 1 else 0))
            }
            var enabledValue = true
            val paddingValue: PaddingSpec
            val shapeValue: ShapeSpec
            val modifierValue: UiModifier
            // Mask 0x10092493 checks bit 0 and slots 0–6 and 9, leaving out the two fixed slots 7
            // and 8.
            if (composer.shouldExecute(finalDirty and 1, (0x10092493 and finalDirty) != 269034642)) {
                composer.startDefaults()
                // A forced re-run with valid defaults keeps the arguments as passed and only
                // clears the defaulted shape and colour slots.
                if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    if ((defaults and 8) != 0) {
                        finalDirty = finalDirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        finalDirty = finalDirty and 0xe000.inv()
                    }
                    modifierValue = modifierParam
                    shapeValue = shape
                    paddingValue = padding
                } else {
                    if (modifierDefault != 0) {
                        modifierParam = ModifierRoot.instance
                    }
                    if (enabledDefault == 0) {
                        enabledValue = enabledParam
                    }
                    if ((defaults and 8) != 0) {
                        shapeValue = ShapeDefaults.shape(6, composer)
                        finalDirty = finalDirty and 0x1c00.inv()
                    } else {
                        shapeValue = shape
                    }
                    if ((defaults and 0x10) != 0) {
                        colorsValue = ButtonDefaultValues.textColors((composer.consume(ThemeLocals.theme) as ThemeValues).colorScheme)
                        finalDirty = finalDirty and 0xe000.inv()
                    }
                    // Padding is always the text-button default here, whatever value was passed.
                    paddingValue = ButtonDefaultValues.textPadding
                    enabledParam = enabledValue
                    modifierValue = modifierParam
                }
                composer.endDefaults()
                // Delegates with elevation null; finalDirty and 0x7ffffffe clears bit 0 so
                // styledButton does not treat the call as forced, and 0 for defaults means every
                // argument is already resolved.
                styledButton(onClick, modifierValue, enabledParam, shapeValue, colorsValue, null, paddingValue, content, composer, finalDirty and 0x7ffffffe, 0)
            } else {
                composer.skipToGroupEnd()
                modifierValue = modifierParam
                shapeValue = shape
                paddingValue = padding
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = FlatButtonRestart(onClick, modifierValue, enabledParam, shapeValue, colorsValue, paddingValue, content, changed, defaults)
            }
        }

        @JvmStatic
        fun withLayoutCallback(modifier: UiModifier, callback: Fn2): UiModifier {
            return modifier.then(LayoutCallbackElement(callback))
        }

        @JvmStatic
        fun binarySearchInts(size: Int, x: Int, array: IntArray): Int {
            // Searches only the first size elements, which must be sorted ascending; returns the
            // index of a match, or inv of the insertion point when absent.
            var lo = 0
            var hi = size - 1
            while (lo <= hi) {
                // Additive operators bind tighter than infix ushr, so this is (lo + hi) ushr 1;
                // the unsigned shift keeps the midpoint correct even if lo + hi overflows Int.
                val mid = lo + hi ushr 1
                val midVal = array[mid]
                if (midVal < x) {
                    lo = mid + 1
                } else if (midVal > x) {
                    hi = mid - 1
                } else {
                    return mid
                }
            }
            // Example: in [1, 3, 5] searching 4, mid 1 (3 < 4) sets lo = 2, mid 2 (5 > 4) sets hi
            // = 1, the loop ends and inv(2) = −3 is returned; callers get the insertion point back
            // as −result − 1.
            return lo.inv()
        }

        @JvmStatic
        fun binarySearchLongs(size: Int, x: Long, array: LongArray): Int {
            // Same search over a LongArray: match index, or the inverted insertion point; an empty
            // range (size 0) returns −1.
            var lo = 0
            var hi = size - 1
            while (lo <= hi) {
                val mid = (lo + hi).ushr(1)
                val midVal = array[mid]
                when {
                    midVal < x -> lo = mid + 1
                    midVal > x -> hi = mid - 1
                    else -> return mid
                }
            }
            return lo.inv()
        }

        @JvmStatic
        fun clickable(
            modifier: UiModifier,
            interactions: InteractionHub?,
            indication: IndicationSpec?,
            enabled: Boolean,
            role: RoleValue?,
            onClick: Fn0,
            defaults: Int
        ): UiModifier {
            // Bit 4 of defaults means enabled was omitted and defaults to true; bit 0x10 means
            // role was omitted and becomes null.
            val enabledValue = if ((defaults and 4) != 0) true else enabled
            val roleValue = if ((defaults and 0x10) != 0) null else role
            val element: UiModifier
            if (indication != null) {
                element = ClickableElement(interactions, indication, false, enabledValue, null, roleValue, onClick)
            } else if (indication == null) {
                element = ClickableElement(interactions, null, false, enabledValue, null, roleValue, onClick)
            } else {
                val root = ModifierRoot.instance
                element = if (interactions != null) {
                    IndicationHelpers.indication(root, interactions, indication)
                        .then(ClickableElement(interactions, null, false, enabledValue, null, roleValue, onClick))
                } else {
                    ModifierFactory.composed(root, ComposedClickable(enabledValue, indication, onClick, roleValue, 0.toByte()))
                }
            }
            return modifier.then(element)
        }

        @JvmStatic
        fun clickableNoIndication(modifier: UiModifier, enabled: Boolean, label: String?, onClick: Fn0, defaults: Int): UiModifier {
            // Bit 1 of defaults defaults enabled to true and bit 2 defaults the label to null;
            // this element is built with no interaction source and no indication.
            val enabledValue = if ((defaults and 1) != 0) true else enabled
            val labelValue = if ((defaults and 2) != 0) null else label
            return modifier.then(ClickableElement(null, null, true, enabledValue, labelValue, null, onClick))
        }

        @JvmStatic
        fun closeFinally(closeable: AutoCloseable?, exception: Throwable?) {
            // A null closeable is ignored.
            if (closeable != null) {
                if (exception == null) {
                    when (closeable) {
                        is AutoCloseable -> closeable.close()
                        is ExecutorService -> {
                            if (closeable !== ForkJoinPool.commonPool()) {
                                var terminated = closeable.isTerminated
                                if (!terminated) {
                                    closeable.shutdown()
                                    var shutDownRequested = false
                                    while (!terminated) {
                                        try {
                                            terminated = closeable.awaitTermination(1L, TimeUnit.DAYS)
                                        } catch (e: InterruptedException) {
                                            if (!shutDownRequested) {
                                                closeable.shutdownNow()
                                                shutDownRequested = true
                                            }
                                        }
                                    }
                                    if (shutDownRequested) {
                                        Thread.currentThread().interrupt()
                                    }
                                }
                            }
                        }
                        is TypedArray -> closeable.recycle()
                        is MediaMetadataRetriever -> closeable.release()
                        is MediaDrm -> closeable.release()
                        else -> throw IllegalArgumentException()
                    }
                } else {
                    // With an exception already in flight, the resource is closed by a helper, and
                    // a failure while closing is attached to the original exception as suppressed,
                    // so the first error is the one the caller sees.
                    try {
                        MiscHelpers.closeResource(closeable)
                    } catch (closeException: Throwable) {
                        UiHelpers.addSuppressed(exception, closeException)
                    }
                }
            }
        }

        @JvmStatic
        fun combinedClickable(
            modifier: UiModifier,
            interactions: InteractionHub?,
            indication: IndicationSpec?,
            enabled: Boolean,
            onClick: Fn0,
            defaults: Int
        ): UiModifier {
            // Bit 4 of defaults defaults enabled to true; the element receives onClick only, with
            // no long-click or double-click handler.
            val enabledValue = if ((defaults and 4) != 0) true else enabled
            val element: UiModifier
            if (indication != null) {
                element = CombinedClickElement(onClick, null, interactions, indication, null, null, false, enabledValue)
            } else if (indication == null) {
                element = CombinedClickElement(onClick, null, interactions, null, null, null, false, enabledValue)
            } else {
                val root = ModifierRoot.instance
                element = if (interactions != null) {
                    IndicationHelpers.indication(root, interactions, indication)
                        .then(CombinedClickElement(onClick, null, interactions, null, null, null, false, enabledValue))
                } else {
                    ModifierFactory.composed(root, ComposedCombinedClick(indication, enabledValue, onClick, null, null))
                }
            }
            return modifier.then(element)
        }

        @JvmStatic
        fun longClickable(modifier: UiModifier, role: RoleValue?, label: String?, onLongClick: Fn0, onClick: Fn0): UiModifier {
            // Gives both click and long-click handlers to one element, with the role and label for
            // accessibility and enabled always true.
            return modifier.then(CombinedClickElement(onClick, onLongClick, null, null, role, label, true, true))
        }

        // Consumes pointer changes until every pointer has been released.
        @JvmStatic
        suspend fun consumeUntilReleased(scope: PointerScope) {
            // Waits on the main pass, consumes every change of the event, then looks for a pointer
            // still down; if one exists it waits for the next event and repeats, otherwise it
            // returns.
            var event = scope.awaitEvent(EventPass.Main)
            while (true) {
                val pointerEvent = event as PointerEventData
                val changes = pointerEvent.changes
                val size = changes.size
                var index = 0
                // Consuming marks each change as handled, so later handlers reading the same event
                // can see it is already used.
                for (i in 0 until size) {
                    (changes[i] as PointerChangeData).consume()
                }
                val currentChanges = pointerEvent.changes
                val currentSize = currentChanges.size
                while (true) {
                    if (index >= currentSize) {
                        return
                    }
                    // A single pointer still pressed is enough to keep waiting; an event with an
                    // empty change list ends the loop at once.
                    if ((currentChanges[index] as PointerChangeData).pressed) {
                        event = scope.awaitEvent(EventPass.Main)
                        break
                    }
                    index++
                }
            }
        }
    }

    /**
     * Falls through to decodeValue, which always throws, so a subclass must override this to read
     * bytes.
     */
    open fun decodeByte(): Byte {
        decodeValue()
        throw NullPointerException()
    }

    open fun decodeChar(): Char {
        decodeValue()
        throw NullPointerException()
    }

    open fun decodeDouble(): Double {
        decodeValue()
        throw NullPointerException()
    }

    /**
     * −1 signals that the collection size is not known in advance, so callers read elements until
     * the decoder reports the end.
     */
    open fun decodeCollectionSize(descriptor: Descriptor): Int {
        return -1
    }

    open fun decodeEnum(enumDescriptor: Descriptor): Int {
        decodeValue()
        throw NullPointerException()
    }

    open fun decodeFloat(): Float {
        decodeValue()
        throw NullPointerException()
    }

    open fun decodeInt(): Int {
        decodeValue()
        throw NullPointerException()
    }

    open fun decodeLong(): Long {
        decodeValue()
        throw NullPointerException()
    }

    /**
     * Reporting true means every value is treated as present; a decoder that supports nulls must
     * override this.
     */
    open fun decodeNotNullMark(): Boolean {
        return true
    }

    /**
     * Hands this decoder to the deserializer, which then calls back into the decode methods for
     * each field.
     */
    open fun decodeSerializableValue(deserializer: Deserializer): Any? {
        return deserializer.deserialize(this)
    }

    open fun decodeShort(): Short {
        decodeValue()
        throw NullPointerException()
    }

    open fun decodeString(): String {
        decodeValue()
        throw NullPointerException()
    }

    /**
     * The single failure point for every primitive read; the message names the concrete decoder
     * class through its Kotlin class reference.
     */
    fun decodeValue() {
        throw DecodingException("${ClassRefs.kotlinClassOf(javaClass)} can't retrieve untyped values")
    }

    /**
     * With the empty module, no contextual or polymorphic serializers are registered unless a
     * subclass supplies a module.
     */
    open fun getSerializersModule(): SerialModule {
        return SerialModules.empty
    }

    /**
     * Returns the same decoder for nested structures, so nested reads share this object's state.
     */
    open fun beginStructure(descriptor: Descriptor): ComposeUtils {
        return this
    }

    open fun decodeBoolean(): Boolean {
        decodeValue()
        throw NullPointerException()
    }
}
