/*
 * Resumes a suspended call on ActionHandler. invokeSuspend stores the result, sets the sign bit of
 * label, and re-enters owner.collect with null and this continuation.
 */
package unnamed;

public final class SuspendRestartContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final ActionHandler owner;
    public Object extra;
    public SuspendRestartContinuation(ActionHandler owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label = Integer.MIN_VALUE | label;
        return this.owner.collect(null, this);
    }
}
