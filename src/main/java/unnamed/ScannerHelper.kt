/*
 * Reads barcodes from page bitmaps for MultiBarcodeDecoder: readMetadata runs
 * BarcodeReadContinuation kind 0 on one region off the main thread (null when decoding failed),
 * regions cuts a bitmap into n equal strips along its longer side, as the older BitmapSplitter did.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScannerHelper {
    @Suppress("UNCHECKED_CAST")
    suspend fun readMetadata(region: Rect, bitmap: Bitmap): List<BarcodeResult>? = withContext(
        Dispatchers.Default,
        BarcodeReadContinuation(region, bitmap, this, null, 0) as suspend CoroutineScope.() -> List<BarcodeResult>?
    )

    companion object {
        @JvmStatic
        fun regions(bitmap: Bitmap, n: Int): List<Rect> {
            val columns = if (bitmap.width > bitmap.height) n else 1
            val rows = if (bitmap.width > bitmap.height) 1 else n
            val width = bitmap.width / columns
            val height = bitmap.height / rows
            return (0 until columns).flatMap { x -> (0 until rows).map { y -> Rect(width * x, height * y, width * (x + 1), height * (y + 1)) } }
        }
    }
}
