/*
 * Runs a sequence over startBackgroundActivity in the given coroutine scope: it creates one
 * SequenceState for that owner and hands SequenceUtil.forEachSequence a SequenceStep bundling the
 * scope, that state and the five launcher, callback and action values passed to the constructor.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class LaunchSequenceRunner(
    private val startBackgroundActivity: SequenceOwner,
    private val accessLauncher: SequenceLauncher,
    private val requestPermissionLauncher: SequenceCallback,
    private val notifyFailureLauncher: SequenceAction,
    private val cacheDir: SequenceAction,
    private val coroutineScope: SequenceCallback,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val sequenceState = SequenceState(startBackgroundActivity)
        SequenceUtil.forEachSequence(
            startBackgroundActivity,
            SequenceStep(
                scope,
                accessLauncher,
                sequenceState,
                requestPermissionLauncher,
                notifyFailureLauncher,
                cacheDir,
                coroutineScope,
            ),
        )
    }
}
