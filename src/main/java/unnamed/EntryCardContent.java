/*
 * Content of entryCard: the card's row with its drag handle and the entry's content.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Column content lambda for an entry card: it stores the card's values from construction and, each
 * time Compose invokes it inside the card's column, draws the row through
 * ObjectsHelperContent.entryCardRow with eight of them, unless the changed bits let the composer
 * skip.
 */
public final class EntryCardContent implements Function3 {
    public final boolean compact;
    public final DocItem entry;
    public final Function2 onToggle;
    public final Function1 onAction;
    public final Modifier handleModifier;
    public final Function1 onOpen;
    public final Object extra;
    public final boolean selectionMode;
    public final boolean selected;
    public final boolean expanded;

    /**
     * Every field is final, so a card whose values change needs a new instance rather than an
     * update to this one.
     */
    public EntryCardContent(boolean compact, DocItem entry, Function2 onToggle, Function1 onAction, Modifier handleModifier, Function1 onOpen, Object extra,
               boolean selectionMode, boolean selected, boolean expanded) {
        this.compact = compact;
        this.entry = entry;
        this.onToggle = onToggle;
        this.onAction = onAction;
        this.handleModifier = handleModifier;
        this.onOpen = onOpen;
        this.extra = extra;
        this.selectionMode = selectionMode;
        this.selected = selected;
        this.expanded = expanded;
    }

    @Override
    public Object invoke(Object columnScope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        // The changed word is masked with 17, bits 0 and 4; only a result of 16 lets the composer
        // skip, and bit 0 is handed over as the force flag.
        if (c.shouldExecute((((Integer) changed) & 17) != 16, ((Integer) changed) & 1)) {
            ObjectsHelperContent.entryCardRow(compact, entry, onAction, handleModifier, extra, selectionMode, selected, expanded, c, 0);
        } else {
            // Skipping keeps the row's earlier output in its group.
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
