/*
 * Continuation that saves the resumed result, marks label and re-enters suspendFunction with
 * itself, passing on whatever that call returns.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationBase {
    public final SuspendFunction3 suspendFunction;
    public Object result;
    public int label;

    public SuspendContinuation3(SuspendFunction3 function, ContinuationBase completion) {
        super(completion);
        this.suspendFunction = function;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORs in the sign bit and leaves the lower bits of label unchanged. The re-entered
        // function reads label and result from this object.
        this.label |= Integer.MIN_VALUE;

        return this.suspendFunction.invoke(null, this);
    }
}
