/*
 * The lock timeout row of the app lock group (MultiActionLambda kind 6): the timeout's current
 * value; a tap opens its dialog (dialogState).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RowContent implements Function2 {
    public final CertificateState state;
    public final MutableState dialogState;
    public final byte kind;

    public RowContent(CertificateState state, MutableState dialogState, byte kind) {
        this.state = state;
        this.dialogState = dialogState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (c.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
            SettingsScreensKt.lockTimeoutRow(state, dialogState, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
