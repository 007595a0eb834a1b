/*
 * Composable content for an item's option controls: it captures the item, callbacks and four
 * flags, then renders them through the shared helper each time the composer invokes it.
 */
package unnamed;

public final class ItemOptionsContent implements BinaryFunction {
    public final UnaryFunction onAction;
    public final ItemRepository repository;
    public final boolean enabled;
    public final boolean checked;
    public final boolean expanded;
    public final boolean highlighted;
    public final ItemInfo item;

    public ItemOptionsContent(ItemInfo item, UnaryFunction onAction, ItemRepository repository, boolean enabled, boolean checked, boolean expanded, boolean highlighted) {
        this.item = item;
        this.onAction = onAction;
        this.repository = repository;
        this.enabled = enabled;
        this.checked = checked;
        this.expanded = expanded;
        this.highlighted = highlighted;
    }

    @Override
    public final Object apply(Object composerArg, Object changed) {
        ComposerHandle composer = (ComposerHandle) composerArg;
        // The incoming changed mask is ignored. A fixed constant is passed through updateChanged
        // instead, and the call always returns VoidResult.
        Helpers.renderItemOptions(this.item, this.onAction, this.repository, this.enabled, this.checked, this.expanded, this.highlighted, composer, ComposeFlags.updateChanged(12587079));
        return VoidResult.INSTANCE;
    }
}
