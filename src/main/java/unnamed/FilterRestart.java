/*
 * Re-runs ComposeUtils.tagFilterMenu with the same arguments when its scope recomposes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda holding the three arguments of one ComposeUtils.tagFilterMenu call; Compose
 * invokes it when that call's scope is invalidated, so the menu is composed again without its
 * parent.
 */
public final class FilterRestart implements Function2<Composer, Integer, Unit> {
    public final List tags;
    public final Set selectedTags;
    public final Function1 onTagToggle;
    public final byte kind;

    public FilterRestart(List tags, Set selectedTags, Function1 onTagToggle, byte kind) {
        this.tags = tags;
        this.selectedTags = selectedTags;
        this.onTagToggle = onTagToggle;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The original changed word is not stored; passing 1 sets only the force bit, so the rerun
        // executes instead of skipping.
        ComposeUtils.tagFilterMenu(tags, selectedTags, onTagToggle, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
