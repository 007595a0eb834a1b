/*
 * Restart lambda of ObjectsHelper.labeledTextField.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds the arguments of ObjectsHelper.labeledTextField so the runtime can rerun it after
 * invalidation. Unlike the other restart lambdas, it keeps no changed mask.
 */
public final class LabeledTextFieldRestart implements Function2 {
    public final String text;
    public final Function1 onTextChange;
    public final String label;
    public final int imeAction;
    public final Modifier modifier;
    public final String error;
    public final Function0 action;
    /**
     * The mask of parameters left to their defaults, passed back unchanged so those parameters
     * stay defaulted when the field is recomposed.
     */
    public final int defaults;

    public LabeledTextFieldRestart(String text, Function1 onTextChange, String label, int imeAction, Modifier modifier, String error, Function0 action, int defaults) {
        this.text = text;
        this.onTextChange = onTextChange;
        this.label = label;
        this.imeAction = imeAction;
        this.modifier = modifier;
        this.error = error;
        this.action = action;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // The change flags are built from 1 alone, so only the force bit is set and no argument
        // carries a saved changed or unchanged state. labeledTextField has to compare every
        // argument itself.
        ObjectsHelper.labeledTextField(text, onTextChange, label, imeAction, modifier, error, action, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1), defaults);
        return Unit.INSTANCE;
    }
}
