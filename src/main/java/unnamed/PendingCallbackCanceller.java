/*
 * Cancels a pending callback by asking host.view to drop the stored Runnable through
 * removeCallbacks.
 */
package unnamed;

public final class PendingCallbackCanceller implements Canceller {
    public final HostView host;
    public final Runnable runnable;

    public PendingCallbackCanceller(HostView hostView, Runnable runnable) {
        this.host = hostView;
        this.runnable = runnable;
    }

    @Override // unnamed.Canceller
    public final void cancel() {
        Runnable runnable = this.runnable;
        this.host.view.removeCallbacks(runnable);
    }
}
