/*
 * The pieces of ComposableLambdaWrapper's tag rows: the toggle's semantics (ToggleLambda kind 26 is
 * in ToggleLambda.java), the tri-state row's click (the tag's explicit choice for all selected
 * documents), its check box, the checked row's toggle and check box, the tag's name, and the
 * default row's edit action.
 */
package unnamed

import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.state.ToggleableState
import me.raltenor.pdfwallet.R

/** Kind 17: a tri-state row's click sets the tag on (off when it is on) for all, in the per-id map. */
class ItemClickLambda(@JvmField val item: TagEntity, @JvmField val state: ToggleableState, @JvmField val choices: MutableState<Map<Long, Boolean>>, @JvmField val kind: Byte) : Function0<Unit> {
    override fun invoke() { choices.value = choices.value + (item.id to (state != ToggleableState.On)) }
}

/** Kind 8: the tri-state row's check box. */
class ToggleRowLambda(@JvmField val state: ToggleableState, @JvmField val kind: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composable { TriStateCheckbox(state, null) }(composer, 0)
}

/** Kind 4: the checked row's check box. */
class ContainsLambda(@JvmField val contains: Boolean, @JvmField val kind: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composable { Checkbox(contains, null) }(composer, 0)
}

/** Kind 29: the checked row's toggle hands on the set of ids with or without the row's. */
class SetToggleLambda(@JvmField val set: Set<Long>, @JvmField val onToggle: Function1<Any?, Any?>, @JvmField val item: TagEntity, @JvmField val kind: Byte) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) { onToggle.invoke(if (checked) set + item.id else set - item.id) }
}

/** A row's texts: the tag's name (kinds 2, 4, 6) or its icon (kind 5). */
class ClickLambda(@JvmField val item: TagEntity, @JvmField val kind: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val icon = FileKind.of(item.icon)
        if (kind.toInt() == 5) { if (icon != null) EnumIconLambda(icon, 1).invoke(composer, 0) } else composable { Text(item.name) }(composer, 0)
    }
}

/** Kind 22: the default row's action: edit the tag (it becomes [editing], its name the text of [name]). */
class ItemActionLambda(@JvmField val item: TagEntity, @JvmField val editing: MutableState<Any?>, @JvmField val name: MutableState<Any?>, @JvmField val kind: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composable {
        IconButton({ editing.value = item; name.value = item.name }) { Icon(painterResource(R.drawable.ic_tag), stringResource(R.string.tag_name)) }
    }(composer, 0)
}
