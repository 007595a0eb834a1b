/*
 * Robolectric tests with native graphics for the barcode pipeline. One test draws a QR code onto a
 * blank page bitmap and runs the decoder in two output modes: a cut-out of the page and a code
 * drawn anew. The other saves a scan through the thumbnail cache store. It reads the scan back
 * under the same search settings and under different ones.
 */
package me.raltenor.pdfwallet

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.BarcodeBitmap
import unnamed.BarcodeSaver
import unnamed.BarcodeScan
import unnamed.BarcodeSearchMode
import unnamed.MultiBarcodeDecoder
import unnamed.ScannerHelper
import unnamed.ThumbnailCacheStore
import unnamed.ThumbnailPage

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BarcodeTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun qrCodeOnAPageIsDecodedAndCutOut() = runBlocking {
        val page = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val qr = QRCodeWriter().encode("TICKET 4711", BarcodeFormat.QR_CODE, 200, 200)
        // Copies the 200x200 bit matrix pixel by pixel, so the code covers x 300..499 and y
        // 500..699 of the 600x800 page.
        for (x in 0 until 200) for (y in 0 until 200) if (qr[x, y]) page.setPixel(300 + x, 500 + y, Color.BLACK)

        // The trailing call runs the decoder object itself. With the flags swapped, as in the
        // second call, the code is drawn anew instead of cut out.
        val result = MultiBarcodeDecoder(ScannerHelper(), page, true, false)()

        assertTrue(result.complete)
        val barcodes = result.barcodes.map { it as BarcodeBitmap }
        assertEquals(listOf("TICKET 4711"), barcodes.map { it.text })
        assertTrue(barcodes[0].isHighestPriority)
        // the cut-out lies around the code, not the whole page
        assertTrue(barcodes[0].bitmap.width in 100..300 && barcodes[0].bitmap.height in 100..300)
        // or drawn anew from its text
        val drawn = MultiBarcodeDecoder(ScannerHelper(), page, false, true)().barcodes.single() as BarcodeBitmap
        // A redrawn code is 400 pixels wide, although the code on the page is 200.
        assertEquals(400, drawn.bitmap.width)
    }

    @Test
    fun savedScanReadsBackWithItsChosenPages() = runBlocking {
        val image = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888)
        // A three-page scan with codes found on pages 0 and 2. Only the first is marked chosen,
        // which is why filtered holds just "a".
        val scan = BarcodeScan(3, listOf(ThumbnailPage(0, image, "a", true), ThumbnailPage(2, image, "b 2", false)), true, emptySet<String>())
        val store = ThumbnailCacheStore(context)
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, BarcodeSaver(store, "doc-1", scan, "ALL_PAGES-false", null) as suspend CoroutineScope.() -> Any?)

        val stored = store.getStored("doc-1", BarcodeSearchMode.ALL_PAGES, false)!!
        assertEquals(3, stored.pageCount)
        assertEquals(listOf(0 to "a", 2 to "b 2"), stored.found.map { (it as ThumbnailPage).index to it.id })
        assertEquals(listOf("a"), stored.filtered.map { (it as ThumbnailPage).id })
        // withChosen replaces the stored choice: choosing "b 2" makes it the only filtered entry.
        assertEquals(listOf("b 2"), BarcodeScan.withChosen(stored, setOf("b 2")).filtered.map { (it as ThumbnailPage).id })
        // The stored page bitmap keeps its 20-pixel width.
        assertEquals(20, (stored.found[0] as ThumbnailPage).bitmap.width)
        // a scan made with other search settings is not used
        assertNull(store.getStored("doc-1", BarcodeSearchMode.ALL_PAGES, true))
    }
}
