/*
 * Opens (kind 15) or closes (kind 16) a menu held in a boolean state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CardMenuToggle implements Function0 {
    public final MutableState state;
    public final byte kind;

    public CardMenuToggle(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.setValue(kind == 15);
        return Unit.INSTANCE;
    }
}
