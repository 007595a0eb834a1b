/*
 * Continuation state for owner.process. It stores the resumed result and sets the sign bit of
 * label before re-entering process with itself.
 */
package unnamed;

public final class SuspendContinuation4 extends ContinuationBase {

    public int label;
    public final SuspendOwner owner;
    public Object result;

    public SuspendContinuation4(SuspendOwner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process((Object)null, this);
    }
}
