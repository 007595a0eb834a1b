/*
 * The insert adapters of the DAOs, kind picking the table: 0 certificates, 1 document_positions
 * (the insert half of the position upsert), 2 tags (an id of 0 becomes NULL, so SQLite assigns
 * one; a name already stored is ignored), 3 CertificateTagCrossRef (a link already stored is
 * ignored).
 */
package unnamed

import androidx.sqlite.SQLiteStatement

/**
 * Room insert adapter for one of four tables, chosen by kind; createQuery and bind use the same
 * kind, and bind fills placeholders by their 1-based position in that statement's column list, so
 * a column added to one must be added to the other in the same place.
 */
class RowAdapter(val kind: Int) : InsertAdapter<Any>() {
    override fun createQuery(): String = when (kind) {
        // OR ABORT makes a primary-key or constraint clash fail this statement and undo its
        // changes; the stored certificate is never replaced.
        0 -> "INSERT OR ABORT INTO `certificates` (`id`,`name`,`importedAt`,`position`,`archived`,`archiveAt`,`note`,`reminderDate`,`reminderTime`,`chosenBarcodes`) VALUES (?,?,?,?,?,?,?,?,?,?)"
        1 -> "INSERT INTO `document_positions` (`certificateId`,`barcode`,`page`) VALUES (?,?,?)"
        // An id other than 0 is inserted as given, e.g. a TagEntity with id 7 keeps 7; with OR
        // IGNORE, a clashing row leaves the table unchanged.
        2 -> "INSERT OR IGNORE INTO `tags` (`id`,`name`,`icon`) VALUES (nullif(?, 0),?,?)"
        else -> "INSERT OR IGNORE INTO `CertificateTagCrossRef` (`certificateId`,`tagId`) VALUES (?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                val record = entity as NoteRecord
                statement.bindText(1, record.userId)
                statement.bindText(2, record.name)
                statement.bindLong(3, record.importDate)
                // noteDate fills the position column, widened to a Long.
                statement.bindLong(4, record.noteDate.toLong())
                // SQLite has no boolean column type, so archived is stored as 1 or 0.
                statement.bindLong(5, if (record.archived) 1L else 0L)
                // let returns the non-null Unit of bindLong, so the elvis branch binds NULL only
                // when archivedDate itself is null; dates 8 and 9 follow the same rule.
                record.archivedDate?.let { statement.bindLong(6, it) } ?: statement.bindNull(6)
                statement.bindText(7, record.note)
                record.reminderDate?.let { statement.bindLong(8, it) } ?: statement.bindNull(8)
                record.reminderTime?.let { statement.bindLong(9, it.toLong()) } ?: statement.bindNull(9)
                statement.bindText(10, record.barcodesText)
            }
            // The position binding is shared with RowMapper, so the insert and update halves of
            // the upsert fill parameters 1 to 3 the same way.
            1 -> bindPosition(statement, entity as DocumentPosition)
            2 -> {
                val tag = entity as TagEntity
                statement.bindLong(1, tag.id)
                statement.bindText(2, tag.name)
                // A tag without an icon stores NULL in icon.
                tag.icon?.let { statement.bindText(3, it) } ?: statement.bindNull(3)
            }
            else -> {
                val ref = entity as TagRef
                // The link row binds only the two keys: the certificate's text id and the tag's
                // numeric id.
                statement.bindText(1, ref.certificateId)
                statement.bindLong(2, ref.tagId)
            }
        }
    }

    companion object {
        @JvmStatic
        fun bindPosition(statement: SQLiteStatement, position: DocumentPosition) {
            // Only parameters 1 to 3 are bound here; a statement with more placeholders binds the
            // rest itself.
            statement.bindText(1, position.certificateId)
            statement.bindLong(2, position.barcode.toLong())
            statement.bindLong(3, position.page.toLong())
        }
    }
}
