/*
 * hiltViewModel's creation callback as the creation extras hold it: the screen's callback,
 * handed the assisted factory (kind 4).
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.functions.Function1;

public final class InitializerLambda implements Function1<Object, ViewModel> {
    public final Function1 initializer;
    public final byte kind;

    public InitializerLambda(Function1 initializer, byte kind) {
        this.initializer = initializer;
        this.kind = kind;
    }

    @Override
    public ViewModel invoke(Object factory) {
        return (ViewModel) initializer.invoke(factory);
    }
}
