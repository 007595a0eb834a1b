/*
 * One row of the certificates table: a stored document with its import time, list position,
 * archive state, note, reminder (epoch day and minute of day) and the "\n"-joined barcodes the
 * user chose. NoteImporter builds it from a backup entry; the DAO's insert adapter writes it.
 */
package unnamed

data class NoteRecord(
    val userId: String,
    val name: String,
    val importDate: Long,
    val noteDate: Int,
    val archived: Boolean,
    val archivedDate: Long?,
    val note: String,
    val reminderDate: Long?,
    val reminderTime: Int?,
    val barcodesText: String,
)
