/*
 * Loads selectionDialog's barcode thumbnails (kind 0) through its loader and shows the result.
 */
package unnamed

import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class BarcodeScanProducer(private val load: Function1<Continuation<BarcodeScan?>, Any?>, private val unused: Any?, @JvmField val kind: Byte) :
    Function2<ProduceStateScope<BarcodeScan?>, Continuation<Unit>, Any?> {
    /**
     * produce starts on the caller's continuation. If it suspends, COROUTINE_SUSPENDED goes back
     * so produceState waits; otherwise Unit reports it finished.
     */
    override fun invoke(scope: ProduceStateScope<BarcodeScan?>, continuation: Continuation<Unit>): Any? =
        suspend { produce(scope) }.startCoroutineUninterceptedOrReturn(continuation).let { if (it === COROUTINE_SUSPENDED) it else Unit }

    private suspend fun produce(scope: ProduceStateScope<BarcodeScan?>) {
        // The Function1 over a Continuation has the JVM shape of a suspend function of no
        // arguments, which is why it can be cast and called. A null result is still written to the
        // state.
        @Suppress("UNCHECKED_CAST")
        scope.value = (load as suspend () -> BarcodeScan?).invoke()
    }
}
