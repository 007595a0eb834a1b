/*
 * Moves a ScrollController to an index, either by scrolling directly or by waiting for layout and
 * jumping.
 */
package unnamed

// Scrolls the state to the given index.
suspend fun ScrollController.goToIndex(index: Int) {
    scrollToIndex(this, index)
}

// Waits for the state to be laid out, then jumps to the page for the given index.
suspend fun ScrollController.jumpToIndex(index: Int) {
    awaitLayout()
    scrollTo(targetPage(index), 0.0f, true)
}
