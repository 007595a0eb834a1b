/*
 * Counts the import batches that brought a result. Nothing in this build reads the count; the
 * prompt it would feed is not in the code.
 */
package unnamed

class RatingTracker {
    var count = 0
        private set

    fun record() {
        count++
    }
}
