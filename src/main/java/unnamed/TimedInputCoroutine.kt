/*
 * Runs one input-state action with the stored timeout. Mode 0 sends a VO request at user-input
 * priority, mode 1 dispatches with true, and any other mode dispatches with false.
 */
package unnamed

class TimedInputCoroutine(
    val timeout: Long,
    val owner: TimedOwner,
    val mode: Byte
) {

    suspend fun run() {
        val stateRepo = owner.inputState
        when (mode.toInt()) {
            0 -> {
                VO(timeout, null).let { request -> 
                    stateRepo.runWithPriority(InputSource.UserInput, request)
                }
            }
            1 -> {
                stateRepo.dispatch(timeout, true)
            }
            else -> {
                stateRepo.dispatch(timeout, false)
            }
        }
    }
}
