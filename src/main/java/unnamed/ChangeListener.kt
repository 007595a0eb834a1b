/*
 * Told by ActionHandler kind 7 which (document id, reminder kind) keys changed between two
 * snapshots of the stored archive dates and reminders; the first snapshot gives an empty set.
 */
package unnamed

fun interface ChangeListener {
    suspend fun onChanges(changes: Set<Pair<String, ReminderKind>>)
}
