/*
 * Serves as one FlowCollector for many unrelated flows: kind picks the branch of emit, and state
 * and context are cast to the types that branch expects. Each kind must be paired with matching
 * state and context objects, or the casts throw ClassCastException on the first value. Several
 * branches keep mutable data between emissions in the objects they receive, such as hover lists,
 * press counters, the previous snapshot or a started flag, so one handler instance should serve
 * one collection. Kinds 9 and 10 hand the value to resolveLabel and startIfNeeded.
 */
package unnamed

import android.content.res.Resources
import androidx.collection.MutableObjectList
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import java.time.LocalDate
import java.time.LocalTime
import java.time.temporal.ChronoField
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import me.raltenor.pdfwallet.R
import unnamed.ActionHandlerKinds.*

/**
 * kind is fixed at construction, so every value one instance collects takes the same branch.
 */
class ActionHandler(val state: Any?, val context: Any?, val kind: Byte) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                // The result is stored in the state flow before the callback runs, so the callback
                // already sees it as the current value.
                val result = value as ThumbnailResult
                (state as MutableStateFlow<ThumbnailResult>).value = result
                (context as (ThumbnailResult) -> Unit).invoke(result)
            }
            1 -> {
                val (width, height) = value as Pair<Int, Int>
                val holder = state as DocumentListViewModel
                val name = (context as DocItem).name
                val session = holder.sessionState
                // Adding the route runs in the session's own scope, so emit returns without
                // waiting for it.
                session.scope.launch { session.addRoute(name, width, height) }
            }
            2 -> {
                val repository = context as DocumentStore
                val target = state as FlowCollector<List<DocItem>>
                // Each upstream value is a whole list of records with their items; it becomes one
                // list of ReminderEntry that is emitted at once.
                val entries = (value as List<EntryWithItems>).map { item ->
                    val record = item.record
                    val id = record.userId
                    var title = record.name
                    if (title.isBlank()) {
                        // Blank titles, including whitespace-only ones, fall back to a localized
                        // placeholder string.
                        title = repository.context.getString(R.string.untitled_entry)
                    }
                    val timestamp = record.importDate
                    val count = record.noteDate
                    // The length is read again from the object fileFor returns every time a list
                    // is built.
                    val length = repository.getFile(record.userId).length()
                    val sortedItems = item.items.sortedWith(ItemComparator(16))
                    val flag = record.archived
                    val optionalTime = record.archivedDate
                    val note = record.note
                    val reminderDay = record.reminderDate
                    // reminderDay counts days from 1970-01-01 and reminderMinute counts minutes
                    // from midnight, so day 1 with minute 90 gives 1970-01-02 at 01:30. A missing
                    // minute keeps the date with no time, a missing day drops the reminder even if
                    // a minute is set, and a minute outside 0 to 1439 makes with throw
                    // DateTimeException.
                    val reminder = if (reminderDay != null) {
                        val minute = record.reminderTime?.toLong()
                        val date = LocalDate.ofEpochDay(reminderDay.toLong())
                        val time = if (minute != null) LocalTime.MIN.with(ChronoField.MINUTE_OF_DAY, minute) else null
                        ReminderTime(date, time)
                    } else {
                        null
                    }
                    val tags = DocumentStore.toTagSet(record.barcodesText)
                    DocItem(id, title, timestamp, count, length, sortedItems, flag, optionalTime, note, reminder, tags)
                }
                target.emit(entries)
            }
            3 -> {
                // Passes values on only while the predicate holds.
                if (!(state as SuspendPredicate).test(value)) {
                    // Throwing from emit ends the upstream collection, and the first failing value
                    // is not forwarded.
                    throw CollectionAbortedException(this)
                }
                (context as FlowCollector<Any?>).emit(value)
            }
            4 -> {
                // Keeps the first matching value and stops the collection.
                if ((state as suspend (Any?) -> Boolean)(value)) {
                    (context as Ref.ObjectRef<Any?>).element = value
                    // Values before the first match are dropped, and the element keeps its old
                    // value if nothing matches.
                    throw CollectionAbortedException(this)
                }
            }
            5 -> {
                val interaction = value as Interaction
                val hovers = state as ArrayList<Interaction>
                // Each Exit removes the Enter it refers to, so two Enters followed by one Exit
                // leave one entry and the node stays hovered. Other interaction types change
                // nothing but still reach the comparison below.
                if (interaction is HoverInteraction.Enter) {
                    hovers.add(interaction)
                } else if (interaction is HoverInteraction.Exit) {
                    hovers.remove(interaction.enter)
                }
                val hovered = hovers.isNotEmpty()
                val node = context as HoverNode
                // onHoverChanged runs only when the derived state flips, not on every interaction.
                if (hovered != node.isHovered) {
                    node.isHovered = hovered
                    node.onHoverChanged()
                }
            }
            6 -> {
                val interaction = value as Interaction
                val indicator = context as InteractionIndicator
                val active = state as MutableObjectList<Interaction>
                // Each ending interaction removes the start it pairs with, so the list holds only
                // interactions still in progress.
                if (interaction is FocusInteraction.Focus || interaction is HoverInteraction.Enter || interaction is PressInteraction.Press) {
                    active.add(interaction)
                } else if (interaction is FocusInteraction.Unfocus) {
                    active.remove(interaction.focus)
                } else if (interaction is HoverInteraction.Exit) {
                    active.remove(interaction.enter)
                } else if (interaction is PressInteraction.Release) {
                    active.remove(interaction.press)
                } else if (interaction is PressInteraction.Cancel) {
                    active.remove(interaction.press)
                }
                // Bit 1: hovered, bit 2: focused, bit 4: pressed.
                var flags = 0
                // The flags are rebuilt from the whole list on every value: an open Focus and
                // Press give 2 or 4 = 6, and releasing the press leaves 2.
                active.forEach { item ->
                    if (item is FocusInteraction.Focus) {
                        flags = flags or 2
                    } else if (item is HoverInteraction.Enter) {
                        flags = flags or 1
                    } else if (item is PressInteraction.Press) {
                        flags = flags or 4
                    }
                }
                // update receives the flags even when they equal the previous ones.
                indicator.activeFlags.update(flags)
            }
            7 -> {
                val snapshot = value as Map<String, Pair<Long?, ReminderTime?>>
                val previousRef = state as Ref.ObjectRef<Map<String, Pair<Long?, ReminderTime?>>?>
                val previous = previousRef.element
                // changes stays null for the first snapshot, so the listener then gets an empty
                // set rather than every key.
                var changes: Set<Pair<String, ReminderKind>>? = null
                if (previous != null) {
                    val changed = ArrayList<Pair<String, ReminderKind>>()
                    // Only keys in the new snapshot are compared, so removed keys report nothing.
                    // For a key that was absent before, the missing entry compares as null, so
                    // each part counts as changed only if it is non-null now. Previous a=(1, null)
                    // and current a=(2, t) give (a, Archive) and (a, Document).
                    for ((key, current) in snapshot) {
                        var archiveChange: Pair<String, ReminderKind>? = Pair(key, ReminderKind.Archive)
                        if (previous[key]?.first == current.first) {
                            archiveChange = null
                        }
                        var userChange: Pair<String, ReminderKind>? = Pair(key, ReminderKind.Document)
                        if (previous[key]?.second == current.second) {
                            userChange = null
                        }
                        changed.addAll(listOfNotNull(archiveChange, userChange))
                    }
                    changes = changed.toSet()
                }
                // The snapshot is stored before the listener runs, so the next value is compared
                // against this one.
                previousRef.element = snapshot
                (context as ChangeListener).onChanges(changes ?: emptySet())
            }
            8 -> {
                val offset = value as Offset
                val animatable = state as Animatable<Offset, AnimationVector2D>
                // A change of the vertical position is handled in a separate coroutine; anything else snaps.
                if (animatable.value.isSpecified && offset.isSpecified && animatable.value.y != offset.y) {
                    (context as CoroutineScope).launch { animatable.animateTo(offset) }
                    // Returning keeps snapTo from also running for this value.
                    return
                }
                // Snapping covers unspecified offsets and moves that keep y: (0, 10) to (5, 10)
                // snaps, while (0, 10) to (0, 20) animates.
                animatable.snapTo(offset)
            }
            9 -> resolveLabel(value as ReminderType)
            10 -> startIfNeeded((value as Number).toInt())
            11 -> {
                val offset = value as Offset
                val node = state as OffsetNode
                val animatable = node.offsetAnimatable
                // Follows the same rule as kind 8, with the Animatable taken from the node; the
                // launched animation reads node.offsetAnimatable again when it runs.
                if (animatable.value.isSpecified && offset.isSpecified && animatable.value.y != offset.y) {
                    (context as CoroutineScope).launch { node.offsetAnimatable.animateTo(offset) }
                    return
                }
                animatable.snapTo(offset)
            }
            else -> {
                val interaction = value as Interaction
                val pressCount = state as Ref.IntRef
                // Counts presses still open; Release and Cancel each undo one Press, so two
                // presses and one release keep the node pressed.
                if (interaction is PressInteraction.Press) {
                    pressCount.element++
                } else if (interaction is PressInteraction.Release) {
                    pressCount.element--
                } else if (interaction is PressInteraction.Cancel) {
                    pressCount.element--
                }
                val pressed = pressCount.element > 0
                val node = context as PressNode
                // The host redraws only when the pressed state flips.
                if (node.isPressed != pressed) {
                    node.isPressed = pressed
                    NodeUtils.hostOf(node).redraw()
                }
            }
        }
    }

    /**
     * Emits START at most once per shared BooleanRef and only for a positive value; zero or
     * negative values are ignored and never reset the flag.
     */
    suspend fun startIfNeeded(i: Int) {
        if (i > 0) {
            val started = state as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (context as FlowCollector<ProgressSignal>).emit(ProgressSignal.START)
            }
        }
    }

    /**
     * Turns the reminder type into a localized label and shows it on the host. PageRequest is
     * matched by type, and its count both picks the plural form and fills the format, so a count
     * of 3 uses the form for 3 with 3 written in. Any other type throws
     * NoWhenBranchMatchedException.
     */
    suspend fun resolveLabel(action: ReminderType) {
        val host = state as MessageHost
        val resources = context as Resources
        val label = when (action) {
            ReminderType.Dismiss -> resources.getString(R.string.reminder_action_dismiss)
            ReminderType.Snooze -> resources.getString(R.string.reminder_action_snooze)
            is PageRequest -> resources.getQuantityString(R.plurals.search_result_count, action.count, action.count)
            ReminderType.Open -> resources.getString(R.string.reminder_action_open)
            ReminderType.Delete -> resources.getString(R.string.reminder_action_delete)
            ReminderType.Default -> resources.getString(R.string.reminder_action_default)
            else -> throw NoWhenBranchMatchedException()
        }
        host.show(label)
    }
}
