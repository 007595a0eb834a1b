/*
 * A database step that takes a point in time. Kind 2 (the only one the code makes, from
 * CoroutineBlock kind 0, the auto-archive) archives every document whose archive date has come and
 * clears that date, so that the next archive date (MIN(archiveAt), TaskDispatcher2 kind 8) moves on
 * to the next document's.
 */
package unnamed

import androidx.sqlite.SQLiteConnection

class TimestampTask(private val time: Long, @Suppress("unused") private val kind: Byte) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? =
        connection.prepare("UPDATE certificates SET archived = 1, archiveAt = NULL WHERE archiveAt <= ?").use {
            it.bindLong(1, time)
            it.step()
            Unit
        }
}
