/*
 * A document's reminder: a date and, optionally, a time of day. A reminder without a time counts
 * from the start of its day.
 */
package unnamed

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

data class ReminderTime(val date: LocalDate, val time: LocalTime?) {
    fun toEpochMillis(zone: ZoneId): Long =
        (if (time != null) date.atTime(time) else date.atStartOfDay()).atZone(zone).toInstant().toEpochMilli()
}
