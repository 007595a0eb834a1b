/*
 * The reminders the scheduler posts and arms alarms for. A document not yet archived has an archive
 * reminder at its archiveAt time, and a document with a reminder date has a document reminder at
 * that date and time. A reminder can be posted until the end of the day it falls on.
 */
package unnamed

import java.time.Instant
import java.time.ZoneId

/** Notification id = ordinal, so the order is fixed: Archive 0, Document 1. */
enum class ReminderKind { Archive, Document }

data class ScheduledReminder(
    val document: DocItem,
    val kind: ReminderKind,
    val triggerAt: Long,
    val expiresAt: Long,
)

data class NotificationContent(val channelId: String, val title: String, val text: String)

/** A (document id, kind) pair naming one posted reminder notification. */
typealias ChannelKey = Pair<Any?, Any?>

fun List<DocItem>.toScheduledReminders(zone: ZoneId): List<ScheduledReminder> = flatMap { document ->
    fun reminder(kind: ReminderKind, triggerAt: Long) = ScheduledReminder(
        document, kind, triggerAt,
        Instant.ofEpochMilli(triggerAt).atZone(zone).toLocalDate().plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli(),
    )
    listOfNotNull(
        document.archiveAt?.takeIf { !document.archived }?.let { reminder(ReminderKind.Archive, it) },
        document.reminder?.let { reminder(ReminderKind.Document, it.toEpochMillis(zone)) },
    )
}
