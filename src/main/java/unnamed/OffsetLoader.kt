/*
 * A coroutine body that animates repository.offsetState by a packed offset passed in as its
 * argument.
 */
package unnamed

class OffsetLoader(
    @JvmField val repository: ValueLoaderRepo,
    continuation: ContinuationLink?,
) : typedcontinuation(2, continuation), BinaryFunction {
    @JvmField
    var started = false

    @JvmField
    var value: Long = 0L

    /**
     * The offset is unpacked into a new loader, and that loader is run, so every call starts with
     * started false.
     */
    override fun invoke(arg: Any?, cont: Any?): Any? {
        val offset = (arg as packedoffset).packedValue
        val continuation = cont as ContinuationLink
        val loader = OffsetLoader(repository, continuation)
        loader.value = offset
        return loader.invokeSuspend(VoidResult.INSTANCE)
    }

    override fun create(cont: ContinuationLink?, arg: Any?): ContinuationLink {
        val loader = OffsetLoader(repository, cont)
        loader.value = (arg as packedoffset).packedValue
        return loader
    }

    /**
     * The first run returns whatever animateBy returns, possibly COROUTINE_SUSPENDED. On resume,
     * once a failure is ruled out, the received value is passed back unchanged.
     */
    override fun invokeSuspend(v: Any?): Any? {
        if (started) {
            if (started) {
                ResultUtil.throwIfFailure(v)
                return v
            }
            StateChecks.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        ResultUtil.throwIfFailure(v)
        val offset = value
        started = true
        return OffsetAnimations.animateBy(repository.offsetState, offset, this)
    }
}
