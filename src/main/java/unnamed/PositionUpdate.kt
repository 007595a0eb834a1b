/*
 * Stores one document's list position (kind 0, from DocumentDao.resolveNames).
 */
package unnamed

import androidx.sqlite.SQLiteConnection

class PositionUpdate(val kind: Int, val position: Int, val id: String) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        // use closes the statement even if binding or stepping throws. The single step runs the
        // update, and an id with no row changes nothing.
        connection.prepare("UPDATE certificates SET position = ? WHERE id = ?").use { statement ->
            statement.bindLong(1, position.toLong())
            statement.bindText(2, id)
            statement.step()
        }
    }
}
