/*
 * Two lambdas of three captures, by kind. 3: the content of the text context-menu provider, a box
 * whose layout coordinates go to the state it holds (modifier, content, state). 13: assigns the
 * chosen tags to the selected documents and ends selecting (view model, documents, clear).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TripleCaptureLambda implements Function2<Object, Object, Object> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte kind;

    public TripleCaptureLambda(Object first, Object second, Object third, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object a, Object b) {
        if (kind == 3) {
            MutableState coordinates = (MutableState) third;
            Modifier modifier = ComposeUtils.withCallback((Modifier) first, value -> {
                coordinates.setValue(value);
                return Unit.INSTANCE;
            });
            ComposeUtilsBridgeKt.box(modifier, (Function2) second, (Composer) a, 0);
        } else {
            ((DocumentListViewModel) first).assignTags((List) second, (Collection) a, (Collection) b);
            ((Function0) third).invoke();
        }
        return Unit.INSTANCE;
    }
}
