/*
 * Composable content for an item's option controls: it captures the item, callbacks and four
 * flags, then renders them through the shared helper each time the composer invokes it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// The restart lambda of ObjectsHelper.entryCardContent
public final class ItemOptionsContent implements Function2 {
    public final Function1 onAction;
    public final Object repository;
    public final boolean enabled;
    public final boolean checked;
    public final boolean expanded;
    public final boolean highlighted;
    public final DocItem item;

    public ItemOptionsContent(DocItem item, Function1 onAction, Object repository, boolean enabled, boolean checked, boolean expanded, boolean highlighted) {
        this.item = item;
        this.onAction = onAction;
        this.repository = repository;
        this.enabled = enabled;
        this.checked = checked;
        this.expanded = expanded;
        this.highlighted = highlighted;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // The incoming changed mask is ignored. A fixed constant is passed through updateChanged
        // instead, and the call always returns VoidResult.
        ObjectsHelper.entryCardContent(this.item, this.onAction, this.repository, this.enabled, this.checked, this.expanded, this.highlighted, composer, RecomposeScopeImplKt.updateChangedFlags(12587079));
        return Unit.INSTANCE;
    }
}
