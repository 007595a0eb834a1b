/*
 * The process-wide bitmap caches, created on first use and emptied by the application when it goes
 * to the background (PdfDocketApplication.onTrimMemory).
 */
package unnamed

import android.graphics.Bitmap
import android.util.LruCache

object CacheRegistry {
    /** Rendered document thumbnails, keyed "thumb-<document id>". */
    @JvmField val primaryCache: Lazy<LruCache<String, Bitmap>> = lazy { bitmapCache(8) }

    /** Stored barcode pages. */
    @JvmField val secondaryCache: Lazy<LruCache<String, Bitmap>> = lazy { bitmapCache(16) }

    /** A cache holding at most 1/[fraction] of the heap, counted in bitmap bytes. */
    private fun bitmapCache(fraction: Int) =
        object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / fraction).toInt()) {
            override fun sizeOf(key: String, value: Bitmap) = value.byteCount
        }
}
