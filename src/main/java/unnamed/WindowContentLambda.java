/*
 * Holds an entry, a modifier, a flag and packed parameters so that a later two-argument d call,
 * given a composer, runs ObjectsHelper.entryExtras with them. Only the composer comes
 * from the call; every other argument is fixed at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// The restart lambda of ObjectsHelper.entryExtras (kind 0 after its early return, kind 1 at its end)
public final class WindowContentLambda implements Function2 {
    public final byte kind;
    public final DocItem state;
    public final Modifier content;
    public final boolean force;
    public final short flags;
    public final byte level;

    public WindowContentLambda(DocItem activitySheetState, Modifier modifier, boolean force, int changed, int defaults, byte b) {
        this.kind = b;
        this.state = activitySheetState;
        this.content = modifier;
        this.force = force;
        this.flags = (short) changed;
        this.level = (byte) defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        short s = this.flags;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed Integer is unboxed but not used. The stored flags get their lowest
        // bit set before updateChangedFlags, so flags 6 become 7.
        int changed = s | 1;
        DocItem activitySheetState = this.state;
        Modifier modifier = this.content;
        boolean z = this.force;
        switch (b) {
            case 0:
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed);
                ObjectsHelper.entryExtras(activitySheetState, modifier, z, composer, updatedChanged, this.level);
                return unit;
            default:
                int otherChanged = RecomposeScopeImplKt.updateChangedFlags(changed);
                ObjectsHelper.entryExtras(activitySheetState, modifier, z, composer, otherChanged, this.level);
                return unit;
        }
    }
}
