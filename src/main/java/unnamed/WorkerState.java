/*
 * Six worker state constants; no transitions or behaviour are defined here.
 */
package unnamed;

public enum WorkerState {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork;

    WorkerState() {
    }
}
