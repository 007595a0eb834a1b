/*
 * Decodes every frame from a BarcodeDecoder, splits each frame into barcode bitmaps tagged with
 * their frame index, and caches a display-width copy of each frame under a key built from
 * originalPath and that index. A partial CachedBarcodes whose last flag is false goes to the
 * collector after every decoded frame, and the returned value carries true. The result is stored
 * in resultCache and diskCache only when parsing succeeded throughout.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class BitmapCacheLoader(
    private val sizeMode: SizeMode,
    private val cacheRepository: CacheRepository,
    private val splitFlag: Boolean,
    private val originalPath: String,
    private val collector: FlowCollector<CachedBarcodes>,
    private val resultKey: String,
    private val sourceName: String,
) : suspend (BarcodeDecoder) -> CachedBarcodes {

    override suspend fun invoke(barcodeDecoder: BarcodeDecoder): CachedBarcodes {
        val frameCount = barcodeDecoder.getFrameCount()
        val allBarcodes = ArrayList<IndexedBitmap>()
        // Stays true only while every frame decodes and splits cleanly.
        var parseResult = frameCount > 0

        for (index in 0 until frameCount) {
            val frame = barcodeDecoder.decodeBitmap(index, sizeMode == SizeMode.EXTENDED)
            if (frame == null) {
                parseResult = false
                continue
            }

            val splitResult = cacheRepository.bitmapSplitter.split(frame, sizeMode == SizeMode.EXTENDED, splitFlag)
            if (!splitResult.success) {
                parseResult = false
            }

            // Bitmaps from a split that reported failure are still kept.
            allBarcodes += splitResult.bitmaps.map { IndexedBitmap(index, it) }

            // The frame is cached only when its key is absent, so an existing entry is not
            // overwritten.
            if (cacheRepository.cache.get(CacheRepository.mapKey(originalPath, index)) == null) {
                val cache = cacheRepository.cache
                val key = CacheRepository.mapKey(originalPath, index)
                val widthPixels = cacheRepository.context.resources.displayMetrics.widthPixels
                cache.put(key, CacheRepository.sizeBitmap(frame, widthPixels))
            }

            // Publishes the partial result after each decoded frame.
            collector.emit(CachedBarcodes(frameCount, allBarcodes.toList(), false))
        }

        val cachedBarcodes = CachedBarcodes(frameCount, allBarcodes, true)
        if (parseResult) {
            cacheRepository.resultCache.put(resultKey, cachedBarcodes)
            cacheRepository.diskCache.save(originalPath, cachedBarcodes, sourceName)
        }
        return cachedBarcodes
    }
}
