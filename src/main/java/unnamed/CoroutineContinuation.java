/*
 * Serves as the suspension frame for MutableStateFlowImpl.collect, whose locals and progress live
 * in these fields between resumptions.
 */
package unnamed;

public final class CoroutineContinuation extends ContinuationBase {
    public FlowCollector collector;
    public StateFlowSlot slot;
    public Job collectorJob;
    public Object oldValue;
    public Object newValue;
    public Object result;
    public int label;
    public final MutableStateFlowImpl flow;

    public CoroutineContinuation(MutableStateFlowImpl mutableStateFlowImpl, Continuation continuation) {
        super(continuation);
        this.flow = mutableStateFlowImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit follows the usual Kotlin coroutine pattern and marks a resumption,
        // so collect continues from label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        this.flow.collect(null, this);
        return SuspendMarker.COROUTINE_SUSPENDED;
    }
}
