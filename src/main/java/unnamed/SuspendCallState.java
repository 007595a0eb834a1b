/*
 * On resume, records the result, sets the sign bit of label, then re-enters owner.invokeSuspend
 * with null and this state object.
 */
package unnamed;

public final class SuspendCallState extends BaseContinuation {
    public Object result;
    public int label;
    public final ResumableWrapper owner;

    public SuspendCallState(ResumableWrapper owner, ContinuationHandle continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invokeSuspend(null, this);
    }
}
