/*
 * One distinct barcode of a page as MultiBarcodeDecoder shows it: its image, its text and whether
 * its format is of the best rank found on the page.
 */
package unnamed

import android.graphics.Bitmap

data class BarcodeBitmap(val bitmap: Bitmap, val text: String, val isHighestPriority: Boolean)
