/*
 * Keeps pending requests in a pb2 buffer of initial capacity 16 and either cancels them all with
 * one exception or resumes them all with u94.a and clears the buffer. kind 1 allocates a Trackable
 * array, any other kind a RequestEntry array.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class RequestTracker {
    public final pb2 requests;

    public RequestTracker(byte kind) {
        switch (kind) {
            case 1:
                this.requests = new pb2(0, new Trackable[16]);
                break;
            default:
                this.requests = new pb2(0, new RequestEntry[16]);
                break;
        }
    }

    // Cancels every pending request with the given exception
    public final void cancelAll(CancellationException e) {
        pb2 requests = this.requests;
        int count = requests.l;
        // Jobs are copied out first so the cancel loop does not walk the buffer while cancellation
        // runs; any count left afterwards is reported through sk1.c.
        Cancellable[] requests2 = new Cancellable[count];
        for (int i = 0; i < count; i++) {
            requests2[i] = ((RequestEntry) requests.j[i]).job;
        }
        for (Cancellable cancellable : requests2) {
            cancellable.m(e);
        }
        if (requests.l != 0) {
            sk1.c("uncancelled requests present");
        }
    }

    // Resumes every pending request with u94.a, then clears them
    public final void completeAll() {
        pb2 requests = this.requests;
        // The loop visits first through last inclusive and is skipped entirely when first exceeds
        // last.
        pm1 range = MathUtils.Z(0, requests.l);
        int first = range.j;
        int last = range.k;
        if (first <= last) {
            while (true) {
                ((RequestEntry) requests.j[first]).job.h(u94.a);
                if (first == last) {
                    break;
                } else {
                    first++;
                }
            }
        }
        // The buffer is cleared only after every entry has been resumed.
        requests.g();
    }
}
