/*
 * Continuation step that passes each result to oa4.S and then returns it unchanged.
 */
package unnamed;

public final class IdentityContinuation extends m43 {
    public IdentityContinuation(ab0 cont) {
        super(cont);
    }

    @Override
    public final Object u(Object result) {
        oa4.S(result);
        return result;
    }
}
