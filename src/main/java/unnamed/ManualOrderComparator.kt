/*
 * The list's order by hand: documents by their stored position, lowest first. ComparatorChain
 * kind 0 breaks its ties (the newest import first); DocumentListViewModel sorts with both.
 */
package unnamed

class ManualOrderComparator : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = (a as DocItem).position.compareTo((b as DocItem).position)
}
