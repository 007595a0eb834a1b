/* A reference to a one-argument method of the view model: kind 1 is onPasswordEntered. */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FunctionRef extends FunctionReferenceImpl implements Function1 {
    public final byte kind;

    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        ((PreviewViewModel) receiver).onPasswordEntered((String) argument);
        return Unit.INSTANCE;
    }
}
