/*
 * The tag DAO: its adapters for the tags table (TagWriteLambda runs them) and the links between
 * documents and tags.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

class TagDao(@JvmField val database: RoomDatabase) {
    @JvmField
    val insertAdapter = RowAdapter(2)

    @JvmField
    val updateAdapter = RowMapper(1)

    @JvmField
    val refAdapter = RowAdapter(3)

    /** Links documents to tags; links already stored stay as they are. */
    suspend fun save(refs: List<TagRef>) {
        performSuspending(database, false, true) { refAdapter.insert(it, refs) }
    }
}
