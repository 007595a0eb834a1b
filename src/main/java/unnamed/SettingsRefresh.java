/*
 * Zero-argument callback on a boolean state. Kind 3 (the widget configuration screen, on ON_STOP)
 * clears the state, so leaving the screen asks for the unlock again while the app is locked.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsRefresh implements Function0<Unit> {
    public final MutableState state;
    public final byte kind;

    public SettingsRefresh(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
