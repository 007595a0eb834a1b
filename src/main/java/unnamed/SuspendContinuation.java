/*
 * Holds resume state for a suspending owner.process call. Resuming stores the result, sets the
 * sign bit of label while keeping its lower bits, and passes this continuation back into process.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public final SuspendOwner owner;
    public Object result;
    public int label;

    public SuspendContinuation(final SuspendOwner owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.process(null, this);
    }
}
