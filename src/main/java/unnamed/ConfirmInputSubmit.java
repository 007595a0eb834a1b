/*
 * The submit action (kind 0) of confirmInputDialog: while both fields match it hands the password
 * to onSubmit.
 */
package unnamed;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConfirmInputSubmit implements Function0 {
    public final byte kind;
    public final Function1 onSubmit;
    public final State input;
    public final boolean matching;

    public ConfirmInputSubmit(byte kind, Function1 onSubmit, State input, boolean matching) {
        this.kind = kind;
        this.onSubmit = onSubmit;
        this.input = input;
        this.matching = matching;
    }

    @Override
    public Object invoke() {
        if (matching) {
            onSubmit.invoke(input.getValue());
        }
        return Unit.INSTANCE;
    }
}
