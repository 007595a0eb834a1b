/*
 * Reacts to lifecycle events for a LifecycleViewModel. ON_CREATE launches a TransferCoroutine in
 * scope. ON_START opens the owner's pending queue and unpauses the view model, resuming any
 * continuation it was holding. ON_STOP marks it paused, and ON_DESTROY clears it. Shared flags are
 * read and written only under pending.lock and lifecycleViewModel.lock.
 */
package unnamed;

import java.util.ArrayList;

public final class LifecycleEffectObserver implements LifecycleEventObserver {
    public final LifecycleViewModel viewModel;
    public final CoroutineScope scope;
    public final PausableClock componentState;
    public final OwnerRef ownerRef;

    public LifecycleEffectObserver(CoroutineScope coroutineScope, OwnerRef ownerRef, LifecycleViewModel lifecycleViewModel, PausableClock pausableClock) {
        this.scope = coroutineScope;
        this.ownerRef = ownerRef;
        this.viewModel = lifecycleViewModel;
        this.componentState = pausableClock;
    }

    @Override // unnamed.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent event) {
        LifecycleViewModel lifecycleViewModel = this.viewModel;
        CancellableContinuation cancellable = null;

        switch (event) {
            case ON_CREATE:
                CoroutineScope componentScope = this.scope;
                PausableClock componentState = this.componentState;
                LifecycleOwner owner = lifecycleOwner;
                LifecycleViewModel viewModel = lifecycleViewModel;

                // The coroutine captures the owner, the view model, this observer and the clock,
                // and the remaining arguments are fixed.
                TransferCoroutine continuation = new TransferCoroutine(owner, viewModel, this, componentState, null, (byte) 9);
                Async.launch(1, null, componentScope, continuation);
                return;
            case ON_START:
                OwnerRef ownerRef = this.ownerRef;
                // With no ownerRef, ON_START only unpauses the view model.
                if (ownerRef != null) {
                    PendingQueue pending = (PendingQueue) ownerRef.pending;
                    synchronized (pending.lock) {
                        int i = 0;
                        // Java monitors are reentrant, so taking pending.lock again on the same
                        // thread does not block.
                        synchronized (pending.lock) {
                            if (pending.isOpen) {
                                i = 1;
                            }
                        }
                        // Only a closed queue is opened; if it is already open, no awaiter is
                        // resumed again.
                        if (i == 0) {
                            // Swap the waiting list with the spare one, then resume everything that was waiting
                            ArrayList deferredList = pending.awaiters;
                            // After the swap, new awaiters go into the other list while the old
                            // one is drained, and isOpen is set before any awaiter resumes.
                            pending.awaiters = pending.spare;
                            pending.spare = deferredList;
                            pending.isOpen = true;
                            int i2 = 0;
                            int j = deferredList.size();
                            while (i2 < j) {
                                Continuation result = (Continuation) deferredList.get(i2);
                                // Awaiters resume in the order they were added, while pending.lock
                                // is still held.
                                result.resumeWith(Unit.INSTANCE);
                                i2++;
                            }
                            // The drained list is emptied so it can become the spare for the next
                            // swap.
                            deferredList.clear();
                        }
                    }
                }
                synchronized (lifecycleViewModel.lock) {
                    if (lifecycleViewModel.paused) {
                        lifecycleViewModel.paused = false;
                        // The continuation is taken under the lock only when the model was paused,
                        // and it is resumed after the lock is released.
                        cancellable = lifecycleViewModel.takeCancellable();
                    }
                }
                if (cancellable != null) {
                    Unit u = Unit.INSTANCE;
                    ((CancellableContinuationImpl) cancellable).resumeWith(u);
                    return;
                }
                return;
            case ON_STOP:
                synchronized (lifecycleViewModel.lock) {
                    // Pausing only sets the flag, and the matching resume happens on the next
                    // ON_START.
                    lifecycleViewModel.paused = true;
                }
                return;
            case ON_DESTROY:
                lifecycleViewModel.onCleared();
                return;
            case ON_PAUSE:
            case ON_RESUME:
            case ON_ANY:
                return;
            default:
                Errors.noWhenBranchMatched();
                return;
        }
    }
}
