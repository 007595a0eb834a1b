/*
 * Barcode format ranks for MultiBarcodeDecoder: the linear (one-dimensional) formats, matched by
 * their symbology byte, rank after the two-dimensional ones; a lower code ranks first.
 */
package unnamed

import de.markusfisch.android.zxingcpp.ZxingCpp.BarcodeFormat

object FormatHelper {
    @JvmField
    val linearFormats = listOf(
        BarcodeFormat.Codabar, BarcodeFormat.Code39, BarcodeFormat.Code93, BarcodeFormat.Code128,
        BarcodeFormat.ITF, BarcodeFormat.DataBar, BarcodeFormat.EAN13
    )

    fun code(format: BarcodeFormat): Int = if (linearFormats.any { (it.value and 0xff) == (format.value and 0xff) }) 1 else 0
}

/** Whether a barcode's text is the document's own content rather than a web address printed on it. */
object ContentPatterns {
    fun looksLikeContent(text: String): Boolean = !Regex("^(https?://|www\\.)", RegexOption.IGNORE_CASE).containsMatchIn(text)
}
