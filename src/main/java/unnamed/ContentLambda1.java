/*
 * Static content lambdas of ObjectsHelper's dialogs (ComposableSingletons), the kind picks the
 * body: 16 the title of the two-field password dialog, 17 the confirm slot of the message dialog,
 * which has no button. Kinds 12, 13 and 22 have no caller that shows their content; they compose
 * nothing.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda1 implements Function2 {
    public final byte kind;

    public ContentLambda1(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (c.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
            if (kind == 16) {
                ObjectsHelperContent.setPasswordTitle(c, 0);
            }
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
