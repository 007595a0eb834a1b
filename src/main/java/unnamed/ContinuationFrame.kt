/*
 * The running part of kotlin.coroutines.jvm.internal.BaseContinuationImpl, for the suspend lambdas
 * that the Kotlin files keep in continuation-passing style (Kotlin cannot subclass the real one with
 * an invokeSuspend(Any?)). A resume hands the raw result, a failure in Result's own form, to
 * invokeSuspend; unless that suspends, its value or exception goes on to the completion.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class ContinuationFrame(private val completion: CoroutineContinuation?) : CoroutineContinuation {
    protected abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion!!.context

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            invokeSuspend(result.exceptionOrNull()?.let { ResultChecks.createFailure(it) } ?: result.getOrNull())
        } catch (e: Throwable) {
            completion!!.resumeWith(Result.failure(e))
            return
        }
        if (outcome !== COROUTINE_SUSPENDED) completion!!.resumeWith(Result.success(outcome))
    }
}

/** The Continuation type the continuation-passing files name. */
typealias CoroutineContinuation = kotlin.coroutines.Continuation<Any?>
