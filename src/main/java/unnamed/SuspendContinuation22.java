/*
 * Continuation that saves the resumed result, marks label and re-enters suspendFunction with
 * itself, then returns what that call returns.
 */
package unnamed;

public final class SuspendContinuation22 extends ContinuationBase {
    public final SuspendFunction22 suspendFunction;
    public Object result;
    public int label;

    public SuspendContinuation22(SuspendFunction22 function, ContinuationBase completion) {
        super(completion);
        this.suspendFunction = function;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and leaves its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;

        // The value returned by invoke is passed on; COROUTINE_SUSPENDED only when it suspended again.
        return this.suspendFunction.invoke(null, this);
    }
}
