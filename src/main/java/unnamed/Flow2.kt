/*
 * A flow derived from another one. Kind 6 (the widget configuration's document list): the
 * documents that are not archived.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class Flow2(private val upstream: Flow<List<DocItem>>, @JvmField val kind: Byte) : Flow<List<DocItem>> {
    override suspend fun collect(collector: FlowCollector<List<DocItem>>) =
        upstream.map { documents -> documents.filter { !it.archived } }.collect(collector)
}
