/*
 * A certificates row with the tags linked to it through CertificateTagCrossRef.
 */
package unnamed

data class EntryWithItems(val record: NoteRecord, val items: List<TagEntity>)
