/*
 * The update adapters of the DAOs, kind picking the table: 0 document_positions (the update half
 * of the position upsert), 1 tags.
 */
package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Room update adapter chosen by kind; in both statements the WHERE key is parameter 4, bound after
 * the three SET values.
 */
class RowMapper(val kind: Int) : EntityDeleteOrUpdateAdapter<Any>() {
    override fun createQuery(): String = when (kind) {
        0 -> "UPDATE `document_positions` SET `certificateId` = ?,`barcode` = ?,`page` = ? WHERE `certificateId` = ?"
        else -> "UPDATE OR ABORT `tags` SET `id` = ?,`name` = ?,`icon` = ? WHERE `id` = ?"
    }

    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                val position = entity as DocumentPosition
                RowAdapter.bindPosition(statement, position)
                // The same certificateId is bound to the SET and to the WHERE, so the matched row
                // keeps its key and only barcode and page change.
                statement.bindText(4, position.certificateId)
            }
            else -> {
                val tag = entity as TagEntity
                statement.bindLong(1, tag.id)
                statement.bindText(2, tag.name)
                tag.icon?.let { statement.bindText(3, it) } ?: statement.bindNull(3)
                // The tag id is bound twice, so the row keeps its id; OR ABORT makes a constraint
                // violation fail the update and undo it.
                statement.bindLong(4, tag.id)
            }
        }
    }
}
