/*
 * The state DocumentDao.resolveNames keeps across its suspensions: which step it is at, the
 * names asked for, and the queue and position of the writes still to make.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReorderContinuation extends ContinuationImpl {
    public DocumentDao repository;
    public List<String> names;
    public Iterator iterator;
    public int position;
    public Object result;
    public int label;

    public ReorderContinuation(DocumentDao repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return DocumentDao.resolveNames(repository, CollectionsKt.emptyList(), this);
    }
}
