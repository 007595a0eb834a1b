/*
 * Two lambdas over one capture, by kind: 17 the tag filter button's icon, badged with the number
 * of chosen tags (the chosen tags); 19 a lazy item's content type for any index (the type).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WrapLambda implements Function1<Object, Object>, Function2<Object, Object, Object> {
    public final Object value;
    public final byte kind;

    public WrapLambda(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        return value;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (c.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
            DocumentListGlueKt.filterIcon((Set) value, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
