/*
 * Resumes by saving the incoming value and setting the sign bit of label while keeping its lower
 * bits. It then re-enters composeLauncher.a with null and itself.
 */
package unnamed;

public final class ChainedContinuation extends ContinuationBase {
    public final lq0 composeLauncher;
    public Object value;
    public int label;

    public ChainedContinuation(lq0 obj, ab0 continuation) {
        super(continuation);
        this.composeLauncher = obj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.composeLauncher.a(null, this);
    }
}
