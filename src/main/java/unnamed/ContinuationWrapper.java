/*
 * Resumes by storing the incoming value and setting the sign bit of label without clearing its
 * other bits. It then calls function.c again with null and itself and returns that call's result.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationBase {
    public ds0 delegate;
    public final ds0 function;
    public Object value;
    public int label;

    public ContinuationWrapper(ds0 obj, ContinuationBase continuation) {
        super(continuation);
        this.function = obj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.function.c(null, this);
    }
}
