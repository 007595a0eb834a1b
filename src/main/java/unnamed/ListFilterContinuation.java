/*
 * Suspension state for ListFilter.run, whose fields keep locals across suspensions. resumeWith
 * stores the result, sets the sign bit of resumeState to mark a resumed call, and re-enters run
 * with this continuation.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

public final class ListFilterContinuation extends ContinuationBase {
    public final ListFilter owner;
    public int resumeState;
    public Serializable key;
    public Iterator iterator;
    public Object value;

    public ListFilterContinuation(ListFilter owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.value = result;
        this.resumeState |= 0x80000000;
        return this.owner.run(null, null, this);
    }
}
