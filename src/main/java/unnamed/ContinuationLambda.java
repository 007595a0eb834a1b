/*
 * Wraps a ValueSupplier as a two-argument suspend lambda. invoke builds a fresh instance bound to
 * the given continuation and runs its body at once, which runs the supplier a single time and
 * returns Unit. Kind only selects between two identical branches and is kept as 0, with any other
 * value becoming 1.
 */
package unnamed;

public final class ContinuationLambda extends TypedContinuation implements Function2 {
    public final byte kind;
    public final ValueSupplier supplier;

    public ContinuationLambda(ValueSupplier supplier, Continuation completion, byte type) {
        super(2, completion);
        this.kind = type;
        this.supplier = supplier;
    }

    @Override
    public final Continuation create(Continuation completion, Object object) {
        ContinuationLambda continuationLambda = null;
        switch (this.kind) {
            case 0:
                continuationLambda = new ContinuationLambda(this.supplier, completion, (byte)0);
                break;
            default:
                continuationLambda = new ContinuationLambda(this.supplier, completion, (byte)1);
                break;
        }

        return continuationLambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object resultVal = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Rethrows if result carries a failure, so the supplier runs only on success.
                Intrinsics.throwOnFailure(result);
                this.supplier.run();
                break;
            default:
                Intrinsics.throwOnFailure(result);
                this.supplier.run();
                break;
        }

        return resultVal;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        Object result = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // value1 is cast to CoroutineScope2, so a non-scope first argument throws
                // ClassCastException. Unit is passed as the resume value.
                ContinuationLambda continuationLambda3 = (ContinuationLambda) this.create((Continuation)value2, (CoroutineScope2) value1);
                continuationLambda3.invokeSuspend(result);
                break;
            default:
                ContinuationLambda continuationLambda2 = (ContinuationLambda) this.create(
                    (Continuation)value2, (CoroutineScope2)value1);
                continuationLambda2.invokeSuspend(result);
                break;
        }

        return result;
    }
}
