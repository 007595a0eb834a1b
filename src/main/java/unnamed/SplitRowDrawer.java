/*
 * Places a track title and two lyric lines into a PlaceableScope from measurements captured at
 * construction, and returns UnitResult.INSTANCE. With $isVertical set, the height left over inside
 * twoRatioWidth is split into equal gaps around the lyric pair. Otherwise both lyric lines are
 * centred horizontally under the title.
 */
package unnamed;

public final class SplitRowDrawer implements ValueFunction {
    public final boolean $isVertical;
    public final int $lyricFirstPadding;
    public final PositionedLayoutNode $lyricFirst;
    public final int $lyricSpacing;
    public final PositionedLayoutNode $lyricSecond;
    public final int $lyricSecondPadding;
    public final int $twoRatioWidth;
    public final int $twoRatioTopY;
    public final PositionedLayoutNode $trackTitle;
    public final int $trackTopY;
    public final int $trackX;
    public final int $trackY;
    public final int $trackWidth;

    public SplitRowDrawer(boolean isVertical, int lyricFirstPadding, PositionedLayoutNode lyricFirst, int lyricSpacing, PositionedLayoutNode lyricSecond, int lyricSecondPadding,
            int twoRatioWidth, int twoRatioTopY, PositionedLayoutNode trackTitle, int trackTopY, int trackX, int trackY, int trackWidth) {
        this.$isVertical = isVertical;
        this.$lyricFirstPadding = lyricFirstPadding;
        this.$lyricFirst = lyricFirst;
        this.$lyricSpacing = lyricSpacing;
        this.$lyricSecond = lyricSecond;
        this.$lyricSecondPadding = lyricSecondPadding;
        this.$twoRatioWidth = twoRatioWidth;
        this.$twoRatioTopY = twoRatioTopY;
        this.$trackTitle = trackTitle;
        this.$trackTopY = trackTopY;
        this.$trackX = trackX;
        this.$trackY = trackY;
        this.$trackWidth = trackWidth;
    }

    @Override
    public final Object draw(Object $this$rememberBitmap) {
        // The argument must be a PlaceableScope; anything else fails the cast with
        // ClassCastException.
        PlaceableScope receiver = (PlaceableScope) $this$rememberBitmap;
        PositionedLayoutNode lyricFirst = this.$lyricFirst;
        PositionedLayoutNode lyricSecond = this.$lyricSecond;
        PositionedLayoutNode trackTitle = this.$trackTitle;
        int trackTopY = this.$trackTopY;
        if (this.$isVertical) {
            int lyricFirstPadding = this.$lyricFirstPadding;
            int lyricSpacing = this.$lyricSpacing;
            // Example: lyric heights 40 and 40, paddings 10 and 10 and spacing 8 give totalHeight
            // 108, so with twoRatioWidth 200 emptySpace is 92.
            int totalHeight = lyricFirst.height + lyricFirstPadding + lyricSpacing + lyricSecond.height + this.$lyricSecondPadding;
            int twoRatioWidth = this.$twoRatioWidth;
            int emptySpace = twoRatioWidth - totalHeight;
            // bottomPadding is 16 converted by receiver.toPx when twoRatioWidth is at least
            // twoRatioTopY, otherwise 0, and it raises only the second lyric line.
            int bottomPadding = twoRatioWidth >= this.$twoRatioTopY ? receiver.toPx(16.0F) : 0;
            PlaceableScope.placeHeader(receiver, trackTitle, trackTopY, trackTopY);
            // Split the free space evenly above and below the two lyric lines
            int halfSpace = emptySpace / 2;
            // When the lyrics do not fit, emptySpace is negative and both lines move up. The
            // division truncates, so 93 halves to 46. In the example initialY is 10 + 46 = 56.
            int initialY = lyricFirstPadding + halfSpace;
            int trackX = this.$trackX;
            receiver.place(lyricFirst, trackX, initialY, 0.0F);
            // Continuing the example with bottomPadding 0, the second line lands at 56 + 40 + 8 +
            // 46 = 150.
            receiver.place(lyricSecond, trackX, initialY + lyricFirst.height + lyricSpacing - bottomPadding + halfSpace, 0.0F);
        } else {
            int trackY = this.$trackY;
            PlaceableScope.placeHeader(receiver, trackTitle, trackTopY, trackY);
            int trackWidth = this.$trackWidth;
            // Centres the first lyric within trackWidth: a width of 300 and a lyric width of 100
            // give x = 100.
            int titleX = (trackWidth - lyricFirst.width) / 2;
            int lyricStartY = trackY + trackTitle.height;
            receiver.place(lyricFirst, titleX, lyricStartY, 0.0F);
            // Stacked directly under the first line with no spacing, and centred on its own width.
            receiver.place(lyricSecond, (trackWidth - lyricSecond.width) / 2, lyricStartY + lyricFirst.height, 0.0F);
        }
        return UnitResult.INSTANCE;
    }
}
