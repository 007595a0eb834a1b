/*
 * Holds state and handler refs across suspension; resuming stores the result, sets the sign bit of
 * label and calls ComposeSupport.suspendWith with this.
 */
package unnamed;

public final class SuspendFlowState extends BaseContinuation {
    public StateRef state;
    public HandlerRef handler;
    public Object result;
    public int label;

    public SuspendFlowState(ContinuationHandle continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ComposeSupport.suspendWith(null, null, this);
    }
}
