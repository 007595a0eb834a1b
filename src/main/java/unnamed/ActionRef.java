/* A reference to a method of the view model taking nothing: kind 3 is onPasswordDialogDismissed. */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ActionRef extends FunctionReferenceImpl implements Function0 {
    public final byte kind;

    public ActionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ((PreviewViewModel) receiver).onPasswordDialogDismissed();
        return Unit.INSTANCE;
    }
}
