/*
 * Loads selectionDialog's barcode thumbnails (kind 0) through its loader and shows the result.
 */
package unnamed

import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class q20(private val load: Function1<Continuation<ThumbnailResult?>, Any?>, private val unused: Any?, @JvmField val kind: Byte) :
    Function2<ProduceStateScope<ThumbnailResult?>, Continuation<Unit>, Any?> {
    override fun invoke(scope: ProduceStateScope<ThumbnailResult?>, continuation: Continuation<Unit>): Any? =
        suspend { produce(scope) }.startCoroutineUninterceptedOrReturn(continuation).let { if (it === COROUTINE_SUSPENDED) it else Unit }

    private suspend fun produce(scope: ProduceStateScope<ThumbnailResult?>) {
        @Suppress("UNCHECKED_CAST")
        scope.value = (load as suspend () -> ThumbnailResult?).invoke()
    }
}
