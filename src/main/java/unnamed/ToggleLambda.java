/*
 * Opens (kinds 0, 1, 3) or closes (kinds 2, 4) a menu whose expanded state it holds; kind 26 gives a
 * row's semantics the toggle state it holds.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.state.ToggleableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionBase;

public final class ToggleLambda implements Function0<Object>, Function1<Object, Object>, FunctionBase<Object> {
    public final Object expanded;
    public final byte kind;

    public ToggleLambda(Object expanded, byte kind) {
        this.expanded = expanded;
        this.kind = kind;
    }

    // Kotlin's function casts take kind 26 as the one-argument function it is
    @Override
    public int getArity() {
        return kind == 26 ? 1 : 0;
    }

    @Override
    public Object invoke() {
        ((MutableState) expanded).setValue(kind == 2 || kind == 4 ? Boolean.FALSE : Boolean.TRUE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object semantics) {
        SemanticsPropertiesKt.setToggleableState((SemanticsPropertyReceiver) semantics, (ToggleableState) expanded);
        return Unit.INSTANCE;
    }
}
