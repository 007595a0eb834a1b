/*
 * Holds one value in an atomic field, with null stored as the NULL marker, and wakes collectors
 * through per-collector slots. Every write goes through updateState, which swaps the state under
 * the object's lock and then walks the slot array outside the lock, marking each slot PENDING or
 * resuming the continuation parked in it. The sequence counter coordinates concurrent writers:
 * only the writer that made it odd notifies, and later writers add two so that writer repeats its
 * pass. collect takes a slot, emits whenever the state differs from the last delivered one, then
 * parks in the slot until an update marks or resumes it.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.atomicfu.atomic

@OptIn(InternalCoroutinesApi::class)
internal class MutableStateFlowImpl(initialState: Any) : AbstractSharedFlow<StateFlowSlot>(), MutableStateFlow<Any?>, Flow<Any?>, FusibleFlow<Any?> {

    private val _state = atomic(initialState) // value, or NULL for a null value

    // even while no update runs, odd while slots are being notified
    @JvmField
    var sequence = 0

    override var value: Any?
        get() {
            val state = _state.value
            return if (state === NULL) null else state
        }
        set(value) { updateState(null, value ?: NULL) }

    /**
     * A null expect becomes NULL, so it still has to match a stored null; only the value setter
     * passes a raw null to skip the check.
     */
    fun compareAndSet(expect: Any?, update: Any?): Boolean =
        updateState(expect ?: NULL, update ?: NULL)

    @Suppress("UNCHECKED_CAST")
    fun updateState(expectedState: Any?, newState: Any): Boolean {
        var curSequence = 0
        var curSlots: Array<StateFlowSlot?>? = null
        synchronized(this) {
            val oldState = _state.value
            if (expectedState != null && oldState != expectedState) return false // CAS support
            // An equal value is neither written nor announced, so collectors never see duplicates.
            if (oldState == newState) return true // Don't do anything if value is not changing, but CAS -> true
            _state.value = newState
            curSequence = sequence
            // Example: sequence 4 becomes 5 and this call notifies; a writer arriving meanwhile
            // sees 5, sets 7 and returns at once.
            if ((curSequence and 1) == 0) {
                // no update in progress, this call notifies the slots
                curSequence++
                sequence = curSequence
            } else {
                // the update in progress sees the changed sequence and notifies again
                sequence = curSequence + 2
                return true
            }
            curSlots = slots
        }
        while (true) {
            val slotsToNotify = curSlots
            if (slotsToNotify != null) {
                for (slot in slotsToNotify) {
                    if (slot == null) continue
                    // mark the slot pending, or resume the collector waiting on it
                    val slotState = slot.state
                    while (true) {
                        // A null state means a free slot and PENDING needs nothing more. NONE
                        // turns into PENDING so the collector skips suspending. Anything else is a
                        // parked continuation, which is cleared to NONE before it is resumed so it
                        // is resumed once. A failed CAS retries because the collector changed the
                        // slot meanwhile.
                        val state = slotState.get() ?: break // slot is free
                        if (state === PENDING) break
                        if (state === NONE) {
                            if (slotState.compareAndSet(state, PENDING)) break
                        } else if (slotState.compareAndSet(state, NONE)) {
                            (state as CancellableContinuationImpl<Unit>).resume(Unit)
                            break
                        }
                    }
                }
            }
            synchronized(this) {
                // Continuing the example: if sequence is still 5 it becomes 6 and the call ends;
                // if it is 7, the slots are reloaded and notified again, ending at 8.
                if (sequence == curSequence) {
                    sequence = curSequence + 1
                    return true
                }
                curSequence = sequence
                curSlots = slots
            }
        }
    }

    override fun tryEmit(value: Any?): Boolean {
        // Setting the value never suspends or buffers, so this always succeeds.
        this.value = value
        return true
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        this.value = value
    }

    @ExperimentalCoroutinesApi
    override fun resetReplayCache() {
        throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
    }

    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        val slot = allocateSlot()
        try {
            // Plain null means nothing has been emitted yet, unlike NULL, so the first pass always
            // emits.
            var oldState: Any? = null // previously emitted value or NULL (null -- nothing emitted yet)
            var job = coroutineContext[Job]
            // The loop is arranged so that it starts delivering current value without waiting on first
            while (true) {
                // read the most recent state
                val newState = _state.value
                // Check if the job was cancelled
                job?.let { job ->
                    if (!job.isActive) throw job.getCancellationException()
                }
                // Only the latest state is read on each wakeup, so values replaced between wakeups
                // are never delivered.
                if (oldState == null || oldState != newState) { // old == null indicates neverEmitted
                    collector.emit(if (newState === NULL) null else newState)
                    oldState = newState
                }
                // await pending state changes
                if (slot.state.getAndSet(NONE)!! !== PENDING) {
                    // getAndSet(NONE) consumes a PENDING mark, and then the loop runs again
                    // without suspending. Otherwise the continuation is parked in the slot, and if
                    // that CAS fails, an update marked the slot meanwhile and the continuation
                    // resumes at once.
                    suspendCancellableCoroutine<Unit> { cont ->
                        if (!slot.state.compareAndSet(NONE, cont)) cont.resume(Unit)
                    }
                }
            }
        } finally {
            // The loop never returns normally, so the slot is freed on cancellation or when the
            // collector throws.
            freeSlot(slot)
        }
    }

    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: Int): Flow<Any?> {
        // these capacity and overflow settings need no fusing
        if ((capacity in 0..1 || capacity == -2) && onBufferOverflow == 2)
            return this
        return fuseSharedFlow(context, capacity, onBufferOverflow)
    }
}
