/*
 * Runs a restricted suspend block over a ThumbnailRequest as a hand-written state machine. It
 * waits for a first down, then for an up or a timeout, and optionally for a second down and a
 * second up. Each milestone launches a CacheSyncStep or CacheReleaseStep on scope with a variant
 * number and does not wait for it. When cacheConfig is not SharedOps.NO_CONFIG, each down also
 * resets the config's node through resetCache. The byte state names the resume point, and the var
 * fields carry the request and the down and up lists across suspensions, so invokeSuspend must
 * only be resumed by the suspending calls it made.
 */
package unnamed

/**
 * Constructor values are passed unchanged to every instance create makes; the continuation
 * argument is the caller to resume when the block completes.
 */
class CacheSyncContinuation(
    @JvmField val scope: CoroutineScope,
    @JvmField val cacheConfig: CacheConfig,
    @JvmField val notifier: Notifier,
    @JvmField val logger: Logger,
    @JvmField val channel: OffsetHandler,
    @JvmField val pageChannel: OffsetHandler,
    @JvmField val retryPolicy: Logger,
    continuation: Continuation?,
) : RestrictedSuspendLambda(continuation), Function2 {

    /**
     * documentList, loadedList and loadedPage hold the first down, the up and the second down
     * while suspended; each is written just before state changes and read back in the matching
     * resume branch.
     */
    @JvmField var documentList: DocumentList? = null
    @JvmField var loadedList: DocumentList? = null
    @JvmField var loadedPage: DocumentList? = null
    /**
     * Holds the long-press timeout read at AFTER_DOWN; the same value is later reused as the limit
     * for waiting on the second up.
     */
    @JvmField var timestamp: Long = 0L
    /**
     * Resume point from 0 to 6; any other value makes invokeSuspend throw IllegalStateException.
     */
    @JvmField var state: Byte = 0
    /**
     * Receives the request from create; invokeSuspend reads it as a ThumbnailRequest and keeps it
     * here until state 6, where it is cleared.
     */
    @JvmField var loader: Continuation? = null

    /**
     * Each call builds a fresh instance through create and runs it at once with Unit, so it always
     * starts at state 0 whatever this instance's state is.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val request = p1 as ThumbnailRequest?
        return (create(p2 as Continuation?, request) as CacheSyncContinuation).invokeSuspend(Unit)
    }

    override fun create(
        continuation: Continuation?,
        value: Any?,
    ): Continuation {
        val next = CacheSyncContinuation(
            scope, cacheConfig, notifier, logger, channel, pageChannel, retryPolicy,
            continuation,
        )
        next.loader = value as Continuation?
        return next
    }

    /**
     * The first when restores locals from the fields for the current state and picks a step. The
     * loop then runs steps until a call returns COROUTINE_SUSPENDED, which is passed up after
     * state is saved, or until a step returns Unit to finish the block.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val pageChannel = pageChannel
        val noConfig: Any = SharedOps.NO_CONFIG
        val config = cacheConfig
        val node = config.node
        val request = loader as ThumbnailRequest?
        val scope = scope
        val notifier = notifier
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var firstDown: DocumentList? = null
        var up: DocumentList? = null
        var secondDown: DocumentList? = null
        var timeout = 0L
        var outcome: Any? = null
        var next: Int
        // Resume at the point where the previous call suspended.
        when (state.toInt()) {
            0 -> {
                ResultSupport.throwOnFailure(result)
                loader = request
                // state is set before the call so that, if awaitFirstDown suspends, the resume
                // lands in branch 1 with the down as its result.
                state = 1
                outcome = TapGestures.awaitFirstDown(request, this, 3)
                if (outcome === suspended) return suspended
                next = AFTER_DOWN
            }
            1 -> {
                ResultSupport.throwOnFailure(result)
                outcome = result
                next = AFTER_DOWN
            }
            // Resumed from the first withTimeout; a PointerEventTimeoutException carried in result
            // sends control to LONG_PRESS_TIMEOUT instead of AFTER_UP.
            2 -> {
                timeout = timestamp
                firstDown = documentList
                next = try {
                    ResultSupport.throwOnFailure(result)
                    outcome = result
                    AFTER_UP
                } catch (e: PointerEventTimeoutException) {
                    LONG_PRESS_TIMEOUT
                }
            }
            // Resumed after consumeUntilUp; its result carries no value and is only checked for
            // failure.
            3 -> {
                timeout = timestamp
                up = loadedList
                ResultSupport.throwOnFailure(result)
                next = AFTER_DRAIN
            }
            4 -> {
                timeout = timestamp
                up = loadedList
                ResultSupport.throwOnFailure(result)
                outcome = result
                next = AFTER_SECOND_DOWN
            }
            // Resumed from the second-up wait: a normal completion ends the block, and a timeout
            // goes on to drain the remaining events.
            5 -> {
                timeout = timestamp
                secondDown = loadedPage
                up = loadedList
                try {
                    ResultSupport.throwOnFailure(result)
                    return Unit
                } catch (e: PointerEventTimeoutException) {
                    next = SECOND_UP_TIMEOUT
                }
            }
            6 -> {
                ResultSupport.throwOnFailure(result)
                next = AFTER_SECOND_DRAIN
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        while (true) {
            when (next) {
                AFTER_DOWN -> {
                    val down = outcome as DocumentList
                    firstDown = down
                    down.markHandled()
                    // Launched without waiting, so the step runs alongside the rest of this
                    // sequence.
                    CoroutineLaunch.launch(3, null, scope, CacheSyncStep(notifier, null, 0))
                    if (config !== noConfig) {
                        resetCache(node)
                    }
                    // Read once here. If it were 500 ms, both the up wait and the later second-up
                    // wait would be bounded by 500 ms.
                    timeout = request!!.viewConfiguration().longPressTimeoutMillis()
                    next = try {
                        val waitForUp = AwaitUpStep(null)
                        loader = request
                        // Fields are saved before the call because a suspension returns from
                        // invokeSuspend and discards every local.
                        documentList = down
                        timestamp = timeout
                        state = 2
                        outcome = request.withTimeout(timeout, waitForUp, this)
                        if (outcome === suspended) return suspended
                        AFTER_UP
                    } catch (e: PointerEventTimeoutException) {
                        LONG_PRESS_TIMEOUT
                    }
                }
                AFTER_UP -> {
                    up = outcome as DocumentList?
                    next = try {
                        // A null up goes to CacheReleaseStep variant 0, and a present one goes to
                        // variant 1 after markHandled. Both reach CHECK_UP, which ends the block
                        // when up is null.
                        if (up == null) {
                            CoroutineLaunch.launch(3, null, scope, CacheReleaseStep(notifier, null, 0))
                        } else {
                            up.markHandled()
                            CoroutineLaunch.launch(3, null, scope, CacheReleaseStep(notifier, null, 1))
                        }
                        CHECK_UP
                    } catch (e: PointerEventTimeoutException) {
                        LONG_PRESS
                    }
                }
                // No up arrived in time, so up is cleared and CHECK_UP will return without looking
                // for a second down.
                LONG_PRESS_TIMEOUT -> {
                    up = null
                    next = LONG_PRESS
                }
                LONG_PRESS -> {
                    firstDown!!.timestamp
                    loader = request
                    documentList = null
                    loadedList = up
                    loadedPage = null
                    timestamp = timeout
                    state = 3
                    // Waits until all pointers are up; a suspension resumes at state 3, which
                    // continues with AFTER_DRAIN.
                    if (SharedOps.consumeUntilUp(request, this) === suspended) return suspended
                    next = AFTER_DRAIN
                }
                AFTER_DRAIN -> {
                    CoroutineLaunch.launch(3, null, scope, CacheReleaseStep(notifier, null, 2))
                    next = CHECK_UP
                }
                CHECK_UP -> {
                    // Without an up there is no second-down wait; the block ends here.
                    val released = up ?: return Unit
                    loader = request
                    documentList = null
                    loadedList = released
                    loadedPage = null
                    timestamp = timeout
                    state = 4
                    // withTimeoutOrNull gives null when doubleTapTimeoutMillis passes first. For
                    // example, with a 300 ms limit and no down within it, AFTER_SECOND_DOWN sees
                    // null and ends the block.
                    outcome = request!!.withTimeoutOrNull(
                        request.viewConfiguration().doubleTapTimeoutMillis(),
                        AwaitSecondDownStep(released, null, 0),
                        this,
                    )
                    if (outcome === suspended) return suspended
                    next = AFTER_SECOND_DOWN
                }
                AFTER_SECOND_DOWN -> {
                    val down = outcome as DocumentList?
                    secondDown = down
                    if (down == null) {
                        up!!.timestamp
                        return Unit
                    }
                    val position = down.timestamp
                    CoroutineLaunch.launch(3, null, scope, CacheSyncStep(notifier, null, 1))
                    if (config !== noConfig) {
                        resetCache(node)
                    }
                    // The second down's timestamp value is wrapped in PackedOffset and passed to
                    // channel before the second-up wait starts.
                    channel.handle(PackedOffset(position))
                    try {
                        val waitForSecondUp = AwaitSecondUpStep(scope, pageChannel, notifier, null)
                        loader = request
                        documentList = null
                        loadedList = up
                        loadedPage = down
                        timestamp = timeout
                        state = 5
                        // Both a direct completion and a later resume at state 5 end the block;
                        // only a timeout continues.
                        if (request!!.withTimeout(timeout, waitForSecondUp, this) === suspended) return suspended
                        return Unit
                    } catch (e: PointerEventTimeoutException) {
                        next = SECOND_UP_TIMEOUT
                    }
                }
                SECOND_UP_TIMEOUT -> {
                    up!!.timestamp
                    secondDown!!.timestamp
                    // References are dropped before the final drain, since no later step reads
                    // them.
                    loader = null
                    documentList = null
                    loadedList = null
                    loadedPage = null
                    timestamp = timeout
                    state = 6
                    if (SharedOps.consumeUntilUp(request, this) === suspended) return suspended
                    next = AFTER_SECOND_DRAIN
                }
                AFTER_SECOND_DRAIN -> {
                    // Variant 4 follows the drain after the second press, and the block ends here.
                    CoroutineLaunch.launch(3, null, scope, CacheReleaseStep(notifier, null, 4))
                    return Unit
                }
            }
        }
    }

    /**
     * Clears the node's press flags, origin and job, then launches ScopedTask variant 28 in the
     * node's own coroutine scope without waiting for it.
     */
    private fun resetCache(node: CacheNode) {
        node.pressed = false
        node.longPressed = false
        node.pressOrigin = null
        node.dragged = false
        node.pressJob = null
        CoroutineLaunch.launch(3, null, node.coroutineScope(), ScopedTask(node, null, 28))
    }

    // Steps of the state machine in invokeSuspend.
    private companion object {
        const val AFTER_DOWN = 0
        const val AFTER_UP = 1
        const val LONG_PRESS_TIMEOUT = 2
        const val LONG_PRESS = 3
        const val AFTER_DRAIN = 4
        const val CHECK_UP = 5
        const val AFTER_SECOND_DOWN = 6
        const val SECOND_UP_TIMEOUT = 7
        const val AFTER_SECOND_DRAIN = 8
    }
}
