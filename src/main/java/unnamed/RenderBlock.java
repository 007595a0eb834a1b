/*
 * A two-argument composable body that picks the active or inactive color pair from StateColors and
 * hands it, with the stored content, style, shape and padding, to BlockRenderer.render. When the
 * composer declines to run, the group is skipped instead.
 */
package unnamed;

public final class RenderBlock implements BinaryFunction {
    public final ContentBlock leadingContent;
    public final BlockStyle style;
    public final long packedValue;
    public final ContentBlock trailingContent;
    public final StateColors colors;
    public final boolean active;
    public final ShapeSpec shape;
    public final PaddingSpec padding;

    public RenderBlock(ContentBlock leadingContent, BlockStyle style, long packedValue, ContentBlock trailingContent, StateColors colors, boolean active, ShapeSpec shape, PaddingSpec padding) {
        this.leadingContent = leadingContent;
        this.style = style;
        this.packedValue = packedValue;
        this.trailingContent = trailingContent;
        this.colors = colors;
        this.active = active;
        this.shape = shape;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int intValue = (Integer) obj2;
        // Bit 0 of the flags is passed through, and the second argument is false only when the low
        // two bits equal 2. For example, a flags value of 2 passes 0 and false.
        if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
            ContentBlock content = this.leadingContent;
            StateColors stateColors = this.colors;
            long containerColor = stateColors.activeContainer;
            long contentColor = stateColors.activeContent;
            // The active colors are the default, and the inactive pair replaces both colors
            // together.
            if (!this.active) {
                containerColor = stateColors.inactiveContainer;
                contentColor = stateColors.inactiveContent;
            }
            BlockRenderer.render(content, this.style, this.packedValue, this.trailingContent, containerColor, contentColor, this.shape, this.padding, composer, 24576);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
