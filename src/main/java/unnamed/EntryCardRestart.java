/*
 * Restart lambda of ObjectsHelper.entryCard.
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
 * Restart lambda for ObjectsHelper.entryCard: it keeps all sixteen arguments of one call plus that
 * call's second changed word, and when the card's recompose scope is invalidated Compose invokes
 * it with a composer to run entryCard again with those same arguments, so only the card
 * recomposes.
 */
public final class EntryCardRestart implements Function2 {
    public final DocItem entry;
    public final Function2 onToggle;
    public final Function1 onAction;
    public final Function0 onClick;
    public final Function1 onOpen;
    public final Object extra;
    public final Modifier modifier;
    public final boolean selectionMode;
    public final boolean selected;
    public final boolean highlighted;
    public final boolean expanded;
    public final boolean dragging;
    public final Function0 onLongClick;
    public final boolean compact;
    public final Modifier dragModifier;
    public final Modifier handleModifier;
    /**
     * The second changed word, covering the parameters past those the first word encodes;
     * entryCard has more parameters than fit in one word, so it takes two.
     */
    public final int changed1;

    public EntryCardRestart(DocItem entry, Function2 onToggle, Function1 onAction, Function0 onClick, Function1 onOpen, Object extra, Modifier modifier,
               boolean selectionMode, boolean selected, boolean highlighted, boolean expanded, boolean dragging, Function0 onLongClick,
               boolean compact, Modifier dragModifier, Modifier handleModifier, int changed1) {
        this.entry = entry;
        this.onToggle = onToggle;
        this.onAction = onAction;
        this.onClick = onClick;
        this.onOpen = onOpen;
        this.extra = extra;
        this.modifier = modifier;
        this.selectionMode = selectionMode;
        this.selected = selected;
        this.highlighted = highlighted;
        this.expanded = expanded;
        this.dragging = dragging;
        this.onLongClick = onLongClick;
        this.compact = compact;
        this.dragModifier = dragModifier;
        this.handleModifier = handleModifier;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The first changed word is rebuilt from the literal 1, the force bit alone, so no first
        // word needs storing; the second is rebuilt from changed1 through updateChangedFlags,
        // which re-encodes the flags kept from the earlier call before they are passed again.
        ObjectsHelper.entryCard(entry, onToggle, onAction, onClick, onOpen, extra, modifier, selectionMode, selected, highlighted, expanded,
                dragging, onLongClick, compact, dragModifier, handleModifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1), RecomposeScopeImplKt.updateChangedFlags(changed1));
        // Function2 needs an Object result, so Unit is returned.
        return Unit.INSTANCE;
    }
}
