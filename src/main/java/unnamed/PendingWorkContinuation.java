/*
 * Resumption step for PendingWork.await: it records the incoming result and calls await again with
 * itself as the continuation.
 */
package unnamed;

public final class PendingWorkContinuation extends ResumableStep {
    public final PendingWork owner;
    public Object result;
    public int label;

    public PendingWorkContinuation(PendingWork owner, Resumable completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object runStep(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering await.
        this.label |= Integer.MIN_VALUE;
        return this.owner.await(null, this);
    }
}
