/*
 * kotlin.coroutines.jvm.internal.SuspendLambda under the name the continuation-passing Kotlin files
 * use: an arity, a completion, and create, which builds the copy that runs. Declared in Java so that
 * overrides may take the completion as nullable or not, as SuspendLambda's platform types allow.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambdaBase extends ContinuationFrame {
    public final int arity;

    public SuspendLambdaBase(int arity, Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    // As BaseContinuationImpl's: a lambda that starts its copy in invoke itself has no create.
    public Continuation<Object> create(Continuation<Object> completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }
}
