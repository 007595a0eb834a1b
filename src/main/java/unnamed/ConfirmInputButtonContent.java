/*
 * Confirm button (kind 1) of confirmInputDialog, enabled while both fields match.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Slot lambda that draws the dialog's confirm button from the matching flag and submit action it
 * captured when it was built, so the button only sees a new matching value through a new instance.
 */
public final class ConfirmInputButtonContent implements Function2 {
    public final boolean matching;
    public final Function0 submit;
    public final byte kind;

    public ConfirmInputButtonContent(boolean matching, Function0 submit, byte kind) {
        this.matching = matching;
        this.submit = submit;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // When the low two bits of changed equal 2, the composer may skip this group and jump to
        // its end; any other value, such as 0 or 3, runs the body.
        if (c.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
            ObjectsHelperContent.confirmButton(matching, submit, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
