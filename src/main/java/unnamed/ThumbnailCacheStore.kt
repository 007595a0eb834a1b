/*
 * The bitmaps of stored documents. getOrLoad keeps them in the process's memory cache (the
 * thumbnails as "thumb-<id>", loaded by DispatchLambda2 through ThumbnailLoadBlock kind 4), load
 * opens a document's pages for a renderer such as MultiStepSuspension kind 1 (its first page), and getStored reads a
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
import kotlinx.coroutines.withContext

class ThumbnailCacheStore(@JvmField val context: Context) {

    suspend fun getOrLoad(key: String, loader: suspend () -> Bitmap?): Bitmap? {
        val cache = CacheRegistry.primaryCache.value
        return cache.get(key) ?: loader()?.also { cache.put(key, it) }
    }

    /** Opens document [id]'s pages and hands them to [render]; null if the file can't be read. */
    suspend fun load(id: String, render: suspend (PdfPageRenderer) -> Bitmap?): Bitmap? = withContext(Dispatchers.IO) {
        val pages = PdfPageRenderer(context, id, Dispatchers.IO)
        try {
            pages.open()
            render(pages)
        } catch (e: IOException) {
            null
        } catch (e: SecurityException) {
            null
        } finally {
            pages.close()
        }
    }

    /** [load] for ThumbnailLoadBlock kind 4, which calls it with its own continuation. */
    fun load(id: String, render: MultiStepSuspension, continuation: CoroutineContinuation): Any? = callSuspend(continuation) { load(id, render) }

    /** The first page, at most 384 px wide (the widget's width); null if it can't be read. */
    suspend fun renderThumbnail(id: String): Bitmap? = load(id, MultiStepSuspension(2, null, 1))

    /** The stored scan of a document, if it was made with these barcode search settings (BarcodeReadContinuation kind 1). */
    @Suppress("UNCHECKED_CAST")
    suspend fun getStored(documentId: String, searchMode: BarcodeSearchMode, generated: Boolean): BarcodeScan? = withContext(
        Dispatchers.IO,
        BarcodeReadContinuation("$searchMode-$generated", documentId, this, null, 1) as suspend CoroutineScope.() -> BarcodeScan?
    )
}
