/*
 * Declarations for the library kinds of CoroutineBlock (1: a gesture's motion events fed to its
 * handler until the scope ends; 2: a channel drained once per pending count; 3: a flow collected
 * into a channelFlow's producer; default: Room's invalidation check in an immediate transaction).
 * These are bundled library internals that R8 renamed and that are not public; which library
 * members they are is not identified, only the members CoroutineBlock uses are declared, and no
 * built job runs these kinds (the auto-archive runs kind 0). Room's Transactor, kotlinx's channels
 * and ProducerScope are the real ones (import aliases in CoroutineBlock.kt). Nested, so that
 * CoroutineBlock imports them by name beside the first commit's own EmojiMetadataHolder (another
 * merged class, left out).
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector

object CoroutineBlockParts {
    // Kind 1
    fun interface Density {
        fun scale(value: Float): Float
    }
    abstract class Motion {
        abstract val events: ReceiveChannel<Any?>
        abstract val density: Density
        abstract val state: Any?
        abstract var current: Any?
        abstract fun process(state: Any?, event: Any?, slop: Float, step: Float)
    }

    // Kind 2: four untyped slots, as the first commit's holders keep them.
    class EmojiMetadataHolder(@JvmField val counterHolder: Any?, @JvmField val scope: Any?, @JvmField val action: Any?, @JvmField val channel: Any?)
    class CounterBox(@JvmField val value: Any?)

    /** A step run on one value (kind 2's action, the default kind's transaction body). */
    fun interface PrinterHelper {
        suspend fun run(value: Any?): Any?
    }
    class TaskBlock(private val target: Any?, @Suppress("unused") private val kind: Byte) : suspend (Any?) -> Any? {
        override suspend fun invoke(value: Any?): Any? = (target as PrinterHelper).run(value)
    }

    // Kind 3
    class ForwardingCollector(private val scope: ProducerScope<Any?>, @Suppress("unused") private val kind: Byte) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) = scope.send(value)
    }

    // Default kind
    object EmptyResults {
        @JvmField val value: Set<Any?> = emptySet()
    }
}
