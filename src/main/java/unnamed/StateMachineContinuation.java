/*
 * Resumption point for SnapToTargetCollector.emit: u saves the result, sets the top bit of
 * labelBits and calls emit again with null, zero and this object.
 */
package unnamed;

public final class StateMachineContinuation extends bb0 {
    public Object lastResult;
    public final SnapToTargetCollector stepper;
    public int labelBits;

    public StateMachineContinuation(SnapToTargetCollector thisChain, bb0 previousChain) {
        super(previousChain);
        this.stepper = thisChain;
    }

    @Override
    public final Object u(Object result) {
        this.lastResult = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.stepper.emit(null, 0.0f, this);
    }
}
