/*
 * The app lock's clock. With the app lock on (requireAuthentication) the app is locked at start,
 * after it has been in the background for the lock timeout (at once for IMMEDIATELY), and after
 * it has been in the foreground untouched for a timeout of a minute or more; turned on while the app
 * is open, it leaves the app open. MainActivity reports
 * foreground changes (setForeground) and each touch (lastInteractionTime, then refresh); unlock
 * opens it again.
 */
package unnamed

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class IdleTracker(settings: CoroutineScopes, private val scope: CoroutineScope) {
    @JvmField
    var lastInteractionTime = SystemClock.elapsedRealtime()

    private var foreground = false
    private var timer: Job? = null
    private val settings = settings.settings.stateIn(scope, SharingStarted.Eagerly, null)
    private val lockedFlag = MutableStateFlow(true)

    /** True while the app lock is on and the app is locked; true until the settings are read. */
    val locked: StateFlow<Boolean> = combine(this.settings, lockedFlag) { s, l -> s == null || s.requireAuthentication && l }
        .stateIn(scope, SharingStarted.Eagerly, true)

    init {
        // While the lock is off the app is open, so turning the lock on does not lock it at once.
        scope.launch { this@IdleTracker.settings.collect { if (it != null && !it.requireAuthentication) lockedFlag.value = false } }
    }

    private val timeout: Long?
        get() = settings.value?.takeIf { it.requireAuthentication }?.lockTimeout?.let {
            when (it) {
                LockTimeout.IMMEDIATELY -> 0L
                LockTimeout.ONE_MINUTE -> 60_000L
                LockTimeout.FIVE_MINUTES -> 300_000L
            }
        }

    fun setForeground(foreground: Boolean) {
        val now = SystemClock.elapsedRealtime()
        // Coming back from the background: the time away counts from when it left.
        if (foreground && !this.foreground) timeout?.let { if (now - lastInteractionTime >= it) lockedFlag.value = true }
        if (!foreground || !this.foreground) lastInteractionTime = now
        this.foreground = foreground
        refresh()
    }

    /** Restarts the foreground idle timer from lastInteractionTime. */
    fun refresh() {
        timer?.cancel()
        val timeout = timeout ?: return
        if (!foreground || timeout == 0L) return
        timer = scope.launch(Dispatchers.Main) {
            delay(timeout - (SystemClock.elapsedRealtime() - lastInteractionTime))
            lockedFlag.value = true
        }
    }

    fun unlock() {
        lockedFlag.value = false
        lastInteractionTime = SystemClock.elapsedRealtime()
        refresh()
    }
}
