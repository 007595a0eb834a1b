/*
 * Collects upstream through a CatchingCollector that shares an exception holder and a per-call
 * abort token; aborts carrying any other token are rethrown.
 */
package unnamed

class CatchingFlow(val upstream: Flow<Any?>, mode: Int) : Flow<Any?> {

    val mode: Byte = mode.toByte()

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val exceptionContainer = ExceptionHolder()
        // A new object for each collect call, compared by identity, so an abort raised by another
        // collection is not swallowed here.
        val abortToken = Any()
        
        try {
            upstream.collect(CatchingCollector(exceptionContainer, mode, collector, abortToken))
        } catch (abort: AbortFlowException) {
            // Only an abort raised by this collection's own collector ends it quietly.
            if (abort.token === abortToken) {
                return
            }
            throw abort
        }
    }
}
