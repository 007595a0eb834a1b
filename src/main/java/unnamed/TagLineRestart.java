/*
 * Restart lambda (kind 0) of ObjectsHelper.tagLine.
 */
package unnamed;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Re-runs tagLine for the captured tags when Compose restarts this scope. The changed argument it
 * receives is never read.
 */
public final class TagLineRestart implements Function2 {
    public final List tags;
    public final byte kind;

    public TagLineRestart(List tags, byte kind) {
        this.tags = tags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The flags are rebuilt from 1 rather than taken from the caller, so every restart hands
        // tagLine the same flags.
        ObjectsHelper.tagLine(tags, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
