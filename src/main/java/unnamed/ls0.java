/*
 * Restart lambda of ObjectsHelper.entryExtras (kind 0 after its early return, kind 1 at its end).
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ls0 implements Function2 {
    public final DocItem entry;
    public final Modifier modifier;
    public final boolean flowLayout;
    public final int changed;
    public final int defaults;
    public final byte kind;

    public ls0(DocItem entry, Modifier modifier, boolean flowLayout, int changed, int defaults, byte kind) {
        this.entry = entry;
        this.modifier = modifier;
        this.flowLayout = flowLayout;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ObjectsHelper.entryExtras(entry, modifier, flowLayout, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
