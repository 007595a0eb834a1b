/*
 * Item body of a lazy list that renders the DocItem at a given index. It folds change bits for the
 * content scope and the index into the incoming flags, skips through U when nothing changed, and
 * otherwise bundles every captured field with the item and index into ItemToolArgs. That bundle
 * becomes a content lambda through Mathf.e0, which SheetHelper.c places in the scope keyed by the
 * item's string key, all inside a composer group opened with a0 and closed with q(false).
 */
package unnamed;

import java.util.List;
import java.util.Set;

// Renders the DocItem at the given index through SheetHelper.c
public final class ItemContent implements ad1 {
    public final List items;
    public final Layout2 scope;
    public final boolean multiSelect;
    public final Set selectedKeys;
    public final String title;
    public final String subtitle;
    public final kb2 dragState;
    public final SortSpec sortOrder;
    public final MenuSpec menu;
    public final String label;
    public final uc1 icon;
    public final List tags;
    public final String description;
    public final yc1 footer;
    public final uc1 onClick;
    public final uc1 onLongClick;
    public final uc1 onSwipe;
    public final uc1 onDrop;
    public final SplitConfig viewModelRef;
    public final boolean enabled;
    public final StateContainer extra;

    public ItemContent(List items, Layout2 scope, boolean multiSelect, Set selectedKeys, String title, String subtitle, kb2 dragState,
                       SortSpec sortOrder, MenuSpec menu, String label, uc1 icon, List tags, String description, yc1 footer,
                       uc1 onClick, uc1 onLongClick, uc1 onSwipe, uc1 onDrop, SplitConfig viewModelRef,
                       boolean enabled, StateContainer extra) {
        this.items = items;
        this.scope = scope;
        this.multiSelect = multiSelect;
        this.selectedKeys = selectedKeys;
        this.title = title;
        this.subtitle = subtitle;
        this.dragState = dragState;
        this.sortOrder = sortOrder;
        this.menu = menu;
        this.label = label;
        this.icon = icon;
        this.tags = tags;
        this.description = description;
        this.footer = footer;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onSwipe = onSwipe;
        this.onDrop = onDrop;
        this.viewModelRef = viewModelRef;
        this.enabled = enabled;
        this.extra = extra;
    }

    @Override
    public final Object r(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        ContentScope contentScope = (ContentScope) scopeObj;
        int index = ((Number) indexObj).intValue();
        wd1 composer = (wd1) composerObj;
        int changed = ((Number) changedObj).intValue();
        int i;
        if ((changed & 6) == 0) {
            // Bits 2 and 4 record whether the content scope changed: 4 when f reports a change, 2
            // otherwise.
            i = changed | (2 << (composer.f(contentScope) ? 1 : 0));
        } else {
            i = changed;
        }
        // Bits 16 and 32 do the same for the index through d, which compares the int; with neither
        // bit set and an unchanged index the result gains 16.
        int i2 = (changed & 0x30) == 0 ? i | (16 << (composer.d(index) ? 1 : 0)) : i;
        // 146 is 0x92, the unchanged pattern for scope, index and bit 128 with bit 1 clear; only
        // that exact pattern makes R skip the item.
        if (composer.R(i2 & 1, (i2 & 0x93) != 146)) {
            // index must be within items; the list's get decides what happens otherwise.
            DocItem item = (DocItem) items.get(index);
            String itemKey = item.a;
            // This group is closed by q(false) after SheetHelper.c, so both calls must stay
            // paired.
            composer.a0(-802848635);
            boolean enabled = this.enabled;
            StateContainer extra = this.extra;
            Set selectedKeys = this.selectedKeys;
            String title = this.title;
            String subtitle = this.subtitle;
            boolean multiSelect = this.multiSelect;
            kb2 dragState = this.dragState;
            SortSpec sortOrder = this.sortOrder;
            MenuSpec menu = this.menu;
            String label = this.label;
            uc1 icon = this.icon;
            List tags = this.tags;
            String description = this.description;
            yc1 footer = this.footer;
            uc1 onClick = this.onClick;
            uc1 onLongClick = this.onLongClick;
            uc1 onSwipe = this.onSwipe;
            uc1 onDrop = this.onDrop;
            SplitConfig viewModelRef = this.viewModelRef;
            boolean isEnabled = enabled;

            StateContainer stateContainer = extra;
            // Each field is captured once per pass, along with the looked-up item and its index,
            // so the content lambda sees the values of this composition.
            ItemToolArgs preparation = new ItemToolArgs(
                    selectedKeys,
                    item,
                    title,
                    subtitle,
                    multiSelect,
                    dragState,
                    sortOrder,
                    menu,
                    label,
                    icon,
                    tags,
                    index,
                    description,
                    footer,
                    onClick,
                    onLongClick,
                    onSwipe,
                    onDrop,
                    viewModelRef,
                    isEnabled,
                    stateContainer
            );
            ContentLambda content = Mathf.e0(500956281, preparation, composer);
            // The item's key a identifies the entry to SheetHelper.c, and (i2 & 0xe) passes the
            // content-scope change bits through unchanged beside the fixed 0x180000.
            SheetHelper.c(contentScope, scope, itemKey, null, multiSelect, null, content, composer, (i2 & 0xe) | 0x180000);
            composer.q(false);
        } else {
            composer.U();
        }
        return u94.a;
    }
}
