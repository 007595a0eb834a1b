/*
 * The app's settings: one field per DataStore key (ComposeUtils.kt:139-162), in key order, each
 * with the value an unset key reads as. CoroutineScopes reads and writes them.
 */
package unnamed

data class CertificateState(
	@JvmField val requireAuthentication: Boolean = false,
	@JvmField val lockTimeout: LockTimeout = LockTimeout.IMMEDIATELY,
	@JvmField val barcodeSearchMode: BarcodeSearchMode = BarcodeSearchMode.ALL_PAGES,
	@JvmField val halfSizeBarcodes: Boolean = false,
	@JvmField val splitScreen: Boolean = false,
	// Null until the split is moved; a null fraction removes its key.
	@JvmField val splitFraction: Float? = null,
	// No reader in the first commit gives a default: on, as the bar is the viewer's only PDF / Barcodes switch.
	@JvmField val showViewModeBar: Boolean = true,
	@JvmField val syncPages: Boolean = false,
	@JvmField val reopenAtLastPosition: Boolean = false,
	@JvmField val showPageNumbers: Boolean = false,
	@JvmField val generateNewBarcode: Boolean = false,
	@JvmField val fullBrightness: Boolean = false,
	@JvmField val showWhenLocked: Boolean = false, // key showOnLockScreen
	@JvmField val preventScreenshots: Boolean = false,
	@JvmField val themeMode: AuthType = AuthType.SYSTEM,
	@JvmField val dynamicColor: Boolean = true,
	@JvmField val invertPdfColors: Boolean = false,
	@JvmField val fillPdfWidth: Boolean = false,
	@JvmField val sortOrder: SortOrder = SortOrder.IMPORTED,
	@JvmField val manualSortExplained: Boolean = false,
	@JvmField val tagFilterMode: TagFilterMode = TagFilterMode.ANY,
	@JvmField val viewMode: ViewMode = ViewMode.LIST, // key documentLayout
	@JvmField val deleteImportedFiles: Boolean = false,
	@JvmField val quickSettingsDocumentId: String? = null,
) {
	// With the app lock on, reminders show no document names.
	val privateNotifications: Boolean get() = requireAuthentication
	// The app lock hides the app too (Prevent screenshots shows on and disabled under it): the window is secure while either is on.
	fun isScreenSecure() = preventScreenshots || requireAuthentication
	fun isSecure() = isScreenSecure()
	fun effectKey() = isScreenSecure()
	fun isEnabled() = isScreenSecure()

	/** The 24 fields in key order. */
	fun fields(): List<Any?> = listOf(requireAuthentication, lockTimeout, barcodeSearchMode, halfSizeBarcodes,
		splitScreen, splitFraction, showViewModeBar, syncPages, reopenAtLastPosition, showPageNumbers,
		generateNewBarcode, fullBrightness, showWhenLocked, preventScreenshots, themeMode, dynamicColor,
		invertPdfColors, fillPdfWidth, sortOrder, manualSortExplained, tagFilterMode, viewMode,
		deleteImportedFiles, quickSettingsDocumentId)

	companion object {
		/** Builds a state from its 24 fields in key order. */
		@JvmStatic
		fun of(v: List<Any?>) = CertificateState(v[0] as Boolean, v[1] as LockTimeout, v[2] as BarcodeSearchMode,
			v[3] as Boolean, v[4] as Boolean, v[5] as Float?, v[6] as Boolean, v[7] as Boolean, v[8] as Boolean,
			v[9] as Boolean, v[10] as Boolean, v[11] as Boolean, v[12] as Boolean, v[13] as Boolean, v[14] as AuthType,
			v[15] as Boolean, v[16] as Boolean, v[17] as Boolean, v[18] as SortOrder, v[19] as Boolean,
			v[20] as TagFilterMode, v[21] as ViewMode, v[22] as Boolean, v[23] as String?)

		/**
		 * copy as Java calls it: a set bit i of mask keeps field i, a clear one takes the argument.
		 * The calls pass no argument for manualSortExplained (bit 19): the build dropped it as the
		 * same constant false in every call, so a clear bit 19 gives false.
		 */
		@JvmStatic
		fun copy(s: CertificateState, a0: Boolean, a1: LockTimeout?, a2: BarcodeSearchMode?, a3: Boolean,
				 a4: Boolean, a5: Float?, a6: Boolean, a7: Boolean, a8: Boolean, a9: Boolean, a10: Boolean,
				 a11: Boolean, a12: Boolean, a13: Boolean, a14: AuthType?, a15: Boolean, a16: Boolean,
				 a17: Boolean, a18: SortOrder?, a20: TagFilterMode?, a21: ViewMode?, a22: Boolean,
				 a23: String?, mask: Int): CertificateState {
			val args = listOf(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, a16,
				a17, a18, false, a20, a21, a22, a23)
			val old = s.fields()
			return of(List(24) { i -> if (mask shr i and 1 != 0) old[i] else args[i] })
		}
	}
}

enum class LockTimeout { IMMEDIATELY, ONE_MINUTE, FIVE_MINUTES }

enum class BarcodeSearchMode { ALL_PAGES, FIRST_PAGE, OFF }

/** The theme mode. */
enum class AuthType { SYSTEM, LIGHT, DARK }

enum class SortOrder { IMPORTED, NAME, MANUAL }

enum class TagFilterMode { ANY, ALL }

/** The document layout. */
enum class ViewMode { LIST, GRID }
