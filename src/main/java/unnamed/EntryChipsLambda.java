/*
 * Lambdas over one value: kind 14 the restart lambda of timeChip, kind 15 the content of
 * entryExtras (the entry's reminder and archive date chips).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class EntryChipsLambda implements Function2 {
    public final Object value;
    public final byte kind;

    public EntryChipsLambda(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (kind == 14) {
            ObjectsHelper.timeChip((ReminderTime) value, c, RecomposeScopeImplKt.updateChangedFlags(1));
        } else {
            ObjectsHelperContent.entryExtrasContent((DocItem) value, c, 0);
        }
        return Unit.INSTANCE;
    }
}
