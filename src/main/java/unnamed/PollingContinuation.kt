/*
 * Tracks a run of closely spaced items by comparing each fetched page's first item with the one
 * kept from the previous call, then either finishes the page or passes it to the callback. The
 * helper's tintList and totalSize carry this state between calls, so each result depends on the
 * call before.
 */
package unnamed

// Counts presses that follow each other closely in time and position, then hands the
// event to the matching handler.
suspend fun ThumbnailRequest.poll(
    helper: ImageViewHelper,
    config: PollingConfig,
    callback: PollCallback?
) {
    val page = Producers.fetch(this)
    val target = helper.target
    val tintList = helper.tintList
    val items = page.items
    // The page must hold at least one item, or items[0] throws.
    val first = items[0]

    // Recency / count update
    if (tintList == null ||
        target.interval()
            .let { it <= first.timestamp - tintList.timestamp }
    ) {
        helper.totalSize = 1
    } else {
        // The time gap is short enough here, so position decides whether the run grows.
        val offset = thresholdFor(target, tintList.weight)
        val diff = tintList.offset - first.offset
        if (PackedOffset.magnitude(diff) < offset) {
            helper.totalSize++
        } else {
            helper.totalSize = 1
        }
    }

    helper.tintList = first

    val done = PageChecks.isDone(page)
    // Finishing needs a done page with a bit of 0x21 set and no complete items.
    if (done && (page.flags and 0x21) != 0 && page.items.none { it.isComplete() }) {
        Producers.finish(this, config, helper, page)
    } else if (!done && callback != null) {
        if (helper.totalSize == 1) {
            Producers.notifyFirst(this, callback, page)
        } else {
            Producers.notifyRest(this, callback, page, helper.totalSize)
        }
    }
}
