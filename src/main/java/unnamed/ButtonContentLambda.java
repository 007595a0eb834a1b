/*
 * A button's content in its content colour and padding (kind 0).
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ButtonContentLambda implements Function2<Composer, Integer, Unit> {
    public final Object contentColor;
    public final PaddingValues padding;
    public final Function3 content;
    public final byte kind;

    public ButtonContentLambda(Object contentColor, PaddingValues padding, Function3 content, byte kind) {
        this.contentColor = contentColor;
        this.padding = padding;
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // The low two bits of changed equal 2 when the caller found nothing changed. shouldExecute
        // then lets the composer skip unless bit 0 forces a run. For example, changed 2 may skip,
        // while changed 0 or 3 runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Passing 0 as changed leaves buttonContent to compare the colour, padding and content
            // itself.
            ComposeUtilsBridgeKt.buttonContent(contentColor, padding, content, composer, 0);
        } else {
            // Skipping keeps what the group drew last time.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
