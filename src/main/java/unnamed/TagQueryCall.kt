/*
 * Reads every tag, by name (kind 1, the tags flow of TagDao).
 */
package unnamed

import androidx.sqlite.SQLiteConnection

class TagQueryCall(val kind: Int) : (SQLiteConnection) -> List<TagEntity> {
    override fun invoke(connection: SQLiteConnection): List<TagEntity> =
        connection.prepare("SELECT * FROM tags ORDER BY name").use { statement ->
            val tags = ArrayList<TagEntity>()
            // Columns are read by position, matching the table's id, name, icon order behind
            // SELECT *. An empty table gives an empty list.
            while (statement.step()) {
                tags.add(TagEntity(statement.getLong(0), statement.getText(1), if (statement.isNull(2)) null else statement.getText(2)))
            }
            tags
        }
}
