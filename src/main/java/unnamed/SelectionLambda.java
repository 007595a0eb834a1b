/*
 * Selection callbacks, by kind. 1 (DocumentScreen): a document picked in the list opens beside it
 * or over it: a detail shown before is replaced, and the document becomes the selected and pending
 * one (the back stack, pending, selectedKey, whether a detail is shown). 24 (ComposeUtils) selects
 * every shown document (the state and the selected ids); 28 deletes the given documents (the view
 * model and the documents).
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionLambda implements Function0<Object>, Function1<Object, Object> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean detailShown;
    public final byte kind;

    public SelectionLambda(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.third = null;
        this.detailShown = false;
        this.kind = kind;
    }

    public SelectionLambda(byte kind, Object backStack, Object pending, Object selectedKey, boolean detailShown) {
        this.first = backStack;
        this.second = pending;
        this.third = selectedKey;
        this.detailShown = detailShown;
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

    @Override
    public Object invoke(Object id) {
        List backStack = (List) first;
        if (detailShown) {
            while (backStack.size() > 1) {
                backStack.remove(backStack.size() - 1);
            }
        }
        ((MutableState) third).setValue(id);
        ((MutableState) second).setValue(id);
        backStack.add(new DetailRoute((String) id));
        return Unit.INSTANCE;
    }
}
