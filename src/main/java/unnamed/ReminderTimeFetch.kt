/*
 * A suspend body chosen by kind runs on the captured target. For kind 3 the target is a
 * PdfPageRenderer, and the body fills its fileDescriptor and renderer fields, in that order, from
 * its file opened read-only.
 */
package unnamed

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Suspend lambdas that share one class; [kind] picks the body. Kind 3 opens a PdfPageRenderer's file. */
class ReminderTimeFetch(
    private val target: Any?,
    completion: Continuation<Unit>?,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any kind other than 3 throws IllegalStateException through error, with the kind in its
        // message.
        when (kind.toInt()) {
            3 -> {
                val pages = target as PdfPageRenderer
                val descriptor = ParcelFileDescriptor.open(pages.file, ParcelFileDescriptor.MODE_READ_ONLY)
                pages.fileDescriptor = descriptor
                pages.renderer = PdfRenderer(descriptor)
            }
            else -> error("ReminderTimeFetch kind $kind")
        }
    }
}
