/*
 * Item body of a lazy list that renders the DocItem at a given index. It folds change bits for the
 * content scope and the index into the incoming flags, skips when nothing changed, and
 * otherwise bundles every captured field with the item and index into ItemToolArgs. That bundle
 * becomes a content lambda through ComposableCalls.e0, which ReorderableItem places in the grid scope keyed by the
 * item's string key, all inside a composer replace group.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import sh.calvin.reorderable.ReorderableLazyGridKt;
import sh.calvin.reorderable.ReorderableLazyGridState;

// Renders the DocItem at the given index through the reorderable library's ReorderableItem
public final class ItemContent implements Function4 {
    public final List items;
    public final ReorderableLazyGridState scope;
    public final boolean multiSelect;
    public final Set selectedKeys;
    public final String title;
    public final String subtitle;
    public final MutableState dragState;
    public final HapticFeedback sortOrder;
    public final State menu;
    public final String label;
    public final Function1 icon;
    public final List tags;
    public final String description;
    public final Function2 footer;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final Function1 onSwipe;
    public final Function1 onDrop;
    public final DocumentListViewModel viewModelRef;
    public final boolean enabled;
    public final ReorderState extra;

    public ItemContent(List items, ReorderableLazyGridState scope, boolean multiSelect, Set selectedKeys, String title, String subtitle, MutableState dragState,
                       HapticFeedback sortOrder, State menu, String label, Function1 icon, List tags, String description, Function2 footer,
                       Function1 onClick, Function1 onLongClick, Function1 onSwipe, Function1 onDrop, DocumentListViewModel viewModelRef,
                       boolean enabled, ReorderState extra) {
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
    public final Object invoke(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        LazyGridItemScope contentScope = (LazyGridItemScope) scopeObj;
        int index = ((Number) indexObj).intValue();
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        int i;
        if ((changed & 6) == 0) {
            // Bits 2 and 4 record whether the content scope changed: 4 when f reports a change, 2
            // otherwise.
            i = changed | (2 << (composer.changed(contentScope) ? 1 : 0));
        } else {
            i = changed;
        }
        // Bits 16 and 32 do the same for the index through d, which compares the int; with neither
        // bit set and an unchanged index the result gains 16.
        int i2 = (changed & 0x30) == 0 ? i | (16 << (composer.changed(index) ? 1 : 0)) : i;
        // 146 is 0x92, the unchanged pattern for scope, index and bit 128 with bit 1 clear; only
        // that exact pattern makes R skip the item.
        if (composer.shouldExecute((i2 & 0x93) != 146, i2 & 1)) {
            // index must be within items; the list's get decides what happens otherwise.
            DocItem item = (DocItem) items.get(index);
            String itemKey = item.id;
            // This group is closed by endReplaceGroup after ReorderableItem, so both calls must stay
            // paired.
            composer.startReplaceGroup(-802848635);
            boolean enabled = this.enabled;
            ReorderState extra = this.extra;
            Set selectedKeys = this.selectedKeys;
            String title = this.title;
            String subtitle = this.subtitle;
            boolean multiSelect = this.multiSelect;
            MutableState dragState = this.dragState;
            HapticFeedback sortOrder = this.sortOrder;
            State menu = this.menu;
            String label = this.label;
            Function1 icon = this.icon;
            List tags = this.tags;
            String description = this.description;
            Function2 footer = this.footer;
            Function1 onClick = this.onClick;
            Function1 onLongClick = this.onLongClick;
            Function1 onSwipe = this.onSwipe;
            Function1 onDrop = this.onDrop;
            DocumentListViewModel viewModelRef = this.viewModelRef;
            boolean isEnabled = enabled;

            ReorderState stateContainer = extra;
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
            Function4 content = ComposableCalls.e0(500956281, preparation, composer);
            // The item's key id identifies the entry to ReorderableItem, and (i2 & 0xe) passes the
            // content-scope change bits through unchanged beside the fixed 0x180000.
            ReorderableLazyGridKt.ReorderableItem(contentScope, scope, itemKey, null, multiSelect, null, content, composer, (i2 & 0xe) | 0x180000, 20);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
