/*
 * Content (kind 7) of entryExtras' flow row: composes the extras content it wraps.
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
 * Flow-row content lambda that forwards to the Function2 it wraps: when invoked with the row's
 * scope it runs that content on the same composer with a changed word of 0, unless the changed
 * bits let Compose skip.
 */
public final class EntryExtrasFlowContent implements Function3 {
    public final Function2 content;
    public final byte kind;

    public EntryExtrasFlowContent(Function2 content, byte kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        // Mask 17 checks bits 0 and 4; 16 skips, and bit 0 forces a run.
        if (c.shouldExecute((((Integer) changed) & 17) != 16, ((Integer) changed) & 1)) {
            content.invoke(c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
