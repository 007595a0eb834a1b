/*
 * What DocumentScreen.Content reads while it works out the pane layout, in the shapes the app's
 * build inlined from Compose and material3-adaptive: window-size breakpoints as boxed Dp values,
 * a DpSize's width and height, the folding features of the window (FoldFeature, with the
 * orientation, state and type constants of FoldProperty), and the pane directive and adapt
 * strategies it hands the list-detail strategy. Each hands on to the public library API.
 */
@file:OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)

package unnamed

import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldDefaults
import androidx.compose.material3.adaptive.layout.PaneScaffoldDirective
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldAdaptStrategies
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material3.adaptive.currentWindowDpSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2
import android.graphics.Rect as AndroidRect
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** A boxed Dp: its value, compared as Dp compares. */
class DpUnit(@JvmField val value: Float) {
    companion object {
        @JvmStatic fun compare(a: Float, b: Float): Int = Dp(a).compareTo(Dp(b))
        @JvmStatic fun areEqual(a: Float, b: Float): Boolean = Dp(a) == Dp(b)
    }
}

/** The window's size in dp, packed in a Long as Compose packs a DpSize. */
@Composable
fun windowDpSize(): Long = currentWindowDpSize().let { packFloats(it.width.value, it.height.value) }

/** A DpSize, packed in a Long as Compose packs it: its width and height in dp. */
object DpSizes {
    @JvmStatic fun widthOf(size: Long): Float = unpackFloat1(size)
    @JvmStatic fun heightOf(size: Long): Float = unpackFloat2(size)
}

/** The width breakpoints of the window size classes: compact, medium, expanded. */
object WidthBreakpoints {
    @JvmField val VALUES: Set<DpUnit> = setOf(DpUnit(0f), DpUnit(600f), DpUnit(840f))
}

/** The height breakpoints of the window size classes: compact, medium, expanded. */
object HeightBreakpoints {
    @JvmField val VALUES: Set<DpUnit> = setOf(DpUnit(0f), DpUnit(480f), DpUnit(900f))
}

/** A folding feature's orientation, state, occlusion and type values. */
enum class FoldProperty { HORIZONTAL, VERTICAL, FLAT, HALF_OPENED, NONE, FULL, FOLD, HINGE }

/** A window's bounds as the inlined code reads them. */
class WindowBounds(private val rect: AndroidRect) {
    fun width(): Int = rect.width()
    fun height(): Int = rect.height()
    fun toRect(): AndroidRect = AndroidRect(rect)
}

/**
 * A folding feature of the window. The public FoldingFeature does not tell a hinge from a fold;
 * a feature that separates while flat is a hinge, any other a fold.
 */
class FoldFeature(feature: FoldingFeature) {
    @JvmField val bounds = WindowBounds(feature.bounds)
    @JvmField val state = if (feature.state == FoldingFeature.State.FLAT) FoldProperty.FLAT else FoldProperty.HALF_OPENED
    @JvmField val type = if (feature.isSeparating && feature.state == FoldingFeature.State.FLAT) FoldProperty.HINGE else FoldProperty.FOLD
}

/** Kind 0: the folding features of each window layout. */
class FlowWrapper(upstream: Flow<WindowLayoutInfo>, kind: Byte) :
    Flow<List<FoldFeature>> by upstream.map({ info -> info.displayFeatures.filterIsInstance<FoldingFeature>().map(::FoldFeature) })

object PaneLayoutDirective {
    @JvmStatic
    fun create(
        maxHorizontalPartitions: Int, horizontalPartitionSpacerSize: Float, maxVerticalPartitions: Int,
        verticalPartitionSpacerSize: Float, defaultPanePreferredWidth: Float, excludedBounds: List<Rect>,
    ) = PaneScaffoldDirective(
        maxHorizontalPartitions, horizontalPartitionSpacerSize.dp, maxVerticalPartitions, verticalPartitionSpacerSize.dp,
        defaultPanePreferredWidth.dp, PaneScaffoldDirective.Default.defaultPanePreferredHeight, excludedBounds,
    )

    @JvmStatic
    fun adaptStrategies(): ThreePaneScaffoldAdaptStrategies = ListDetailPaneScaffoldDefaults.adaptStrategies()
}
