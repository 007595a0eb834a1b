/*
 * Text content (kind 0) of confirmInputDialog: its two password fields.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ro implements Function2 {
    public final byte kind;
    public final FocusRequester focusRequester;
    public final Function0 submit;
    public final State firstInput;
    public final State secondInput;
    public final boolean mismatch;

    public ro(byte kind, FocusRequester focusRequester, Function0 submit, State firstInput, State secondInput, boolean mismatch) {
        this.kind = kind;
        this.focusRequester = focusRequester;
        this.submit = submit;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.mismatch = mismatch;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (c.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
            ObjectsHelperContent.confirmInputFields(focusRequester, submit, (MutableState) firstInput, (MutableState) secondInput, mismatch, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
