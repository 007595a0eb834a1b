/*
 * Holds a fixed set of arguments and replays them into yy.j each time d is called with a wd1
 * composer, so the same call can be re-run later.
 */
package unnamed;

// Re-invokes yy.j with the captured arguments and updated change flags
public final class ItemRenderer implements yc1 {
    public final g82 modifier;
    public final Action scrollState;
    public final km2 textStyle;
    public final SizeArranger colors;
    public final HorizontalBias density;
    public final LayoutSpec layoutSpec;
    public final boolean enabled;
    public final OverscrollState interactionSource;
    public final uc1 shape;
    public final int maxLines;
    public final short alignment;

    public ItemRenderer(g82 modifier, Action scrollState, km2 textStyle, SizeArranger colors,
                        HorizontalBias density, LayoutSpec layoutSpec, boolean enabled, OverscrollState interactionSource, uc1 shape, int maxLines,
                        int alignment) {
        this.modifier = modifier;
        this.scrollState = scrollState;
        this.textStyle = textStyle;
        this.colors = colors;
        this.density = density;
        this.layoutSpec = layoutSpec;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.maxLines = maxLines;
        // Narrowing keeps only the low 16 bits of the int, so an argument of 70000 is stored as
        // 4464.
        this.alignment = (short) alignment;
    }

    @Override
    public final Object d(Object composerObj, Object changedObj) {
        // The second argument is only unboxed through getClass, which throws on null; its value is
        // never used.
        wd1 composer = (wd1) composerObj;
        ((Integer) changedObj).getClass();
        // ORing in the low bit forces it on before oa4.W; maxLines 4 goes in as 5, while maxLines
        // 5 stays 5.
        int compositeKey = oa4.W(maxLines | 1);
        yy.j(modifier, scrollState, textStyle, colors, density, layoutSpec, enabled, interactionSource, shape, composer, compositeKey, alignment);
        return u94.a;
    }
}
