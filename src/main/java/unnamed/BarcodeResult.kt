/*
 * One barcode read from a region of a page bitmap (BarcodeReadContinuation kind 0): zxing-cpp's
 * result and the region it was searched in, whose corner the result's position is relative to.
 */
package unnamed

import android.graphics.Rect
import de.markusfisch.android.zxingcpp.ZxingCpp

class BarcodeResult(@JvmField val code: ZxingCpp.Result, @JvmField val offset: Rect) {
    val text = lazy { code.text }
}
