/*
 * The document list's whole-list actions, by kind: 24 selects every shown document (the state and
 * the selected ids), 28 deletes the given documents (the view model and the documents).
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionLambda implements Function0<Object> {
    public final Object first;
    public final Object second;
    public final byte kind;

    public SelectionLambda(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 24) {
            List<String> ids = new ArrayList<>();
            if (first != null) {
                for (DocItem document : ((LibraryState) first).documents) {
                    ids.add(document.id);
                }
            }
            ((MutableState) second).setValue(ids);
        } else {
            ((DocumentListViewModel) first).delete((List) second);
        }
        return Unit.INSTANCE;
    }
}
