/*
 * Initial values and no-op actions, the kind picks one: 2 a random key (rememberSaveable of the
 * result launcher), 20 and 21 an action that does nothing (labeledTextField's default keyboard
 * action, messageDialog's dismiss), 27 a state holding no selection yet (selectionDialog).
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultValueLambda implements Function0 {
    public final byte kind;

    public DefaultValueLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 2:
                return UUID.randomUUID().toString();
            case 27:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            default:
                return Unit.INSTANCE;
        }
    }
}
