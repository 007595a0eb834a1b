/*
 * Guards a delegate continuation so that it is resumed at most once. The state sits in a volatile
 * field that changes only by compare-and-set through resultUpdater. Context and caller frame come
 * from the delegate, and the caller frame is null when the delegate is not a CallerFrame.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeContinuation implements Continuation, CallerFrame {
    public static final AtomicReferenceFieldUpdater resultUpdater = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
    private volatile Object result;
    public final Continuation delegate;

    @Override
    public final CallerFrame getCallerFrame() {
        Continuation cont = this.delegate;
        if (!(cont instanceof CallerFrame)) {
            cont = null;
        }

        return (CallerFrame) cont;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public final String toString() {
        return "SafeContinuation for " + this.delegate;
    }

    /**
     * Three states decide the outcome: UNDECIDED stores the result in place, and
     * COROUTINE_SUSPENDED is swapped to RESUMED with the result forwarded to the delegate. Any
     * other state fails with "Already resumed". A lost compare-and-set retries while the state is
     * unchanged and restarts from the top once it changed.
     */
    @Override
    public final void resumeWith(Object result) {
        AtomicReferenceFieldUpdater updater = resultUpdater;

        retry:
        while (true) {
            Object cur = this.result;
            CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
            if (cur == undecided) {
                while (!updater.compareAndSet(this, undecided, result)) {
                    if (updater.get(this) != undecided) {
                        continue retry;
                    }
                }
            } else {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (cur == suspended) {
                    CoroutineSingletons update = CoroutineSingletons.RESUMED;
                    do {
                        if (updater.compareAndSet(this, suspended, update)) {
                            this.delegate.resumeWith(result);
                            return;
                        }
                    } while (updater.get(this) == suspended);
                    continue;
                }

                CoroutineIntrinsics.fail("Already resumed");
            }
            return;
        }
    }

    /**
     * Starts in COROUTINE_SUSPENDED, so the first resumeWith forwards straight to the delegate and
     * a second one fails.
     */
    public SafeContinuation(Continuation delegate) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        this.delegate = delegate;
        this.result = suspended;
    }
}
