/*
 * A job node that resumes its continuation with Unit once the job completes.
 */
package unnamed;

public final class CancellableResume extends JobNode {
    public final CancellableContinuation continuation;

    public CancellableResume(CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    public final boolean isActive() {
        // Always returns false, whatever the continuation's state.
        return false;
    }

    public final void complete(Throwable th) {
        // Resumes normally even when the cause is non-null.
        this.continuation.resume(Unit.INSTANCE);
    }
}
