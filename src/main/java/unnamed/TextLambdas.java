/*
 * Lambdas over one text: kinds 0, 1 and 2 show it (supporting text, label, message), kind 3 is
 * the restart lambda of messageDialog, kind 13 that of descriptionText.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Kinds 3 and 13 re-run a composable with the captured text when its scope restarts. Every other
 * kind draws the text as plain text inside a skippable group.
 */
public final class TextLambdas implements Function2 {
    public final String text;
    public final byte kind;

    public TextLambdas(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        switch (kind) {
            case 3:
                // Restarts ignore the incoming changed value and rebuild the flags from 1.
                ObjectsHelper.messageDialog(text, c, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 13:
                ObjectsHelper.descriptionText(text, c, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                // Tracing the mask: changed = 2 gives 2 with bit 0 clear, so the composer may
                // skip. Changed = 0 or 3 makes the first argument true, and the text is drawn.
                if (c.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
                    ObjectsHelperContent.plainText(text, c, 0);
                } else {
                    c.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
