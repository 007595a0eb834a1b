/*
 * Orders a document's tags as ActionHandler kind 2 lists them (kind 16): by name.
 */
package unnamed

class ItemComparator(val kind: Int) : Comparator<TagEntity> {
    override fun compare(a: TagEntity, b: TagEntity): Int = a.name.compareTo(b.name)
}
