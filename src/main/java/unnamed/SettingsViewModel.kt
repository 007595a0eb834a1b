/*
 * The settings screens' view model: the settings as they are stored, and each change the screens
 * send (ActionDispatcher's actions) written to them. dispatch launches ArchiveReminderLambda kind 8,
 * which hands the action back to the suspending dispatch.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** Where ActionDispatcher sends a setting's change. */
interface Dispatcher {
    fun dispatch(action: ArchiveReminderKinds.ActionEvent)
}

/** A choice setting's new value; code names the setting. */
class ObjectAction(@JvmField val value: Any, @JvmField val code: Byte) : ArchiveReminderKinds.ActionEvent

/** A switch setting's new value; code names the setting. */
class BooleanAction(@JvmField val value: Boolean, @JvmField val code: Byte) : ArchiveReminderKinds.ActionEvent

class SettingsViewModel(private val settings: CoroutineScopes) : ViewModel(), Dispatcher, ArchiveReminderKinds.ActionDispatcher {
    val state: StateFlow<CertificateState?> = settings.settings.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    override fun dispatch(action: ArchiveReminderKinds.ActionEvent) {
        viewModelScope.launch(block = ArchiveReminderLambda(action, this, null, 8) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    override fun dispatch(event: ArchiveReminderKinds.ActionEvent, continuation: CoroutineContinuation): Any? =
        callSuspend(continuation) { settings.update { apply(it, event) } }

    private fun apply(s: CertificateState, event: ArchiveReminderKinds.ActionEvent): CertificateState = when (event) {
        is ObjectAction -> when (event.code.toInt()) {
            19 -> s.copy(themeMode = event.value as AuthType)
            17 -> s.copy(lockTimeout = event.value as LockTimeout)
            18 -> s.copy(barcodeSearchMode = event.value as BarcodeSearchMode)
            else -> s.copy(sortOrder = event.value as SortOrder)
        }
        is BooleanAction -> {
            val v = event.value
            when (event.code.toInt()) {
                8 -> s.copy(dynamicColor = v)
                9 -> s.copy(halfSizeBarcodes = v)
                10 -> s.copy(reopenAtLastPosition = v)
                11 -> s.copy(showPageNumbers = v)
                12 -> s.copy(requireAuthentication = v)
                13 -> s.copy(fillPdfWidth = v)
                14 -> s.copy(fullBrightness = v)
                15 -> s.copy(splitScreen = v)
                16 -> s.copy(syncPages = v)
                17 -> s.copy(showWhenLocked = v)
                18 -> s.copy(generateNewBarcode = v)
                19 -> s.copy(preventScreenshots = v)
                20 -> s.copy(showViewModeBar = v)
                else -> s.copy(invertPdfColors = v)
            }
        }
        else -> s
    }
}
