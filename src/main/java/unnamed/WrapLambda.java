/*
 * Two lambdas over one capture, by kind (getArity tells Kotlin which): 17 the tag filter button's icon, badged with the number
 * of chosen tags (the chosen tags); 19 a lazy item's content type for any index (the type).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;

public final class WrapLambda implements Function1<Object, Object>, Function2<Object, Object, Object>, FunctionBase<Object> {
    public final Object value;
    public final byte kind;

    public WrapLambda(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    /** Kotlin's casts to a function type ask this, as of R8's merged lambdas: kind 17 takes two arguments. */
    @Override
    public int getArity() {
        return kind == 17 ? 2 : 1;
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
