/*
 * Plain-signature @Composable wrappers for the material3 and foundation composables ComposeUtils.kt
 * and its lambdas reach through Java (their own JVM names are mangled, or they take Color, Dp or
 * many defaults). The Java shims under the code's names (LayoutHelpers, BarHelpers, UiBuilders ...)
 * call these with an explicit Composer.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun topAppBar(
    title: @Composable () -> Unit, navigationIcon: @Composable () -> Unit, actions: @Composable RowScope.() -> Unit,
    scrollBehavior: TopAppBarScrollBehavior?
) = TopAppBar(title, navigationIcon = navigationIcon, actions = actions, scrollBehavior = scrollBehavior)

@Composable
fun dropdownMenu(expanded: Boolean, onDismissRequest: () -> Unit, content: @Composable ColumnScope.() -> Unit) =
    DropdownMenu(expanded, onDismissRequest, content = content)

/** A clickable Surface; the colours come boxed (Java cannot hold a Color). */
@Composable
fun clickableSurface(
    onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: Shape, color: Any, contentColor: Any,
    shadowElevation: Float, border: BorderStroke?, interactionSource: MutableInteractionSource?, content: @Composable () -> Unit
) = Surface(
    onClick, modifier, enabled, shape, color as Color, contentColor as Color, shadowElevation = shadowElevation.dp,
    border = border, interactionSource = interactionSource, content = content
)

/** A button's content row in its content colour and padding. */
@Composable
fun buttonContent(contentColor: Any, padding: PaddingValues, content: @Composable RowScope.() -> Unit) =
    CompositionLocalProvider(LocalContentColor provides contentColor as Color) {
        Row(Modifier.padding(padding), verticalAlignment = Alignment.CenterVertically, content = content)
    }

@Composable
fun searchTextField(
    value: String, onValueChange: (String) -> Unit, modifier: Modifier, placeholder: @Composable () -> Unit,
    colors: TextFieldColors
) = TextField(value, onValueChange, modifier, placeholder = placeholder, singleLine = true, colors = colors)

@Composable
fun <T> rememberSaveableState(inputs: Array<Any?>, saver: Saver<T, out Any>, init: () -> MutableState<T>): MutableState<T> =
    rememberSaveable(*inputs, stateSaver = saver, init = init)

@Composable
fun box(modifier: Modifier, content: @Composable () -> Unit) = Box(modifier) { content() }

@Composable
fun text(text: String) = Text(text)

/** A centred line of text filling the space, as the empty list shows. */
@Composable
fun centeredText(text: String, padding: PaddingValues) =
    Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
        Text(text, style = MaterialTheme.typography.bodyLarge)
    }

@Composable
fun iconButton(onClick: () -> Unit, icon: Int, description: String) =
    IconButton(onClick) { Icon(painterResource(icon), description) }

@Composable
fun icon(icon: Int, description: String) = Icon(painterResource(icon), description)

/** The tag filter's icon, with the number of chosen tags as its badge. */
@Composable
fun badgedIcon(icon: Int, description: String, count: Int) =
    BadgedBox(badge = { if (count > 0) Badge { Text(count.toString()) } }) { Icon(painterResource(icon), description) }

@Composable
fun addButton(onClick: () -> Unit, description: String) =
    FloatingActionButton(onClick) { Icon(ComposeUtils.filledAddIcon(), description) }

/** A menu entry; a non-null [checked] shows a check box before it. */
@Composable
fun menuItem(text: String, onClick: () -> Unit, checked: Boolean?) = DropdownMenuItem(
    text = { Text(text) }, onClick = onClick,
    leadingIcon = if (checked == null) null else ({ Checkbox(checked, onCheckedChange = null) })
)

@Composable
fun snackbarHost(state: SnackbarHostState) = SnackbarHost(state)

