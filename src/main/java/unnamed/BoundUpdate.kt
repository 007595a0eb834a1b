/*
 * Runs an update whose placeholders take the given values as text, in order (kind 0, from
 * DocumentDao.unarchiveCertificates).
 */
package unnamed

import androidx.sqlite.SQLiteConnection

class BoundUpdate(val sql: String, val values: List<*>, val kind: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        connection.prepare(sql).use { statement ->
            values.forEachIndexed { index, value -> statement.bindText(index + 1, value as String) }
            statement.step()
        }
    }
}
