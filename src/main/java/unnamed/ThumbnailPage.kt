/*
 * One barcode image of a document: its number, the image, its key (the text stored for it, which
 * the selection keeps) and its flag.
 */
package unnamed

import android.graphics.Bitmap

data class ThumbnailPage(@JvmField val number: Int, @JvmField val bitmap: Bitmap, @JvmField val key: String, @JvmField val flag: Boolean)
