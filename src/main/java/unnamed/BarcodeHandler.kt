/*
 * Whether the barcode reader is ready (null until it is known); imports and the screen wait for
 * it. The reader here is zxing's Java core behind ZxingCpp (stubs/), which has no native library
 * to load, so it is ready at once.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BarcodeHandler {
    val status: StateFlow<Boolean?> = MutableStateFlow(true)
}
