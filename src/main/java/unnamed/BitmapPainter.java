/*
 * Draws a bitmap scaled into the current draw area, applying its alpha, color filter and filter
 * quality. Sizes are packed into a long, with width in the high 32 bits and height in the low 32.
 * The constructor checks the source size against the bitmap before anything is drawn. Equality and
 * hashing cover the image, source size and filter quality, but not alpha or color filter.
 */
package unnamed;

public final class BitmapPainter extends PainterBase {
    public final BitmapImage image;
    public final long srcSize;
    public final long size;
    public int filterQuality;
    public float alpha;

    public ColorFilterValue colorFilter;

    public BitmapPainter(final BitmapImage image, final long size) {
        this.image = image;
        this.srcSize = size;
        this.filterQuality = 1;

        // For a 100 by 50 source, size is (100L << 32) | 50, so the shift yields 100 and the mask
        // below yields 50.
        final int width = (int) (size >> 32);

        // The source size must be non-negative and fit inside the bitmap
        if (width >= 0) {
            final int height = (int) (size & 0xFFFFFFFFL);
            if (height >= 0 && width <= image.bitmap.getWidth() && height <= image.bitmap.getHeight()) {
                this.size = size;
                this.alpha = 1f;
                return;
            }
        }
        // Negative or oversized dimensions end here: requireFailed reports the failure and throw
        // null ends the constructor.
        CoroutineIntrinsics.requireFailed("Failed requirement.");
        throw null;
    }

    public BitmapPainter(final BitmapImage image) {
        // Takes the whole bitmap as the source size, packed the same way as above.
        this(
            image,
            ((long) (image.bitmap.getWidth()) << 32) |
                (image.bitmap.getHeight() & 0xFFFFFFFFL)
        );
    }

    @Override
    public final void setAlpha(final float f) {
        alpha = f;
    }

    @Override
    public final void setColorFilter(final ColorFilterValue filter) {
        colorFilter = filter;
    }

    @Override
    public final long getIntrinsicSize() {
        return CoroutineScopeKt.toSize(this.size);
    }

    @Override
    public final void draw(final DrawContext $this$draw) {
        // The draw size holds two float bit patterns; each is rounded to an int and repacked, so a
        // 99.6 by 50.2 area becomes a 100 by 50 destination.
        final long dstSize = (((long) (Math.round(Float.intBitsToFloat((int) ($this$draw.getSize() >> 32)))) << 32) | (Math.round(Float.intBitsToFloat((int) ($this$draw.getSize() & 0xFFFFFFFFL))) & 0xFFFFFFFFL));
        final var image = this.image;
        final var srcSize = this.srcSize;
        final var alpha = this.alpha;
        final var colorFilter = this.colorFilter;
        final var filterQuality = this.filterQuality;
        DrawContext.drawImage($this$draw, image, srcSize, dstSize, alpha, colorFilter, filterQuality, 328);
    }

    @Override
    public final boolean equals(final Object that) {
        if (this != that) {
            if (that instanceof BitmapPainter) {
                final BitmapPainter bitmapPainter = (BitmapPainter) that;
                final BitmapImage image = bitmapPainter.image;
                // Source offsets are always zero here, so the offset term only compares 0 with 0.
                if (ComposeUiHelpers.equalsNullable(this.image, image) &&
                    IntOffsetValue.areEqual(0L, 0L) &&
                    IntSizeValue.areEqual(srcSize, bitmapPainter.srcSize) &&
                    filterQuality == bitmapPainter.filterQuality) {
                    return true;
                } else {
                    return false;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(filterQuality) + HashCombiner.combineLong(image.hashCode() * 961, 31, srcSize);
    }

    @Override
    public final String toString() {
        final String string = IntOffsetValue.asString(0L);
        final String string2 = IntSizeValue.asString(srcSize);
        final int i = filterQuality;
        // The default filterQuality of 1 prints as Low, and any value outside 0 to 3 prints as
        // Unknown.
        final String str = i == 0 ? "None" : i == 1 ? "Low" : i == 2 ? "Medium" : i == 3 ? "High" : i == 4 ? "Unknown" : "Unknown";
        return "BitmapPainter(image=" + image + ", srcOffset=" + string + ", srcSize=" + string2 + ", filterQuality=" + str + ")";
    }
}
