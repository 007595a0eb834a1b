/*
 * One row of the tags table. An id of 0 lets SQLite pick a new row id on insert.
 */
package unnamed

data class TagEntity(@JvmField val id: Long, @JvmField val name: String, @JvmField val icon: String?)
