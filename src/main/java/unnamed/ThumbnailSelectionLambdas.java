/*
 * Lambdas of the selection dialog: kind 0 its body (the thumbnails and their selection), kind 4
 * the restart lambda of thumbnailGrid.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Kind 0 is a skippable content lambda, and every other kind acts as thumbnailGrid's restart
 * lambda. The type of third follows the kind: a MutableState for kind 0, a Function1 otherwise. A
 * mismatched kind fails the cast.
 */
public final class ThumbnailSelectionLambdas implements Function2 {
    public final BarcodeScan result;
    public final List selection;
    public final Object third;
    public final byte kind;

    public ThumbnailSelectionLambdas(BarcodeScan result, List selection, Object third, byte kind) {
        this.result = result;
        this.selection = selection;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (kind == 0) {
            // Tracing the mask: changed = 2 gives 2 with bit 0 clear, so the selection content may
            // be skipped. Changed = 3 runs it.
            if (c.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
                ObjectsHelperContent.selectionContent(result, selection, (MutableState) third, c, 0);
            } else {
                c.skipToGroupEnd();
            }
        } else {
            // The restart ignores the incoming changed value and rebuilds the flags from 1.
            ObjectsHelper.thumbnailGrid(result, selection, (Function1) third, c, RecomposeScopeImplKt.updateChangedFlags(1));
        }
        return Unit.INSTANCE;
    }
}
