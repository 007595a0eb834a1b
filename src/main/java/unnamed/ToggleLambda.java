/*
 * Opens (kinds 0, 1, 3) or closes (kinds 2, 4) a menu whose expanded state it holds.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleLambda implements Function0<Object> {
    public final MutableState expanded;
    public final byte kind;

    public ToggleLambda(Object expanded, byte kind) {
        this.expanded = (MutableState) expanded;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        expanded.setValue(kind == 2 || kind == 4 ? Boolean.FALSE : Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
