/*
 * Continuation state for owner.a: u records the resumed result and re-enters owner.a with this
 * object, so a suspended call continues from label.
 */
package unnamed;

public final class CoroutineState extends bb0 {
    public Object result;
    public int label;
    public final cs0 owner;

    public CoroutineState(cs0 owner, ab0 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object u(Object obj) {
        this.result = obj;
        // the sign bit marks the call as a resumption
        this.label |= 0x80000000;
        return this.owner.a(null, this);
    }
}
