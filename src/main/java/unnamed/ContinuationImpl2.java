/*
 * Resumption point for a suspending ye.o call: it stores the result, sets the sign bit of label,
 * and re-enters o with this continuation so o can continue from its saved label.
 */
package unnamed;

public final class ContinuationImpl2 extends ContinuationBase {
    public final ye owner;
    public Object result;
    public int label;

    public ContinuationImpl2(ye owner, ab0 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object u(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.o(null, this);
    }
}
