/*
 * A cancellable handle of library code (an obfuscated class; PdfWalletTask cases 5 and 11 cancel
 * one). It holds the coroutine job it stands for, and cancel hands on to Job.cancel.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class TimerHandle {
    public final Job job;

    public TimerHandle(Job job) {
        this.job = job;
    }

    public static void cancel(TimerHandle handle) {
        handle.job.cancel(null);
    }
}
