/*
 * A composable restart lambda: invoking it with a composer re-runs iz.c with every captured
 * argument, and the second argument is ignored.
 */
package unnamed;

public final class ContentRenderer implements yc1 {
    public final g82 modifier;
    public final pt1 state;
    public final rf1 padding;
    public final mm2 spacing;
    public final nj0 alignment;
    public final boolean reversed;
    public final i9 overscroll;
    public final ql arrangement;
    public final ol fling;
    public final uc1 content;
    public final int changed;
    public final byte defaults;
    private final int defaultsMask;

    public ContentRenderer(g82 modifier, pt1 state, rf1 padding, mm2 spacing, nj0 alignment, boolean reversed, i9 overscroll, ql arrangement, ol fling, uc1 content, int changed, int defaults) {
        this.modifier = modifier;
        this.state = state;
        this.padding = padding;
        this.spacing = spacing;
        this.alignment = alignment;
        this.reversed = reversed;
        this.overscroll = overscroll;
        this.arrangement = arrangement;
        this.fling = fling;
        this.content = content;
        this.changed = changed;
        // The defaults field keeps only the low eight bits; the full mask is kept in defaultsMask.
        this.defaults = (byte) defaults;
        this.defaultsMask = defaults;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        wd1 composer = (wd1) obj;
        // The low bit of changed is always set before both masks pass through oa4.W.
        int changedFlags = oa4.W(this.changed | 1);
        int defaultFlags = oa4.W(this.defaultsMask);
        iz.c(this.modifier, this.state, this.padding, this.spacing, this.alignment, this.reversed, this.overscroll, this.arrangement, this.fling, this.content, composer, changedFlags, defaultFlags);
        return u94.a;
    }
}
