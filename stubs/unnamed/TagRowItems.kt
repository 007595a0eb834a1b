/*
 * material3's segmented ListItem and Icon under the names the minified tag rows call them by
 * (see TagRowLibrary.java): plain signatures for the Java callers, the composer handed in.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemShapes
import androidx.compose.material3.SegmentedListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

@Suppress("UNCHECKED_CAST")
private fun slot(content: Any?) = content as (@Composable () -> Unit)?

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
object ScaffoldHelper {
    @JvmField val u: Alignment.Vertical = Alignment.CenterVertically

    /** A clickable row. */
    @JvmStatic fun f(
        onClick: Function0<Unit>, modifier: Modifier?, enabled: Boolean, leading: Any?, trailing: Any?, supporting: Any?, alignment: Any?,
        shapes: ListItemShapes, colors: Any?, elevation: Any?, padding: Any?, content: Any, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composable {
        // elevation and padding are dropped here and in i and g, so every row gets
        // SegmentedListItem's default elevation and content padding instead of the values the
        // caller passes, which material3's segmented ListItem would apply.
        SegmentedListItem(
            onClick = onClick, shapes = shapes, modifier = modifier ?: Modifier, enabled = enabled || defaults and 4 != 0,
            leadingContent = slot(leading), trailingContent = slot(trailing), supportingContent = slot(supporting),
            verticalAlignment = alignment as Alignment.Vertical, colors = colors as ListItemColors, content = slot(content)!!,
        )
    }(composer, 0)

    /** A checkable row. */
    @JvmStatic fun i(
        checked: Boolean, onCheckedChange: Function1<Boolean, Unit>, modifier: Modifier?, enabled: Boolean, leading: Any?, trailing: Any?, supporting: Any?,
        alignment: Any?, shapes: ListItemShapes, colors: Any?, elevation: Any?, padding: Any?, content: Any, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composable {
        SegmentedListItem(
            checked = checked, onCheckedChange = onCheckedChange, shapes = shapes, modifier = modifier ?: Modifier, enabled = enabled || defaults and 8 != 0,
            leadingContent = slot(leading), trailingContent = slot(trailing), supportingContent = slot(supporting),
            verticalAlignment = alignment as Alignment.Vertical, colors = colors as ListItemColors, content = slot(content)!!,
        )
    }(composer, 0)

    /** A row with an action slot. */
    @JvmStatic fun g(
        modifier: Modifier?, enabled: Boolean, leading: Any?, trailing: Any?, alignment: Any?, shapes: ListItemShapes, colors: Any?,
        elevation: Any?, padding: Any?, content: Any, composer: Composer, changed: Int,
    ) = composable {
        SegmentedListItem(
            shapes = shapes, modifier = modifier ?: Modifier, leadingContent = slot(leading), trailingContent = slot(trailing),
            verticalAlignment = alignment as Alignment.Vertical, colors = colors as ListItemColors, content = slot(content)!!,
        )
    }(composer, 0)
}

object li1 {
    /**
     * tint is ignored, so the icon takes Icon's default tint from LocalContentColor instead of the
     * colour handed in, which material3's Icon would draw with.
     */
    @JvmStatic fun b(painter: Painter, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        composable { Icon(painter, description, modifier ?: Modifier) }(composer, 0)
}
