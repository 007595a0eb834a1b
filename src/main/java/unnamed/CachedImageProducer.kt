/*
 * Loads cachedImage's bitmap (kind 1): unless a cached one was shown already, runs the loader for
 * the key and shows what it gives.
 */
package unnamed

import android.graphics.Bitmap
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * loader has the JVM shape of a suspend function from a key to a nullable Bitmap, and produce
 * calls it in that form.
 */
class CachedImageProducer(
    private val loader: Function2<String, Continuation<Bitmap?>, Any?>,
    private val key: String,
    private val start: ImageBitmap?,
    private val unused: Any?,
    @JvmField val kind: Byte,
) : Function2<ProduceStateScope<ImageBitmap?>, Continuation<Unit>, Any?> {
    /**
     * produce starts on the caller's continuation. COROUTINE_SUSPENDED is passed back while it
     * waits, and Unit once it has finished.
     */
    override fun invoke(scope: ProduceStateScope<ImageBitmap?>, continuation: Continuation<Unit>): Any? =
        suspend { produce(scope) }.startCoroutineUninterceptedOrReturn(continuation).let { if (it === COROUTINE_SUSPENDED) it else Unit }

    private suspend fun produce(scope: ProduceStateScope<ImageBitmap?>) {
        // With a non-null start, produce returns before calling the loader, so an image that is
        // already shown is never loaded again.
        if (start != null) return
        @Suppress("UNCHECKED_CAST")
        val bitmap = (loader as suspend (String) -> Bitmap?).invoke(key)
        // If the loader gives null, the state is left as it was rather than cleared. A bitmap is
        // wrapped as an ImageBitmap for Compose.
        if (bitmap != null) scope.value = bitmap.asImageBitmap()
    }
}
