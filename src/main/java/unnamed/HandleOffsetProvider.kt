/*
 * Supplies a text selection handle's position (foundation's OffsetProvider), as a raw Offset.
 */
package unnamed

fun interface HandleOffsetProvider {
    fun a(): Long
}
