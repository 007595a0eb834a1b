/*
 * Restart lambda of ObjectsHelper.entryCardContent.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ms0 implements Function2 {
    public final DocItem entry;
    public final Function1 onAction;
    public final Object extra;
    public final boolean selectionMode;
    public final boolean selected;
    public final boolean highlighted;
    public final boolean expanded;

    public ms0(DocItem entry, Function1 onAction, Object extra, boolean selectionMode, boolean selected, boolean highlighted, boolean expanded) {
        this.entry = entry;
        this.onAction = onAction;
        this.extra = extra;
        this.selectionMode = selectionMode;
        this.selected = selected;
        this.highlighted = highlighted;
        this.expanded = expanded;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ObjectsHelper.entryCardContent(entry, onAction, extra, selectionMode, selected, highlighted, expanded, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
