/*
 * Runs one of five suspend jobs picked by kind, casting target and arg to the types that job
 * needs. Kind 0 waits for a timestamp and then runs a database task, and kind 1 feeds motion
 * events to target until the scope ends. Kind 2 drains a channel once per pending count, and kind
 * 3 collects a flow into the channel scope. Any other kind runs a transaction and returns its set,
 * or an empty result.
 */
package unnamed

import android.database.SQLException
import androidx.room.Transactor as DatabaseConnection
import androidx.room.Transactor.SQLiteTransactionType as TransactionMode
import androidx.room.util.performSuspending
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.channels.ProducerScope as ChannelScope
import kotlinx.coroutines.channels.ReceiveChannel as EventChannel
import unnamed.CoroutineBlockParts.CounterBox
import unnamed.CoroutineBlockParts.EmojiMetadataHolder
import unnamed.CoroutineBlockParts.EmptyResults
import unnamed.CoroutineBlockParts.ForwardingCollector
import unnamed.CoroutineBlockParts.Motion
import unnamed.CoroutineBlockParts.PrinterHelper
import unnamed.CoroutineBlockParts.TaskBlock

/** Suspend block whose work is chosen by [kind] and carried out on [target]. */
class CoroutineBlock(private val target: Any?, private val kind: Byte) : suspend (Any?) -> Any? {

    /**
     * Each branch casts target and arg, so a kind paired with the wrong object types fails with
     * ClassCastException.
     */
    override suspend fun invoke(arg: Any?): Any? {
        when (kind) {
            0.toByte() -> {
                val p = arg as Long?
                if (p == null)
                    // A null timestamp means there is no deadline, so nothing waits and no
                    // database task runs.
                    return Unit
                // Wait until the given point in time has passed
                while (System.currentTimeMillis() < p) {
                    // The remaining time is worked out again on each pass; for a deadline 500 ms
                    // ahead this delays 500, and the loop ends once the clock reaches p.
                    delay(p - System.currentTimeMillis())
                }
                val b = (target as DocumentRepository).dao
                // The time is read after the wait, so the task gets a value at or after p.
                val currentTimeMillis = System.currentTimeMillis()
                performSuspending(b.database, false, true, TimestampTask(currentTimeMillis, 2.toByte()))
                return Unit
            }
            1.toByte() -> {
                val scope = arg as CoroutineScope
                val e = target as Motion
                try {
                    // Activity is checked only between events, while receive suspends until the
                    // next event arrives.
                    while (scope.coroutineContext.isActive) {
                        val event = e.events.receive()
                        val f = e.density.scale(6.0f)
                        val f1 = e.density.scale(1.0f)
                        e.process(e.state, event, f, f1)
                    }
                } finally {
                    // Runs on cancellation or failure too, so current is always cleared when the
                    // loop stops.
                    e.current = null
                }
                return Unit
            }
            2.toByte() -> {
                val uo = target as EmojiMetadataHolder
                // There must be at least one pending count before draining, or check throws
                // IllegalStateException.
                check(((uo.counterHolder as CounterBox).value as AtomicInteger).get() > 0)
                // One pass per pending request; the counter is released after each pass
                do {
                    (uo.scope as CoroutineScope).coroutineContext.ensureActive()
                    val b = uo.action as TaskBlock
                    val c = uo.channel as EventChannel<*>
                    // With a counter of 3 this takes three items, and the loop stops when the
                    // decrement reaches zero.
                    b(c.receive())
                } while (((uo.counterHolder as CounterBox).value as AtomicInteger).decrementAndGet() != 0)
                return Unit
            }
            3.toByte() -> {
                val j = target as FlowSource
                val readable2 = ForwardingCollector(arg as ChannelScope<Any?>, 1.toByte())
                j.collect(readable2)
                return Unit
            }
            else -> {
                val j = EmptyResults.value
                val p = arg as DatabaseConnection
                // Already inside a transaction, the empty result is returned and no nested
                // transaction starts.
                if (p.inTransaction())
                    return j
                return try {
                    p.withTransaction(TransactionMode.IMMEDIATE, TaskBlock(target as PrinterHelper, 14.toByte())) as Set<*>
                } catch (unused: SQLException) {
                    j
                }
            }
        }
    }
}
