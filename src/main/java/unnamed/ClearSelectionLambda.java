/*
 * Ends selecting: no document selected, no bulk action open.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * The constructor casts both Object arguments to MutableState, so anything else fails with
 * ClassCastException when the lambda is built, not when it runs.
 */
public final class ClearSelectionLambda implements Function0<Object> {
    public final MutableState selectedIds;
    public final MutableState bulkAction;
    public final byte kind;

    public ClearSelectionLambda(Object selectedIds, Object bulkAction, byte kind) {
        this.selectedIds = (MutableState) selectedIds;
        this.bulkAction = (MutableState) bulkAction;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The selection becomes an empty list while the bulk action becomes null; the two writes
        // run back to back in the same call.
        selectedIds.setValue(CollectionsKt.emptyList());
        bulkAction.setValue(null);
        return Unit.INSTANCE;
    }
}
