/*
 * Lambdas over four values: kind 1 the restart lambda of promptDialog, kind 3 the confirm button
 * of selectionDialog (hands on the selection, then dismisses), kind 5 the restart lambda of
 * cachedImage.
 */
package unnamed;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Four captured values are kept untyped. kind picks the call and the casts, so the values must
 * match that kind's parameter types.
 */
public final class PromptSelectionImageLambda implements Function2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final byte kind;

    public PromptSelectionImageLambda(Object a, Object b, Object c, Object d, byte kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        switch (kind) {
            case 1:
                // A restart lambda ignores its changed argument and passes updateChangedFlags(1),
                // which forces promptDialog to run its body again.
                ObjectsHelper.promptDialog((PromptState) a, (Function1) b, (Function1) c, (Function0) d, composer1, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 3:
                // The low two bits equal to 2 mean no argument changed, so the composer may skip.
                // With changed = 0 the button always runs. Bit 1 forces a run.
                if (composer1.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
                    ObjectsHelperContent.selectionConfirmButton((BarcodeScan) a, (List) b, (Function1) c, (Function0) d, composer1, 0);
                } else {
                    // Skipping keeps what the group emitted last time.
                    composer1.skipToGroupEnd();
                }
                break;
            // Every kind other than 1 and 3 lands here, and kind 5 is the cachedImage restart.
            default:
                ObjectsHelper.cachedImage((String) a, (Function2) b, (Function1) c, (androidx.compose.ui.Modifier) d, composer1, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
