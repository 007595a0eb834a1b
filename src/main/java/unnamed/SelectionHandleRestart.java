/*
 * Restart lambda of ObjectsHelper.u, the selection handle.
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

/**
 * Re-runs ObjectsHelper.u when Compose restarts its scope, passing back the nine arguments saved
 * from the last composition. The changedArg given to invoke is ignored.
 */
public final class SelectionHandleRestart implements Function2 {
    public final HandleOffsetProvider offsetProvider;
    public final boolean isStartHandle;
    public final int direction;
    public final boolean handlesCrossed;
    public final long minTouchTargetSize;
    /**
     * Passed to u as a float, next to minTouchTargetSize as a packed long.
     */
    public final float lineHeight;
    public final Modifier modifier;
    public final int changed;
    /**
     * Passed back unchanged, unlike changed, which gets its lowest bit set.
     */
    public final int defaults;

    public SelectionHandleRestart(HandleOffsetProvider offsetProvider, boolean isStartHandle, int direction, boolean handlesCrossed, long minTouchTargetSize, float lineHeight,
              Modifier modifier, int changed, int defaults) {
        this.offsetProvider = offsetProvider;
        this.isStartHandle = isStartHandle;
        this.direction = direction;
        this.handlesCrossed = handlesCrossed;
        this.minTouchTargetSize = minTouchTargetSize;
        this.lineHeight = lineHeight;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The arguments keep the constructor's order, with the composer inserted before the two
        // flag words. Only changed goes through updateChangedFlags.
        ObjectsHelper.u(offsetProvider, isStartHandle, direction, handlesCrossed, minTouchTargetSize, lineHeight, modifier, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
