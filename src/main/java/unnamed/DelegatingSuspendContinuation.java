/*
 * Resumes a suspended call on AnimatorHolder. invokeSuspend stores the result in flag, sets the
 * sign bit of label, and re-enters owner.invoke with this continuation.
 */
package unnamed;

public final class DelegatingSuspendContinuation extends ContinuationBase {
    public boolean savedFlag;
    public Object flag;
    public int label;
    public final AnimatorHolder owner;
    public DelegatingSuspendContinuation(AnimatorHolder owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        flag = result;
        label = Integer.MIN_VALUE | this.label;
        return this.owner.invoke(this);
    }
}
