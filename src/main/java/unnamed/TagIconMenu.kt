/*
 * The tag icon choice: ScreenSetup (kind 0) adds one item per icon to a TagIconMenu, which the
 * menu of tagIconMenu shows; choosing one hands it on (TabClickLambda) and closes the menu
 * (HeaderSync).
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.stringResource
import me.raltenor.pdfwallet.R

/** The icons' items, as ScreenSetup adds them: label, icon, whether chosen, close, choose. */
class TagIconMenu {
    class Item(val label: Function2<Composer, Int, Any?>, val icon: Function2<Composer, Int, Any?>, val selected: Boolean, val onDone: Function0<Any?>, val onClick: Function0<Any?>)

    @JvmField val items = ArrayList<Item>()

    /** A group whose content adds its own items. */
    fun item(content: Function1<TagIconMenu, Any?>) { content.invoke(this) }
}

/** Closes the menu whose expanded state it holds (kind 17). */
class HeaderSync(@JvmField val state: MutableState<Boolean>, @JvmField val kind: Byte) : Function0<Unit> {
    override fun invoke() { state.value = false }
}

/** Hands the chosen icon to the callback (kind 23). */
class TabClickLambda(@JvmField val callback: Function1<FileKind, Any?>, @JvmField val tab: FileKind, @JvmField val kind: Byte) : Function0<Unit> {
    override fun invoke() { callback.invoke(tab) }
}

/** A button showing [icon] (a tag's, or none yet) that opens the menu of all tag icons; a pick goes to [onPick]. */
@Suppress("UNCHECKED_CAST")
@Composable
fun tagIconMenu(icon: FileKind?, onPick: (FileKind) -> Unit) = Box {
    val expanded = remember { mutableStateOf(false) }
    val description = stringResource(R.string.tag_icon)
    IconButton({ expanded.value = true }, Modifier.semantics { contentDescription = description }) {
        if (icon == null) Icon(painterResource(R.drawable.ic_tag), null) else EnumIconLambda(icon, 1).invoke(currentComposer, 0)
    }
    val menu = TagIconMenu()
    ScreenSetup(icon, expanded as MutableState<*>, onPick as Function1<*, *>, 0).invoke(menu)
    DropdownMenu(expanded.value, { expanded.value = false }) {
        for (item in menu.items) {
            DropdownMenuItem(
                text = { Text(item.label.invoke(currentComposer, 0) as String) },
                onClick = { item.onClick.invoke(); item.onDone.invoke() },
                leadingIcon = { item.icon.invoke(currentComposer, 0) },
                trailingIcon = { RadioButton(item.selected, null) },
            )
        }
    }
}
