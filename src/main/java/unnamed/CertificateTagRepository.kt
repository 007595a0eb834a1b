/*
 * Reads and writes certificate and tag rows through the database using raw SQL.
 * unarchiveCertificates clears the archived flag for a list of ids in one statement.
 * loadTagsChunked fills per-certificate lists with their tags and splits large key sets into
 * batches. resolveNames moves the requested names into the order they were given and then rewrites
 * every stored position. The suspending members return COROUTINE_SUSPENDED while a DbCalls.perform
 * call is pending and unit when it is done.
 */
package unnamed

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.sqlite.SQLiteConnection
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class DocumentDao(@JvmField val database: RoomDatabase) {
    @JvmField
    val tagCache = RowAdapter(0)

    @JvmField
    val writeLock: ConverterSlot

    init {
        ConverterSlot.DEFAULT
        val adapter = RowAdapter(1)
        val mapper = RowMapper(0)
        writeLock = ConverterSlot(mapper, adapter, 10)
    }

    /**
     * The IN list gets one placeholder per element of tagName, so three elements give three
     * placeholders, and BoundUpdate binds the list to them. Any outcome other than
     * COROUTINE_SUSPENDED is turned into unit.
     */
    fun unarchiveCertificates(tagName: List<*>, continuation: Continuation<Any?>): Any? {
        val strBuilder = StringBuilder()
        strBuilder.append("UPDATE certificates SET archived = 0 WHERE id IN (")
        appendPlaceholders(strBuilder, tagName.size)
        val sql = strBuilder.append(")").toString()
        val outcome = DbCalls.perform(continuation, BoundUpdate(sql, tagName, 0), database, false, true)
        return if (outcome !== COROUTINE_SUSPENDED) Unit else outcome
    }

    companion object {
        @JvmStatic
        fun loadTagsChunked(yq: SQLiteConnection, am: ArrayMap<String, MutableList<TagEntity>>) {
            val keys = am.keys
            val backing = am
            if (backing.isEmpty()) {
                return
            }
            if (am.size <= 999) {
                val strBuilder = StringBuilder()
                strBuilder.append("SELECT `tags`.`id` AS `id`,`tags`.`name` AS `name`,`tags`.`icon` AS `icon`,_junction.`certificateId` FROM `CertificateTagCrossRef` AS _junction INNER JOIN `tags` ON (_junction.`tagId` = `tags`.`id`) WHERE _junction.`certificateId` IN (")
                appendPlaceholders(strBuilder, backing.size)
                val statement = yq.prepare(strBuilder.append(")").toString())
                val iterator = keys.iterator()
                var index = 1
                while (iterator.hasNext()) {
                    statement.bindText(index, iterator.next())
                    index++
                }
                try {
                    while (statement.step()) {
                        // Column 3 is the junction certificateId, which picks the list to append
                        // to; a row whose id is not a key is dropped. Column 2 may be NULL, which
                        // becomes a null icon. Keys were bound from parameter 1 in iteration
                        // order.
                        val list = am.get(statement.getText(3))
                        if (list != null) {
                            val id = statement.getLong(0)
                            val name = statement.getText(1)
                            val icon = if (statement.isNull(2)) null else statement.getText(2)
                            list.add(TagEntity(id, name, icon))
                        }
                    }
                } finally {
                    // Closing in finally releases the statement even when stepping or reading a
                    // row throws.
                    statement.close()
                }
                return
            }
            // too many keys for one query: load them in batches of 999
            val chunk = ArrayMap<String, MutableList<TagEntity>>(999)
            val total = am.size
            var index = 0
            var pending = 0
            while (index < total) {
                chunk.put(am.keyAt(index), am.valueAt(index))
                index++
                if (++pending == 999) {
                    loadTagsChunked(yq, chunk)
                    chunk.clear()
                    pending = 0
                }
            }
            if (pending > 0) {
                loadTagsChunked(yq, chunk)
            }
        }

        @JvmStatic
        fun resolveNames(repository: DocumentDao, channel: List<String>, continuation: Continuation<Any?>): Any? {
            var repo = repository
            var names = channel
            val cont: ReorderContinuation
            if (continuation is ReorderContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label -= Int.MIN_VALUE
                cont = continuation
            } else {
                cont = ReorderContinuation(repo, continuation)
            }
            var result = cont.result
            val suspended = COROUTINE_SUSPENDED
            var position: Int
            val iterator: Iterator<*>
            val owner: DocumentDao
            if (cont.label == 2) {
                position = cont.position
                iterator = cont.iterator
                owner = cont.repository
                ResultUtil.throwIfFailure(result)
            } else {
                if (cont.label == 1) {
                    names = cont.names
                    repo = cont.repository
                    ResultUtil.throwIfFailure(result)
                } else if (cont.label == 0) {
                    ResultUtil.throwIfFailure(result)
                    cont.repository = repo
                    cont.names = names
                    cont.label = 1
                    val db = repo.database
                    result = DbCalls.perform(cont, TaskDispatcher2(7.toByte()), db, true, false)
                    if (result === suspended) {
                        return suspended
                    }
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // matching holds the requested names that exist in storage, in the requested
                // order. Example: for stored [a, b, c, d] and names [c, a], matching is [c, a] and
                // the queue becomes [c, b, a, d]. So a and c swap slots while b and d stay where
                // they are.
                val stored = result as List<String>
                val matching = ArrayList<Any?>()
                for (item in names) {
                    if (stored.contains(item as String)) {
                        matching.add(item)
                    }
                }
                // stored entries that were requested are replaced, in order, by the requested names
                val replacements = matching.iterator()
                val set = names.toSet()
                val queue = ArrayList<Any?>(stored.size)
                for (storedName in stored) {
                    var next = storedName
                    if (set.contains(next)) {
                        next = replacements.next() as String
                    }
                    queue.add(next)
                }
                iterator = queue.iterator()
                owner = repo
                position = 0
            }
            while (true) {
                val hasNext = iterator.hasNext()
                var outcome: Any? = Unit
                if (hasNext) {
                    val next = iterator.next()
                    val nextPosition = position + 1
                    // position counts up from 0 for each queue entry. A negative value can only
                    // come from Int overflow, and it is reported through ListExt.indexOverflow.
                    if (position < 0) {
                        throw ArithmeticException("Index overflow has happened.")
                        throw NullPointerException()
                    }
                    val name = next as String
                    cont.repository = owner
                    cont.names = null
                    cont.iterator = iterator
                    cont.position = nextPosition
                    cont.label = 2
                    val db = owner.database
                    // Writes one PositionUpdate per queue entry, in queue order, and waits for
                    // each write before starting the next. After a resume at label 2, the loop
                    // continues from the saved iterator and position.
                    val written = DbCalls.perform(cont, PositionUpdate(0, position, name), db, false, true)
                    if (written === suspended) {
                        outcome = written
                    }
                    if (outcome !== suspended) {
                        position = nextPosition
                        continue
                    }
                    return suspended
                }
                return outcome
            }
        }
    }
}
