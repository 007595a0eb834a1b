package unnamed

import android.graphics.Bitmap

/** The image a widget shows: a stored barcode page ([isQr]) or a thumbnail of the first page. */
data class ThumbnailBitmap(val bitmap: Bitmap, val isQr: Boolean)
