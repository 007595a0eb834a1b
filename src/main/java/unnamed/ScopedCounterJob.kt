/*
 * Takes a fresh number from the coordinator's shared atomic counter, writes the value to the
 * scope's file, and can record the result in the page cache.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class ScopedCounterJob(
    private val counterRef: IntHolder,
    private val state: PageState,
    private val value: Any?,
    private val notifyOnFinish: Boolean,
) : suspend (FileWriteScope) -> Unit {

    override suspend fun invoke(scope: FileWriteScope) {
        counterRef.value = (state.coordinator().counter.value as AtomicInteger).incrementAndGet()

        check(!scope.closed.get()) { "This scope has already been closed." }
        FileAccess.withFile(scope.file, DocumentFileWriter(scope, value))

        if (notifyOnFinish) {
            val packed = counterRef.value
            val raw = value
            // A null value is keyed by hash 0.
            state.cache.update(DispatchTask(raw?.hashCode() ?: 0, packed, raw))
        }
    }
}
