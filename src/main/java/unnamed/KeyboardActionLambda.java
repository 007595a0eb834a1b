/*
 * The keyboard action of labeledTextField (kind 3) and ChipContent (kind 4): runs its action
 * whatever the action scope.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class KeyboardActionLambda implements Function1 {
    public final Function0 action;
    public final byte kind;

    public KeyboardActionLambda(Function0 action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        action.invoke();
        return Unit.INSTANCE;
    }
}
