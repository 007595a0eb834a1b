/*
 * The bitmaps of stored documents. getOrLoad keeps them in the process's memory cache,
 * renderThumbnail draws a document's first page through PdfPageRenderer, and getStored reads a
 * document's barcode scan back from cacheDir/barcodes/<document id>: an index whose first line is
 * "869-" and the scan's search settings ("869-ALL_PAGES-false"), then the page count, then one
 * "index preselected id" line per page, beside one PNG per page named by its position.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.IOException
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

    /** The stored scan of a document, if it was made with these barcode search settings. */
    suspend fun getStored(documentId: String, searchMode: BarcodeSearchMode, halfSize: Boolean): BarcodeScan? = withContext(Dispatchers.IO) {
        val dir = File(File(context.cacheDir, "barcodes"), documentId)
        val lines = try { File(dir, "index").readLines() } catch (e: IOException) { return@withContext null }
        if (lines.firstOrNull() != "869-$searchMode-$halfSize") return@withContext null
        val pageCount = lines.getOrNull(1)?.toIntOrNull() ?: return@withContext null
        val pages = lines.drop(2).mapIndexed { position, line ->
            val parts = line.split(' ', limit = 3).takeIf { it.size == 3 } ?: return@withContext null
            val bitmap = BitmapFactory.decodeFile(File(dir, "$position.png").path) ?: return@withContext null
            ThumbnailPage(parts[0].toIntOrNull() ?: return@withContext null, bitmap, parts[2], parts[1] == "1")
        }
        BarcodeScan(pageCount, pages, true, emptySet<String>())
    }
}
