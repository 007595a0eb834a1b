/*
 * Compose layout internals under the names that the viewer's first-commit composables
 * (RotatedLabelContent: the barcode image box; SliderContentLambda kind 0: the PDF / barcode
 * split) call, each handing on to the real compose-foundation / compose-ui member: the
 * BoxWithConstraints limits in dp, dp sizes, shapes, brushes, modifiers and the Image call.
 * Java cannot call these Compose members directly (value-class parameters, @Composable).
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

/** BoxWithConstraints' limits in dp, as the layouts read them. */
interface SliderBox {
    fun getMaxWidth(): Float
    fun getMaxHeight(): Float
}

interface ConstraintsScope : SliderBox

class BoxLimits(private val scope: BoxWithConstraintsScope) : ConstraintsScope {
    override fun getMaxWidth(): Float = scope.maxWidth.value
    override fun getMaxHeight(): Float = scope.maxHeight.value
}

/** A composable body taking its scope, composer and change flags. */
interface ComposableContent2 : Function3<Any?, Any?, Any?, Any?>

/** A length in dp (Dp, boxed). */
class Dps(@JvmField val value: Float) : Comparable<Dps> {
    override fun compareTo(other: Dps): Int = value.compareTo(other.value)
}

object InsetUtils {
    /** The margin around the barcode box: a fiftieth of the height (16 dp on an 800 dp screen). */
    @JvmStatic fun inset(height: Float): Float = height / 50f
}

/** A DpSize packed as its two floats' bits, width high. */
object LayoutUtils {
    @JvmStatic fun dpSize(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
}

object DpSizeUtils {
    @JvmStatic fun width(size: Long): Float = Float.fromBits((size shr 32).toInt())
    @JvmStatic fun height(size: Long): Float = Float.fromBits(size.toInt())
}

class BoxAlignment(@JvmField val alignment: Alignment)
class RoundedShape(@JvmField val shape: Shape)
class ColorBrush(val color: Color) {
    companion object {
        /** The barcode's white ground. */
        @JvmField val defaultBrush = ColorBrush(Color.White)
    }
}
class ShapeStyle(@JvmField val shape: Shape) {
    companion object {
        @JvmField val rectangle = ShapeStyle(RectangleShape)
    }
}
class ScaleRule(@JvmField val scale: ContentScale)

/** The empty Modifier. */
object EmptyModifier : Modifier by Modifier

object Shapes {
    @JvmStatic fun rounded(radius: Float) = RoundedShape(RoundedCornerShape(radius.dp))
}

object Backgrounds {
    @JvmStatic fun background(modifier: Modifier, brush: ColorBrush, shape: ShapeStyle) = modifier.background(brush.color, shape.shape)
}

/** A bitmap to draw. */
class BitmapImage(@JvmField val bitmap: android.graphics.Bitmap)

/** foundation's Image over a bitmap. */
object Mathf {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun drawImage(image: BitmapImage, description: String?, modifier: Modifier, scale: ScaleRule, composer: Composer, changed: Int, defaults: Int) =
        composable { Image(image.bitmap.asImageBitmap(), description, modifier, contentScale = scale.scale) }(composer, 0)

    /** runtime's remembered composable lambda (tracked). */
    @JvmStatic fun e0(key: Int, block: Any, composer: Composer) = androidx.compose.runtime.internal.composableLambda(composer, key, true, block)

    /** One item of the tag icon menu (ScreenSetup). */
    @JvmStatic fun addTabItem(scope: TagIconMenu, label: Any, icon: Any, selected: Boolean, onDone: Any, onClick: Any) {
        @Suppress("UNCHECKED_CAST")
        scope.items.add(TagIconMenu.Item(label as Function2<Composer, Int, Any?>, icon as Function2<Composer, Int, Any?>, selected, onDone as Function0<Any?>, onClick as Function0<Any?>))
    }
}

/** Box's measure policy (private in foundation-layout). */
class BoxMeasurePolicy(policy: MeasurePolicy) : MeasurePolicy by policy

/** A Row / Column child's weight. */
class Weight(weight: Float, fill: Boolean) : Modifier by LayoutWeights.weight(weight, fill)

object Checks {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}

/** The layout node's composite key hash (Updater.set with ComposeUiNode's setter). */
object NodeUpdates {
    @JvmStatic fun setCompositeKeyHash(hash: Int, composer: Composer, setter: Function2<*, *, *>, target: Composer) =
        MathUtils.W(setter, composer, hash)
}

/*
 * SliderContentLambda's other variant (a library's list of item wrappers, not identified; no built
 * job runs it): the set of seen items, the wrapper marker, and the chained item content that
 * renders the innermost content through each wrapper (TaskDispatcher kind 2 keeps the sets).
 */
class SeenSet(size: Int) : HashSet<Any?>(size)

interface React

class ItemChain(@JvmField val inner: ItemChain?, @JvmField val content: Any?) {
    @Suppress("UNCHECKED_CAST")
    fun render(changed: Int, composer: Composer) {
        (content as Function2<Any?, Any?, Any?>?)?.invoke(composer, changed)
    }
}

class ItemBlock(@JvmField val react: React, @JvmField val inner: ItemChain, kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        inner.render(0, composer as Composer)
        return Unit
    }
}

