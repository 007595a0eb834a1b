/*
 * A choice row's tap: opens the row's dialog by putting its tag (21 the barcode search mode, 23 the
 * theme) in the screen's open-dialog state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetter implements Function0 {
    public final MutableState state;
    public final byte tag;

    public StateSetter(MutableState state, byte tag) {
        this.state = state;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        state.setValue((int) tag);
        return Unit.INSTANCE;
    }
}
