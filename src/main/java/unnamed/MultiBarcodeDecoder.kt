/*
 * Decodes every barcode in a bitmap and turns each distinct result into a display bitmap. The
 * whole image, plus optional extra regions from ScannerHelper.regions, is scanned concurrently
 * with scanner.readMetadata. The results are then merged, deduplicated by text and ordered. Each
 * one is either rendered as a clean symbol or cut out of the source image by cropBarcode.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import de.markusfisch.android.zxingcpp.ZxingCpp
import kotlin.math.abs
import kotlin.math.ceil
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

class MultiBarcodeDecoder(
    private val scanner: ScannerHelper,
    private val bitmap: Bitmap,
    private val extendedRegions: Boolean,
    private val renderSymbols: Boolean
) {

    suspend operator fun invoke(): PageBarcodes = coroutineScope {

        // The full-image rectangle always comes first, so a page is scanned at least once even
        // when extendedRegions is false.
        val regions = buildList<Rect> {
            add(Rect(0, 0, bitmap.width, bitmap.height))

            if (extendedRegions) {
                addAll(ScannerHelper.regions(bitmap, 3))
                addAll(ScannerHelper.regions(bitmap, 4))
                addAll(ScannerHelper.regions(bitmap, 5))
            }
        }

        // One decoding job per region; a region may yield no result list
        val regionCodes = regions.map { region ->
            async { scanner.readMetadata(region, bitmap) }
        }.awaitAll()

        // Only the first result for each text survives. Sorting on a Boolean puts false first, so
        // codes that look like content lead, and within each group lower format codes come first.
        val uniqueCodes = regionCodes
            .filterNotNull()
            .flatten()
            .distinctBy { it.text.value }
            .sortedWith(
                compareBy(
                    { !ContentPatterns.looksLikeContent(it.text.value) },
                    { FormatHelper.code(it.code.format) }
                )
            )

        // This is null only when nothing was decoded. Every code sharing this lowest format code
        // is flagged isHighestPriority, so several can be flagged at once.
        val minFormat = uniqueCodes.minOfOrNull { FormatHelper.code(it.code.format) }

        val barcodes = mutableListOf<BarcodeBitmap>()
        for (result in uniqueCodes) {
            // On cancellation, the bitmaps built so far are dropped and the page is reported as
            // unfinished.
            if (!coroutineContext.isActive) return@coroutineScope PageBarcodes(
                emptyList<BarcodeBitmap>(),
                false
            )

            // A decoded symbol with data and a non-zero size is scaled tenfold without filtering,
            // which keeps its modules sharp. Otherwise the content is re-encoded at 400 by 400,
            // from the text for text content and from the raw bytes for anything else.
            val barcodeBitmap = if (renderSymbols) {
                result.code.symbol
                    ?.takeIf { it.data.isNotEmpty() && it.width != 0 && it.height != 0 }
                    ?.let { symbol -> with(ZxingCpp) { symbol.toBitmap(Color.BLACK, Color.WHITE) } }
                    ?.let { Bitmap.createScaledBitmap(it, it.width * 10, it.height * 10, false) }
                    ?: with(result.code) {
                        ZxingCpp.encodeAsBitmap(
                            if (contentType == ZxingCpp.ContentType.TEXT) text else rawBytes,
                            format,
                            400,
                            400,
                            false,
                            foregroundColor = Color.BLACK,
                            backgroundColor = Color.WHITE
                        )
                    }
            } else cropBarcode(result)

            barcodeBitmap?.let { bitmap ->
                barcodes.add(
                    BarcodeBitmap(
                        bitmap = bitmap,
                        text = result.text.value,
                        isHighestPriority = minFormat != null && FormatHelper.code(result.code.format) == minFormat
                    )
                )
            }
        }

        // A single region whose readMetadata returned null makes this false, even when other
        // regions found codes.
        val allRegionsFinished = regionCodes.all { it != null }
        PageBarcodes(barcodes, allRegionsFinished)
    }

    private fun cropBarcode(
        result: BarcodeResult
    ): Bitmap? {

        // Corner positions are relative to the scanned region, so the region offset moves them
        // into whole-bitmap coordinates before the bounding box is taken.
        val corners = result.code.position
        val offset = result.offset
        val xs = intArrayOf(corners.topLeft.x + offset.left, corners.topRight.x + offset.left, corners.bottomLeft.x + offset.left, corners.bottomRight.x + offset.left)
        val ys = intArrayOf(corners.topLeft.y + offset.top, corners.topRight.y + offset.top, corners.bottomLeft.y + offset.top, corners.bottomRight.y + offset.top)

        val cropLeft = xs.min()
        val cropRight = xs.max()
        val cropTop = ys.min()
        val cropBottom = ys.max()

        if (cropLeft >= cropRight || cropTop >= cropBottom) return null

        val barcodeWidth = cropRight - cropLeft
        val barcodeHeight = cropBottom - cropTop
        // Default padding is 10 percent per side, truncated: a 200 by 50 box gets 20 and 5 pixels.
        var paddingX = (barcodeWidth * 0.10f).toInt()
        var paddingY = (barcodeHeight * 0.10f).toInt()

        // Linear formats only get a small padding across their bars
        val format = result.code.format
        // Formats are matched on their low eight bits only. When the top edge runs more across
        // than down, the bars are vertical, so the vertical padding shrinks to 3 percent rounded
        // up (a height of 50 gives 2). Otherwise the horizontal padding shrinks instead.
        if (FormatHelper.linearFormats.any { (it.value and 0xff) == (format.value and 0xff) }) {
            if (abs(corners.topRight.x - corners.topLeft.x) >= abs(corners.topRight.y - corners.topLeft.y)) {
                paddingY = ceil((barcodeHeight * 0.03f).toDouble()).toInt()
            } else paddingX = ceil((barcodeWidth * 0.03f).toDouble()).toInt()
        }

        // Clamping keeps the crop inside the bitmap, so a code near an edge gets less padding on
        // that side.
        val finalLeft = maxOf(0, cropLeft - paddingX)
        val finalTop = maxOf(0, cropTop - paddingY)
        val finalRight = minOf(bitmap.width, cropRight + paddingX)
        val finalBottom = minOf(bitmap.height, cropBottom + paddingY)

        val finalWidth = finalRight - finalLeft
        val finalHeight = finalBottom - finalTop

        return if (finalWidth > 0 && finalHeight > 0) {
            Bitmap.createBitmap(bitmap, finalLeft, finalTop, finalWidth, finalHeight)
        } else null
    }
}
