/*
 * Stores the resumed value, sets the sign bit of label and re-enters owner.a with itself so the
 * suspended call can continue.
 */
package unnamed;

public final class SuspendContinuation2
        extends bb0 {
    public Object result;
    public int label;
    public final wo2 owner;

    public SuspendContinuation2(wo2 owner, bb0 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object u(Object data) {
        this.result = data;
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
