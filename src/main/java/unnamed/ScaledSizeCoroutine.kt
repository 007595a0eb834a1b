/*
 * Applies a requested scale to the owner's transform. It checks that both sizes are specified and
 * stops any running scale animation. It then turns the request into a clamped factor and
 * recomputes and clamps the offset around the pivot. Finally it logs the step and then animates or
 * snaps to the result. It returns false, without stopping or changing anything, when either size
 * is unspecified.
 */
package unnamed

class ScaledSizeCoroutine(
    val owner: ScaleOwner,
    val scaleVal: Float,
    val currentPivot: Long,
    val offsetX: Boolean
) {

    suspend fun run(): Boolean {
        EnvironmentChecks.verify()

        // Both sizes must be known before a scale can be applied.
        val containerSize = owner.containerSize
        val container = if (SizeChecks.isSpecified(containerSize)) MeasuredSize(containerSize) else null
        if (container == null) {
            return false
        }
        val baseSize = container.packedValue
        val contentSize = owner.contentSize
        val content = if (SizeChecks.isSpecified(contentSize)) MeasuredSize(contentSize) else null
        if (content == null) {
            return false
        }
        val fromSize = content.packedValue
        val startSize = owner.baseTransform
        val endSize = owner.currentTransform
        val alignment = owner.alignment
        val contentScale = owner.contentScale
        val rightToLeft = owner.rightToLeft
        owner.stopAnimation("scale")

        val startWidth = ScaleFactors.scaleX(startSize.scale)
        // This is the ratio of the requested scale to the base x-scale before clamping. For
        // example, a request of 3.0 over a base of 1.5 gives 2.0.
        var sizeFraction = scaleVal / startWidth
        
        // The clamped factor returned here is used for both x and y in the packed scale below.
        val isRtl = owner.coerceScale(sizeFraction, false)
        
        val endWidth = ScaleFactors.scaleX(endSize.scale)
        val endHeight = endSize.offset
        
        val newStartOffset = Calculations.resolveOffset(baseSize, fromSize, alignment, contentScale, rightToLeft, endWidth, endHeight, currentPivot)
        var clipped = Calculations.offsetAfterScale(endWidth, endHeight, isRtl, newStartOffset, Offsets.ZERO)
        
        var newScaleVal = owner.coerceOffset(isRtl, clipped)
        val clippedSize = endSize.copy(ScaleFactorPacking.pack(isRtl, isRtl), newScaleVal)

        owner.logger.log(2, ScaleLogMessage(sizeFraction, endWidth, isRtl, clipped, endHeight, newScaleVal, scaleVal, currentPivot, offsetX, newStartOffset, endSize, clippedSize))

        // When offsetX is true, the change animates to the clipped transform, and otherwise it is
        // applied at once.
        if (offsetX) {
            owner.animateTo(clippedSize, 1, "scale")
        } else {
            owner.snapTo(clippedSize)
        }
        return true
    }
}
