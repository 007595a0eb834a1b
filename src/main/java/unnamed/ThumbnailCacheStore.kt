/*
 * The bitmaps of stored documents. getOrLoad keeps them in the process's memory cache,
 * renderThumbnail draws a document's first page through PdfPageRenderer, and getStored reads a
 * document's barcode scan back (BarcodeReadContinuation kind 1, the reader of what BarcodeSaver
 * writes) from cacheDir/barcodes/<document id>, if its index names the scan's search settings
 * ("869-ALL_PAGES-false").
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class ThumbnailCacheStore(@JvmField val context: Context) {

    suspend fun getOrLoad(key: String, loader: suspend () -> Bitmap?): Bitmap? {
        val cache = CacheRegistry.primaryCache.value
        return cache.get(key) ?: loader()?.also { cache.put(key, it) }
    }

    suspend fun thumbnail(id: String): Bitmap? = getOrLoad("thumb-$id") { renderThumbnail(id) }

    /** The first page, at most 384 px wide (the widget's width); null if it can't be read. */
    suspend fun renderThumbnail(id: String): Bitmap? = withContext(Dispatchers.IO) {
        val pages = PdfPageRenderer(context, id, Dispatchers.IO)
        try {
            pages.open()
            val renderer = pages.renderer
            if (renderer == null || renderer.pageCount == 0) null
            else pages.renderGuarded(renderer.openPage(0), false, 384) { isActive }
        } catch (e: IOException) {
            null
        } catch (e: SecurityException) {
            null
        } finally {
            pages.close()
        }
    }

    /** The stored scan of a document, if it was made with these barcode search settings (BarcodeReadContinuation kind 1). */
    @Suppress("UNCHECKED_CAST")
    suspend fun getStored(documentId: String, searchMode: BarcodeSearchMode, halfSize: Boolean): BarcodeScan? = withContext(
        Dispatchers.IO,
        BarcodeReadContinuation("$searchMode-$halfSize", documentId, this, null, 1) as suspend CoroutineScope.() -> BarcodeScan?
    )
}
