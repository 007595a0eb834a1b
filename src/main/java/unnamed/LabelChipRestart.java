/*
 * Restart lambda of ObjectsHelper.labelChip.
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
 * Holds every argument of ObjectsHelper.labelChip so the runtime can call it again with the same
 * values after invalidation, without going back through the caller.
 */
public final class LabelChipRestart implements Function2 {
    public final String text;
    public final Integer icon;
    public final Modifier modifier;
    public final long containerColor;
    public final long contentColor;
    public final float maxWidth;
    /**
     * The per-argument change bits the first call received; defaults is the separate mask of
     * parameters that took their default value.
     */
    public final int changed;
    public final int defaults;

    public LabelChipRestart(String text, Integer icon, Modifier modifier, long containerColor, long contentColor, float maxWidth, int changed, int defaults) {
        this.text = text;
        this.icon = icon;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.maxWidth = maxWidth;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // defaults passes through unchanged, so any parameter left to its default stays defaulted
        // on the rerun. changed | 1 adds the force bit, and changedArg is ignored.
        ObjectsHelper.labelChip(text, icon, modifier, containerColor, contentColor, maxWidth, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
