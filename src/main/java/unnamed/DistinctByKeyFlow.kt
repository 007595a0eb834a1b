/*
 * A flow that passes on a value only when its key differs from the last one's (the library's
 * distinctUntilChanged): k selects the key, l compares two keys.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DistinctByKeyFlow(private val upstream: Flow<Any?>, @JvmField val k: (Any?) -> Any?, @JvmField val l: (Any?, Any?) -> Boolean) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        var previous: Any? = NONE
        upstream.collect { value ->
            val key = k(value)
            if (previous === NONE || !l(previous, key)) {
                previous = key
                collector.emit(value)
            }
        }
    }

    private object NONE
}
