/*
 * Small state callbacks of ComposeUtils, picked by kind: 0 reads the state; 18, 19, 20 and 21
 * close what the state holds (set it to null); 22 builds the search state's first value from the
 * view model's (a MutableState); 29 and 6 close a menu (false), 5 opens or closes it.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateLambda implements Function0<Object> {
    public final State state;
    public final byte kind;

    public StateLambda(State state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return state.getValue();
            case 22:
                return StateFactory.mutableStateOf(state.getValue());
            case 5:
                ((MutableState) state).setValue(!((Boolean) state.getValue()));
                return Unit.INSTANCE;
            case 6:
            case 29:
                ((MutableState) state).setValue(false);
                return Unit.INSTANCE;
            default:
                ((MutableState) state).setValue(null);
                return Unit.INSTANCE;
        }
    }
}
