/*
 * Continuation created with mode 1 whose s picks the cause to report: the awaited object's bp1
 * cause when c() is non-null, otherwise field a of a z50 state, otherwise the parent's r() result.
 */
package unnamed;

public final class AwaitContinuation extends xy {
    public final cp1 awaiter;

    public AwaitContinuation(ab0 uCont, cp1 awaiter) {
        super(1, uCont);
        this.awaiter = awaiter;
    }

    @Override
    public final String B() {
        return "AwaitContinuation";
    }

    @Override
    public final Throwable s(cp1 parent) {
        Object result = this.awaiter.U();

        if (result instanceof bp1) {
            Throwable c = ((bp1) result).c();
            if (c != null) {
                return c;
            }
        }

        if (result instanceof z50) {
            return ((z50) result).a;
        }

        return parent.r();
    }
}
