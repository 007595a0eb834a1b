/*
 * Holds a vector of chain nodes and sends each node a request built from the same value, in order.
 */
package unnamed

class SequentialInvoker() {
    val chain = ItemVector(0, arrayOfNulls<ChainNode>(16))

    suspend fun runEach(m: RequestValue): Unit {
        val a = chain
        var i = 0
        val n = a.content
        val p = a.size
        // The size is read once, so nodes added during the loop are not visited.
        while (i < p) {
            NodeRequests.request(n[i] as ChainNode, SuspendTask(m, 10.toByte()))
            i++
        }
    }
}
