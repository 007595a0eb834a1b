/*
 * Restart lambda (kind 0) of ObjectsHelper.dateChip.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda that holds the date dateChip was drawn with, as the long that dateChip takes.
 */
public final class DateChipRestart implements Function2 {
    public final long date;
    public final byte kind;

    public DateChipRestart(long date, byte kind) {
        this.date = date;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Only the force bit 1 goes through updateChangedFlags, so the re-run carries no change
        // information about date from the earlier call.
        ObjectsHelper.dateChip(date, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
