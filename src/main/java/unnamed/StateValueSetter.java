/*
 * A text field's change (kinds 2 and 3, the second and first field of the two-field password
 * dialog, ComposableLambda4 kind 0; kind 9, ChipContent's field): the new value goes into the
 * field's state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateValueSetter implements Function1 {
    public final Object target;
    public final byte kind;

    public StateValueSetter(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        ((MutableState) target).setValue(value);
        return Unit.INSTANCE;
    }
}
