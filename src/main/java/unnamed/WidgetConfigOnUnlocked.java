/*
 * Zero-argument callback on a boolean state. Kind 4 (the widget configuration's lock screen,
 * once the user has unlocked) sets the state, so the document list shows at once.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WidgetConfigOnUnlocked implements Function0<Unit> {
    public final MutableState state;
    public final byte kind;

    public WidgetConfigOnUnlocked(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
