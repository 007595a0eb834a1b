/*
 * One row of CertificateTagCrossRef: links a document to a tag.
 */
package unnamed

data class TagRef(val certificateId: String, val tagId: Long)
