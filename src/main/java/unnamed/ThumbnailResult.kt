/*
 * The barcodes found on a document as the barcode cache holds them: their count, a second count
 * the cache stores with it, and one page per barcode image.
 */
package unnamed

data class ThumbnailResult(@JvmField val count: Int, @JvmField val second: Int, @JvmField val pages: List<ThumbnailPage>)
