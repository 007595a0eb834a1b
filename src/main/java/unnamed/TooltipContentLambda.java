/*
 * Lambdas over two values: kind 3 a tooltip's popup content (the tooltip in a live region named by
 * the description), kind 8 the restart lambda of thumbnailImage, kind 21 that of tagChips.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Two untyped captures whose meaning depends on kind; each branch casts them, so a kind paired
 * with the wrong captures fails with ClassCastException.
 */
public final class TooltipContentLambda implements Function2 {
    public final Object first;
    public final Object second;
    public final byte kind;

    public TooltipContentLambda(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        switch (kind) {
            case 3:
                // With changed = 2, the low bits say nothing changed and the force bit is clear,
                // so the composer may skip. Any other low pair, such as 0 or 3, passes true and
                // the content runs.
                if (c.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
                    // The 0 flags word makes tooltipContent compare its own parameters.
                    ObjectsHelperContent.tooltipContent((String) first, (Function2) second, c, 0);
                } else {
                    // Skipping keeps the output of the last run in place of this group.
                    c.skipToGroupEnd();
                }
                break;
            case 8:
                // The changed argument is ignored here; only the force bit is passed on.
                ObjectsHelper.thumbnailImage((ThumbnailPage) first, (String) second, c, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                // Every kind other than 3 and 8 lands here, not only 21.
                ObjectsHelper.tagChips((List) first, (Modifier) second, c, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
