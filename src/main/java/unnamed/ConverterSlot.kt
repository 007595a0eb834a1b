/*
 * Room's EntityUpsertAdapter (kind 10) with its two halves in view: PairLambda kind 16 tries the
 * insert half and, on a uniqueness failure, runs the update half.
 */
package unnamed

class ConverterSlot(@JvmField val updatePart: Any, @JvmField val insertPart: Any, val kind: Int) {
    companion object DEFAULT
}
