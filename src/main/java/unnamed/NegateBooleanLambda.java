/*
 * A suspending two-argument function that takes a Boolean and returns its negation, where the
 * second argument is the continuation.
 */
package unnamed;

public final class NegateBooleanLambda extends TypedContinuation implements Function2 {
    public boolean value;

    public NegateBooleanLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    /**
     * A fresh instance is built for each call, so the captured value is never shared between
     * calls.
     */
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        NegateBooleanLambda negateBooleanLambda = new NegateBooleanLambda(2, (Continuation) obj2);
        negateBooleanLambda.value = booleanValue;
        return negateBooleanLambda.invokeSuspend(Unit.INSTANCE);
    }

    public final Continuation create(Continuation continuation, Object obj) {
        NegateBooleanLambda negateBooleanLambda = new NegateBooleanLambda(2, continuation);
        negateBooleanLambda.value = ((Boolean) obj).booleanValue();
        return negateBooleanLambda;
    }

    /**
     * throwOnFailure is called first, so a failed resume result propagates before any negation
     * happens.
     */
    public final Object invokeSuspend(Object obj) {
        boolean z = this.value;
        RuntimeHelpers.throwOnFailure(obj);
        return Boolean.valueOf(!z);
    }
}
