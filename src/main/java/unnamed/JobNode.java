/*
 * Base for nodes attached to a JobState whose run() detaches the node from its job without
 * locking, through Unsafe compare-and-swap. If the job's state is this node, it is swapped for
 * Async.DONE. If the state is a notifier with a next node, this node is unlinked instead. The job
 * field must be set before run() or toString() is called.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class JobNode extends AtomicNode implements Completion, ListNotifier {
    public JobState job;

    @Override
    public final boolean isRemovable() {
        return true;
    }

    @Override
    public final NodeRef getNext() {
        return null;
    }

    @Override
    public final void run() {
        ListNotifier x;
        Object y;
        JobState jobState = this.getJob();

        while (true) {
            Object value = jobState.getState();
            if (value instanceof JobNode) {
                if (value != this) {
                    // Another node is the job's state, nothing to do.
                    return;
                }

                // Succeeds only if no other thread changed the state since it was read. Otherwise
                // the loop reloads the state and decides again.
                if (UnsafeAccess.unsafe.compareAndSwapObject(
                        jobState, JobState.stateOffset, value, Async.DONE
                )) {
                    return;
                }

                if (UnsafeAccess.unsafe.getObjectVolatile(jobState, JobState.stateOffset) == value) {
                    continue;
                }
            } else {
                if (!(value instanceof ListNotifier)) {
                    return;
                }
                x = (ListNotifier)value;
                if (x.getNext() == null) {
                    // No node list to remove this node from.
                    return;
                }
                break;
            }
        }

        while (true) {
            // Reads this node's successor. A WaiterNode means another thread already marked this
            // node removed, and a reference to itself means the node is not linked.
            y = this.nextNode();
            if (y instanceof WaiterNode) {
                // Already removed.
                return;
            }
            if (y == this) {
                return;
            }
            y.getClass();
            AtomicNode next = (AtomicNode) y;
            WaiterNode x1 = (WaiterNode)UnsafeAccess.unsafe.getObjectVolatile(next, AtomicNode.slotOffset);
            if (x1 == null) {
                x1 = new WaiterNode(next);
                UnsafeAccess.unsafe.putObjectVolatile(next, AtomicNode.slotOffset, x1);
            }

            // Swapping this node's next from y to the marker removes it logically. The CAS is
            // retried while next is still y; otherwise the outer loop rereads the successor.
            do {
                if (UnsafeAccess.unsafe.compareAndSwapObject(
                        this, AtomicNode.stateOffset, y, x1
                )) {
                    next.wake();
                    return;
                }
            } while (UnsafeAccess.unsafe.getObjectVolatile(this, AtomicNode.stateOffset) == y);
        }
    }

    public abstract void complete(Throwable cause);

    public boolean isActive() {
        return false;
    }

    /**
     * Throws a lateinit error when job is null, so the thrown null below is never reached.
     */
    public final JobState getJob() {
        JobState state = this.job;
        if (state == null) {
            ComposeUiHelpers.throwLateinitError("job");
            throw null;
        } else {
            return state;
        }
    }

    @Override
    public final String toString() {
        return this.getClass().getSimpleName() + '@' +
                ObjectUtils.identityHex(this) +
                "[job@" +
                ObjectUtils.identityHex(this.getJob()) +
                ']';
    }
}
