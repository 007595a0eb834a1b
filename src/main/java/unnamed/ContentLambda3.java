/*
 * Static content lambdas of ObjectsHelper (ComposableSingletons), kinds 4, 16 and 17. No caller shows
 * their content; they compose nothing.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda3 implements Function2 {
    public final byte kind;

    public ContentLambda3(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (!c.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
