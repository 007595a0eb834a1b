/*
 * Performs a fling through the snap animator and returns the offset it reports. If the pager stops
 * within 0.001 of a page boundary, it first scrolls back onto the current page at offset zero.
 */
package unnamed

class SnapToTargetCollector(
    val animatable: SnapAnimator,
    val state: PagerState,
) : FlingPerformer {
    override suspend fun performFling(scope: ScrollScopeLike, velocity: Float): Float {
        val remainingOffset = (animatable.animateFling(scope, velocity, ScrollCallback(this, 24)) as Number).toFloat()
        // A negligible leftover offset is snapped away.
        if (state.pageOffsetFraction() != 0f && Math.abs(state.pageOffsetFraction()) < 0.001) {
            state.requestScrollTo(state.currentPage(), 0.0f)
        } else {
            state.pageOffsetFraction()
        }

        return remainingOffset
    }
}
