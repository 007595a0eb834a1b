/*
 * A suspend lambda over a document's opened pages (R8's shape: arity, completion, kind), as
 * ThumbnailLoadBlock kind 4 hands it to ThumbnailCacheStore.load. Kind 1 draws the first page as
 * the document's thumbnail, at most 384 px wide (the widget's width); null for a document without
 * pages.
 */
package unnamed

import android.graphics.Bitmap
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

class MultiStepSuspension(arity: Int, completion: CoroutineContinuation?, @JvmField val kind: Int) : suspend (PdfPageRenderer) -> Bitmap? {
    override suspend fun invoke(pages: PdfPageRenderer): Bitmap? {
        val renderer = pages.renderer
        if (renderer == null || renderer.pageCount == 0) return null
        val context = coroutineContext
        return pages.renderGuarded(renderer.openPage(0), false, 384) { context.isActive }
    }
}
