/*
 * The reminder dialog's confirm (kind 3, ComposableLambda4 kind 2): hands the chosen reminder to
 * onSelectionChange, which stores it, and closes the dialog. The long state it also captures (the
 * dialog's today, as an epoch day) is only read by the dialog.
 */
package unnamed;

import androidx.compose.runtime.MutableLongState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReminderConfirmClick implements Function0 {
    public final ReminderTime selected;
    public final Function0 close;
    public final Function1 onSelectionChange;
    public final MutableLongState today;
    public final byte kind;

    public ReminderConfirmClick(ReminderTime selected, Function0 close, Function1 onSelectionChange, MutableLongState today, byte kind) {
        this.selected = selected;
        this.close = close;
        this.onSelectionChange = onSelectionChange;
        this.today = today;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        onSelectionChange.invoke(selected);
        close.invoke();
        return Unit.INSTANCE;
    }
}
