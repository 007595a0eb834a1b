/*
 * Stand-ins for the library types that ComparatorChain's library kinds read (kotlin.comparisons'
 * compareBy, compareByDescending, then and thenBy as R8 merged them into that class): sw2 a
 * compareBy selector, pa2 a weight per map key, ae3 a layout node with its place in its parent
 * (compose ui's z-order comparison; the node's zIndex and placeOrder are ComposeLayoutNode's x() and v()). No
 * built job runs those kinds: these let ComparatorChain, whose kind 0 sorts the list by hand, build
 * whole.
 */
package unnamed

interface sw2 {
    fun i(value: Any?): Any?
}

interface pa2 {
    fun c(key: Any?): Float
}

class ae3(@JvmField val c: ComposeLayoutNode, @JvmField val f: Int)
