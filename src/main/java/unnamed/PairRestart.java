/*
 * Re-runs a two-argument ComposeUtils composable when its scope recomposes: kind 22 sortMenu,
 * kind 23 searchField.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PairRestart implements Function2<Composer, Integer, Unit> {
    public final Object first;
    public final Function1 second;
    public final byte kind;

    public PairRestart(Object first, Function1 second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // A changed value of 1 forces the call, so the composable runs its body again instead of
        // skipping.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Any kind other than 22 takes the searchField branch. first must then be a String, or the
        // cast throws ClassCastException.
        if (kind == 22) {
            ComposeUtils.sortMenu((SortOrder) first, second, composer, flags);
        } else {
            ComposeUtils.searchField((String) first, second, composer, flags);
        }
        return Unit.INSTANCE;
    }
}
