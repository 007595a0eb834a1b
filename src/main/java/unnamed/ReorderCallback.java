/*
 * Stores the order a drag left (onMove gets the documents' ids in their new order); nothing when no
 * document moved. onReorderDone is the selection's setter (ThumbnailGrid), which a move leaves as it is.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReorderCallback implements Function0<Object> {
    public final ReorderState reorderState;
    public final LibraryState state;
    public final Set selectedIds;
    public final Function1 onReorderDone;
    public final Function1 onMove;
    public final byte kind;

    public ReorderCallback(ReorderState reorderState, LibraryState state, Set selectedIds, Function1 onReorderDone, Function1 onMove,
            byte kind) {
        this.reorderState = reorderState;
        this.state = state;
        this.selectedIds = selectedIds;
        this.onReorderDone = onReorderDone;
        this.onMove = onMove;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        List<DocItem> items = reorderState.items.getValue();
        if (items != null) {
            List<String> ids = new ArrayList<>();
            for (DocItem document : items) {
                ids.add(document.id);
            }
            onMove.invoke(ids);
        }
        return Unit.INSTANCE;
    }
}
