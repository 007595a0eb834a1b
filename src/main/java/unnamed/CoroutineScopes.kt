/*
 * The app's settings repository (the code also names it SettingsRepository and AppSettings): the
 * settings of CertificateState in the Preferences DataStore file "settings". settings (also read
 * as dispatcher) gives the current state, lockState the part the widget reads, and update writes
 * the fields a transform changed.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

typealias PreferenceKey = Preferences.Key<Any>

class CoroutineScopes @JvmOverloads constructor(
	context: Context,
	scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
) {
	internal val dataStore = PreferenceDataStoreFactory.create(scope = scope) {
		context.preferencesDataStoreFile("settings")
	}
	val settings: Flow<CertificateState> = dataStore.data.map(::read)
	val dispatcher: Flow<CertificateState> get() = settings
	val lockState: Flow<LockState> = settings.map {
		LockState(it.requireAuthentication, it.barcodeSearchMode, it.generateNewBarcode)
	}

	/** Writes the fields [transform] changed (DeleteDocumentCoroutine variant 3). */
	suspend fun update(transform: (CertificateState) -> CertificateState) {
		@Suppress("UNCHECKED_CAST")
		dataStore.edit(DeleteDocumentCoroutine(transform, this, null, 3) as suspend (MutablePreferences) -> Unit)
	}

	companion object {
		/** The keys of CertificateState's fields, in the same order: the app's settings keys (ComposeUtils.kt:139-162). */
		private val keys = with(ComposeUtils) {
			listOf(requireAuthenticationKey, lockTimeoutKey, barcodeSearchModeKey, halfSizeBarcodesKey, splitScreenKey,
				splitFractionKey, showViewModeBarKey, syncPagesKey, reopenAtLastPositionKey, showPageNumbersKey,
				generateNewBarcodeKey, fullBrightnessKey, showOnLockScreenKey, preventScreenshotsKey, themeModeKey,
				dynamicColorKey, invertPdfColorsKey, fillPdfWidthKey, sortOrderKey, manualSortExplainedKey, tagFilterModeKey,
				documentLayoutKey, deleteImportedFilesKey, quickSettingsDocumentIdKey)
		}

		/** The stored state; an unset key, or a choice of no known name, gives the field's default. */
		@JvmStatic
		fun read(prefs: Preferences): CertificateState {
			val defaults = CertificateState().fields()
			return CertificateState.of(keys.mapIndexed { i, key ->
				val stored = prefs[key]
				when (val default = defaults[i]) {
					is Enum<*> -> default.declaringJavaClass.enumConstants.firstOrNull { it.name == stored } ?: default
					else -> stored ?: default
				}
			})
		}
	}
}

/**
 * What the widget reads: unlocked is the app lock setting (with it on, widgets show no
 * thumbnails), sha256 and key are the barcode search settings a stored barcode scan is keyed on.
 */
data class LockState(val unlocked: Boolean, val sha256: BarcodeSearchMode, val key: Boolean)
