/*
 * The card's action menu (Timeouts.f): TaskDispatcher kind 3 fills a Section with the document's
 * entries (UiUtils.addView), which the menu draws in order. An entry closes the menu, then runs its
 * action: archive / unarchive (OpActionTask 3 / 2) or Wrap, which hands the entry's tag to the
 * card's onAction (6 set reminder, 7 set archive date, 2 delete).
 */
package unnamed

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import android.app.Activity
import kotlin.math.abs

@Composable
fun cardMenu(entry: DocItem, expanded: Boolean, onClose: () -> Unit, onAction: (Any?) -> Unit) {
    DropdownMenu(expanded, onClose) {
        // The list's view model (archive / unarchive act through it), looked up once the menu opens.
        val owner = LocalViewModelStoreOwner.current ?: return@DropdownMenu
        val viewModel = remember(owner) { ViewModelProvider.create(owner)[DocumentListViewModel::class] }
        val entries = remember(entry, onAction, viewModel) { Section().also { TaskDispatcher(entry, onClose, onAction, viewModel, 3).invoke(it) } }
        sectionRows(entries)
    }
}

@Composable
private fun menuEntry(title: Int, icon: Int, onClick: () -> Unit) {
    DropdownMenuItem(text = { Text(stringResource(title)) }, onClick = onClick, leadingIcon = { Icon(painterResource(icon), null) })
}

/** A menu entry's action that hands its tag to the card's onAction. */
class Wrap(private val ref: (Any?) -> Any?, private val tag: Byte) : () -> Any? {
    override fun invoke() = ref(tag.toInt())
}

/** The section drawn as one item of a sheet: its rows, in order. */
fun sectionContent(section: Section): Any {
    val content: @Composable () -> Unit = { sectionRows(section) }
    return content
}

object UiUtils {
    /** A menu entry: its title beside its icon; a tap runs close, then action. */
    @JvmStatic
    fun addView(section: Section, title: Int, icon: Int, close: () -> Any?, action: () -> Any?) {
        val row: @Composable () -> Unit = { menuEntry(title, icon) { close(); action() } }
        section.a.add(row)
    }

    /** A switch row with its title and label content; onChange gets the new value. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun addToggle(section: Section, title: Any?, checked: Boolean, onChange: Any?, label: Any?) {
        val row: @Composable () -> Unit = {
            ListItem(
                headlineContent = { (title as? ComposableLambda)?.invoke(androidx.compose.runtime.currentComposer, 0) },
                supportingContent = { (label as? ComposableLambda)?.invoke(androidx.compose.runtime.currentComposer, 0) },
                trailingContent = { Switch(checked, { (onChange as (Any?) -> Any?)(it) }) },
            )
        }
        section.a.add(row)
    }

    /** An animation step small enough to count as arrived (TaskDispatcher kind 7). */
    @JvmStatic
    fun isSettled(delta: Float) = abs(delta) < 0.01f
}

/**
 * The types of TaskDispatcher kind 4, a sheet of the app's (a profile's action, a toggle on a
 * permission, a copy action); nothing in the first commit builds that sheet or says what its
 * tokens show, so they are declared with what kind 4 reads and hands on.
 */
object SheetParts {
    class UserProfileResult(@JvmField val action: Any?)
    class Opt(@JvmField val success: Boolean)
    class Token(@JvmField val kind: Byte)
    class BoundAction(@JvmField val profile: UserProfileResult, @JvmField val kind: Byte)
    class CopyAction(@JvmField val activity: Activity, @JvmField val close: Any?, @JvmField val kind: Byte)
    class Sheet {
        @JvmField val items = ArrayList<Any?>()
        @JvmField val actions = ArrayList<Any?>()
        fun addAction(action: Any?) {
            actions.add(action)
        }
    }
}
