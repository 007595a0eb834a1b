/*
 * A stored document as the screens, the widget, the reminders and the backup see it: its row, the
 * size of its file, its tags, its reminder and the set of chosen barcodes.
 */
package unnamed

data class DocItem(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val importedAt: Long,
    @JvmField val position: Int,
    @JvmField val length: Long,
    @JvmField val tags: List<TagEntity>,
    @JvmField val archived: Boolean,
    @JvmField val archiveAt: Long?,
    @JvmField val note: String,
    @JvmField val reminder: ReminderTime?,
    @JvmField val barcodes: Set<String>,
)
