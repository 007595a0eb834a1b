/*
 * Continuation for os3.c that keeps cache, pages and keys across suspensions. On resumption, u
 * stores the result, sets the top bit of label and calls os3.c again with itself.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class SuspendingPageLoader extends bb0 {
    public os3 cache;
    public List pages;
    public Set keys;
    public Object result;
    public int label;
    public final os3 owner;

    public SuspendingPageLoader(os3 owner, bb0 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object u(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return os3.c(this.owner, null, null, null, this);
    }
}
