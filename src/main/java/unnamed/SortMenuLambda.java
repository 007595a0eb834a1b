/*
 * The sort menu's entries, one per sort order (kind 1).
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * A dropdown menu's content lambda, taking the column scope, the composer and the changed flags,
 * that draws the sort menu's entries for the current sort order.
 */
public final class SortMenuLambda implements Function3<ColumnScope, Composer, Integer, Unit> {
    public final SortOrder sortOrder;
    public final MutableState expanded;
    public final Function1 onSortSelected;
    public final byte kind;

    /**
     * expanded arrives as Object and is cast here, so a value that is not a MutableState fails
     * when the lambda is built, not when it draws.
     */
    public SortMenuLambda(SortOrder sortOrder, Object expanded, Function1 onSortSelected, byte kind) {
        this.sortOrder = sortOrder;
        this.expanded = (MutableState) expanded;
        this.onSortSelected = onSortSelected;
        this.kind = kind;
    }

    @Override
    public Unit invoke(ColumnScope scope, Composer composer, Integer changed) {
        // The scope, kind and changed flags go unused; sortMenuContent gets 0 for changed, so it
        // compares its arguments itself.
        DocumentListGlueKt.sortMenuContent(sortOrder, expanded, onSortSelected, composer, 0);
        return Unit.INSTANCE;
    }
}
