/*
 * Keeps the label and locals of a suspended Producers.produce call. Resuming stores the result,
 * sets the label's top bit and calls produce again with this state.
 */
package unnamed;

public final class InvokeSuspendState extends ContinuationBase {
    public int label;
    public long offset;
    public ThumbnailRequest sink;
    public ThumbnailScope scope;
    public ThumbnailContext context;
    public Object result;

    public InvokeSuspendState(Completion completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes; the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return Producers.produce(null, null, null, 0, this);
    }
}
