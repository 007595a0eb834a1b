/*
 * Finds barcodes in a bitmap and turns each result into a bitmap. A decode task runs on the whole
 * image and, when tryRotations is set, also on the regions that BitmapSplitter.splitBitmap returns
 * for 3, 4 and 5. All region tasks run at once with async, and their lists of DecodedBarcode are
 * flattened into one list. Only candidates whose FormatPriority rank equals the lowest rank found
 * are kept. They are deduplicated by format and raw bytes, then sorted by two SortKeySelector
 * keys. Each survivor becomes either a rendered symbol or a padded crop of the source. The
 * returned flag is true only when no region task returned null.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import de.markusfisch.android.zxingcpp.ZxingCpp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.isActive

class BarcodeDecodeAction(
    private val reader: BitmapSplitter,
    private val bitmap: Bitmap,
    private val tryRotations: Boolean,
    private val renderSymbols: Boolean
) {
    suspend fun invoke(scope: CoroutineScope): Any? {
        val rects = arrayListOf(Rect(0, 0, bitmap.width, bitmap.height))
        if (tryRotations) {
            rects.addAll(BitmapSplitter.splitBitmap(3, bitmap))
            rects.addAll(BitmapSplitter.splitBitmap(4, bitmap))
            rects.addAll(BitmapSplitter.splitBitmap(5, bitmap))
        }
        // Every region is decoded concurrently
        val outputs = rects.map { rect ->
            scope.async { SuspendTask(reader, bitmap, rect, null, 1).invoke(this) }
        }.awaitAll()

        val all = if (outputs.isEmpty()) emptyList() else outputs.filterNotNull().flatten()
        val filtered = if (all.isNotEmpty()) {
            // Finds the lowest rank among all candidates. For example, ranks 2, 1 and 3 give
            // bestRank 1, so only rank-1 formats survive the filter below.
            var bestRank = FormatPriority.of(all.first().result.format)
            all.forEach { candidate ->
                val rank = FormatPriority.of(candidate.result.format)
                if (bestRank > rank) {
                    bestRank = rank
                }
            }
            val dedup = HashSet<Any>()
            val ranked = ArrayList<DecodedBarcode>()
            all.filter { FormatPriority.of(it.result.format) == bestRank }.forEach { candidate ->
                val fmt = candidate.result.format
                val bytes = candidate.result.rawBytes
                // The bytes are copied into a List because Pair equality then compares contents. A
                // ByteArray would compare by identity, and identical payloads decoded from
                // overlapping regions would not be merged.
                val list = when (bytes.size) {
                    0 -> emptyList<Byte>()
                    1 -> listOf(bytes[0])
                    else -> bytes.toList()
                }
                if (dedup.add(Pair(fmt, list))) {
                    ranked.add(candidate)
                }
            }
            // Sorts by the first selector, and the second selector breaks ties.
            ranked.sortedWith(
                compareBy<DecodedBarcode>(SortKeySelector(reader, 23.toByte()), SortKeySelector(reader, 24.toByte()))
            )
        } else {
            all
        }

        val crops = ArrayList<Bitmap>()
        filtered.forEach { candidate ->
            if (!scope.isActive) {
                return DecodeOutput(emptyList(), false)
            }
            val crop = if (renderSymbols) {
                val symbol = candidate.result.symbol
                // When there is no usable symbol matrix, the barcode is encoded again at 400 by
                // 400. It uses the text for TEXT content and the raw bytes for anything else.
                if (symbol == null || symbol.data.isEmpty() ||
                    symbol.width == 0 || symbol.height == 0) {
                    val content = candidate.result.contentType
                    val payload = if (content == ZxingCpp.ContentType.TEXT) {
                        candidate.result.text
                    } else {
                        candidate.result.rawBytes
                    }
                    ZxingCpp.encodeAsBitmap(
                        payload,
                        candidate.result.format,
                        400,
                        400,
                        false,
                        setColor = Color.BLACK,
                        unsetColor = Color.WHITE
                    )
                } else {
                    // The module matrix is enlarged ten times with filtering off, so module edges
                    // stay hard instead of blurring.
                    val symbolBitmap = ZxingCpp.toBitmap(symbol, Color.BLACK, Color.WHITE)
                    Bitmap.createScaledBitmap(
                        symbolBitmap,
                        symbolBitmap.width * 10,
                        symbolBitmap.height * 10,
                        false
                    )
                }
            } else {
                val xs = IntArray(4)
                val ys = IntArray(4)
                val position = candidate.result.position
                val offset = candidate.region
                // The position is relative to the decoded region, so the region's left and top are
                // added to get coordinates in the full bitmap.
                xs[0] = position.topLeft.x + offset.left
                xs[1] = position.topRight.x + offset.left
                xs[2] = position.bottomLeft.x + offset.left
                xs[3] = position.bottomRight.x + offset.left
                ys[0] = position.topLeft.y + offset.top
                ys[1] = position.topRight.y + offset.top
                ys[2] = position.bottomLeft.y + offset.top
                ys[3] = position.bottomRight.y + offset.top
                val minX = xs.min()
                val maxX = xs.max()
                val minY = ys.min()
                val maxY = ys.max()
                // A box with zero width or height yields no crop.
                if (minX >= maxX || minY >= maxY) {
                    null
                } else {
                    val pad = 0.1f
                    // Pads each side by 10% of the box size and clamps the result to the bitmap.
                    // For example, minX 100 and maxX 200 give padX 10, so the crop runs from 90 to
                    // 210.
                    val padX = ((maxX - minX).toFloat() * pad).toInt()
                    val padY = ((maxY - minY).toFloat() * pad).toInt()
                    val left = maxOf(minX - padX, 0)
                    val top = maxOf(minY - padY, 0)
                    val right = minOf(maxX + padX, bitmap.width)
                    val bottom = minOf(maxY + padY, bitmap.height)
                    val cropWidth = right - left
                    val cropHeight = bottom - top
                    if (cropWidth > 0 && cropHeight > 0) {
                        Bitmap.createBitmap(bitmap, left, top, cropWidth, cropHeight)
                    } else {
                        null
                    }
                }
            }
            // Null crops are skipped, so the crop list can be shorter than the filtered list.
            crop?.let { crops.add(it) }
        }

        val anyFailed = outputs.any { it == null }
        return DecodeOutput(crops, !anyFailed)
    }
}
