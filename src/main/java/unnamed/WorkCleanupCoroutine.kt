/*
 * Runs an endless suspendable loop that waits until the owner reports pending work, then asks the
 * owner to collect changes and runs a frame through the supplied function. After each frame it
 * drains the owner's pending references and replays each saved content state into its work's
 * change list. The loop is hand-written as a label state machine: before every suspension the
 * local collections are parked in fields and `state` is set, so a resumed `invokeSuspend` restores
 * them and jumps back into the matching step. The companion helpers cancel, complete or clear the
 * shared work collections while holding `owner.lock`.
 */
package unnamed

class WorkCleanupCoroutine(
    val owner: Owner,
    continuation: Continuation<Unit>?
) : ContinuationImpl(3, continuation), TriFunction {

    /**
     * These fields, through `pendingMapD`, carry the loop's locals across a suspension; every
     * suspension point writes all of them, and resume branches 1 and 2 read them back with `!!`.
     */
    var pendingWork: ArrayList<WorkItem>? = null
    var removedKeys: ArrayList<WorkItem>? = null
    var completedWork: ArrayList<WorkItem>? = null
    var pendingMapA: ArrayMapLike? = null
    var pendingMapB: ArrayMapLike? = null
    var pendingMapC: ArrayMapLike? = null
    var pendingChannel: ChannelLike? = null
    var pendingMapD: ArrayMapLike? = null
    /**
     * Resume label: 0 starts fresh, 1 resumes after waiting for work, and 2 resumes after
     * `runFrame`; any other value is rejected by `invokeSuspend`.
     */
    var state: Byte = 0
    /**
     * Holds the frame-running function passed to `create`; it is restored into `fn` on every
     * resume.
     */
    var continuation: Function2Like? = null

    /**
     * Builds a new instance for the same owner with the given completion, stores the frame
     * function and starts it at once. It returns the suspended marker in every case, because the
     * loop inside `invokeSuspend` only leaves by suspending or throwing.
     */
    override fun create(scopeArg: Any?, clockArg: Any?, completionArg: Any?): Any? {
        val scope = scopeArg as CoroutineScope
        val fn = clockArg as Function2Like
        val cont = completionArg as Continuation<Unit>
        val ui = WorkCleanupCoroutine(owner, cont)
        ui.continuation = fn
        ui.invokeSuspend(Unit)
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }

    /**
     * Drives the loop. The first `when` restores or creates the locals according to `state`, and
     * the labelled loop below then carries out steps 0 to 2 in a cycle.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val pending: ArrayList<WorkItem>
        val removed: ArrayList<WorkItem>
        val completed: ArrayList<WorkItem>
        val mapA: ArrayMapLike
        val mapB: ArrayMapLike
        val mapC: ArrayMapLike
        val channel: ChannelLike
        val mapD: ArrayMapLike
        val fn: Function2Like
        var label: Int
        // Resumes from the label saved in [state] before the last suspension.
        when (state.toInt()) {
            // Fresh start: every collection is created new, and `mapC` is shared with the channel
            // built from it.
            0 -> {
                ResultKt.throwOnFailure(result)
                fn = continuation!!
                pending = ArrayList()
                removed = ArrayList()
                completed = ArrayList()
                ArrayMaps.EMPTY
                mapA = ArrayMapLike()
                mapB = ArrayMapLike()
                mapC = ArrayMapLike()
                channel = ChannelLike(mapC)
                mapD = ArrayMapLike()
                label = 0
            }
            // Resumed after the wait for work: a failed result is rethrown before anything else
            // runs, then the loop continues at the collect step.
            1 -> {
                mapD = pendingMapD!!
                channel = pendingChannel!!
                mapC = pendingMapC!!
                mapB = pendingMapB!!
                mapA = pendingMapA!!
                completed = completedWork!!
                removed = removedKeys!!
                pending = pendingWork!!
                fn = continuation!!
                ResultKt.throwOnFailure(result)
                label = 1
            }
            // Resumed after `runFrame` suspended: the loop continues at the step that drains
            // pending references.
            2 -> {
                mapD = pendingMapD!!
                channel = pendingChannel!!
                mapC = pendingMapC!!
                mapB = pendingMapB!!
                mapA = pendingMapA!!
                completed = completedWork!!
                removed = removedKeys!!
                pending = pendingWork!!
                fn = continuation!!
                ResultKt.throwOnFailure(result)
                label = 2
            }
            else -> {
                // Reached when resumed with a label this code never writes.
                Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        loop@ while (true) {
            when (label) {
                0 -> {
                    Owner.sharedState
                    synchronized(owner.lock) { }
                    continuation = fn
                    pendingWork = pending
                    removedKeys = removed
                    completedWork = completed
                    pendingMapA = mapA
                    pendingMapB = mapB
                    pendingMapC = mapC
                    pendingChannel = channel
                    pendingMapD = mapD
                    // `state` is set before the wait can suspend, so a later resume restores the
                    // parked fields and continues at label 1.
                    state = 1
                    val awaited: Any?
                    if (!owner.hasPendingWork()) {
                        // Only created when no work is pending yet; it resumes this coroutine
                        // through its intercepted continuation.
                        val waiter = CancellableWaiter(1, ContinuationUtils.intercepted(this))
                        waiter.initCancellability()
                        // Rechecks under the lock so work arriving between the first check and
                        // registration is not missed. If work is there, the waiter is resumed
                        // immediately; otherwise it is left in `owner.workContinuation` to be
                        // resumed later.
                        val ready: CancellableWaiter? = synchronized(owner.lock) {
                            if (owner.hasPendingWork()) {
                                waiter
                            } else {
                                owner.workContinuation = waiter
                                null
                            }
                        }
                        // The resume happens outside the lock.
                        ready?.resume(Unit)
                        // Any result other than the suspended marker is normalised to `Unit`, so
                        // the check below only decides between continuing now and returning
                        // suspended.
                        var waitResult = waiter.getResult()
                        if (waitResult !== CoroutineSingletons.COROUTINE_SUSPENDED) {
                            waitResult = Unit
                        }
                        awaited = waitResult
                    } else {
                        awaited = Unit
                    }
                    if (awaited !== suspended) {
                        label = 1
                        continue@loop
                    }
                    return suspended
                }
                1 -> {
                    Owner.sharedState
                    // When nothing was collected, the loop goes back to waiting at label 0 without
                    // running a frame.
                    if (owner.collectChanges()) {
                        // The callback gets every working collection, so the frame works on the
                        // same lists and maps this loop keeps alive.
                        val callback = RecomposeFrameCallback(owner, mapC, mapD, pending, removed, mapA, completed, mapB, channel)
                        continuation = fn
                        pendingWork = pending
                        removedKeys = removed
                        completedWork = completed
                        pendingMapA = mapA
                        pendingMapB = mapB
                        pendingMapC = mapC
                        pendingChannel = channel
                        pendingMapD = mapD
                        state = 2
                        // If `runFrame` suspends, the resume enters branch 2; otherwise the drain
                        // step follows at once.
                        if (fn.runFrame(this, callback) === suspended) {
                            return suspended
                        }
                        label = 2
                        continue@loop
                    }
                    label = 0
                    continue@loop
                }
                else -> {
                    Owner.sharedState
                    // Under the lock, the pending references are copied and then cleared, together
                    // with both move maps and the pending states. Each reference is paired with
                    // its saved content state, which may be null, before `contentStates` is
                    // cleared. With no pending references the shared empty list is used, and
                    // nothing is cleared.
                    val refs: RefList = synchronized(owner.lock) {
                        if (owner.pendingReferences.isNotEmpty()) {
                            val snapshot = RefLists.copyOf(owner.pendingReferences)
                            owner.pendingReferences.clear()
                            val moves = owner.referenceMoves
                            (moves.forward as HashMapLike).clear()
                            (moves.reverse as HashMapLike).clear()
                            owner.pendingStates.clear()
                            val pairs = RefList(snapshot.size)
                            val content = snapshot.content
                            val count = snapshot.size
                            for (i in 0 until count) {
                                val ref = content[i] as ContentReference
                                val savedState = owner.contentStates.get(ref)
                                pairs.add(Pair(ref, savedState))
                            }
                            owner.contentStates.clear()
                            pairs
                        } else {
                            RefListDefaults.EMPTY
                        }
                    }
                    val content = refs.content
                    val count = refs.size
                    for (i in 0 until count) {
                        val pair = content[i] as Pair<*, *>
                        val ref = pair.first as ContentReference
                        val contentState = pair.second as ContentState?
                        if (contentState != null) {
                            val work = ref.work
                            val changes = work.changes
                            val observers = work.observers
                            val hostContext = work.host.currentContext()
                            // `changes.reset()` runs in `finally`, so the change list is reset
                            // even when the write or the dispatch throws.
                            try {
                                changes.begin(observers, hostContext)
                                val writer = contentState.table.openWriter()
                                // On a failed write the writer is closed with `false` and the
                                // error is rethrown. Only a completed write is closed with `true`
                                // and then dispatched.
                                try {
                                    writer.insertAt(writer.position, ChangeAction(changes, 7.toByte()))
                                    writer.finishWrite()
                                } catch (e: Throwable) {
                                    writer.close(false)
                                    throw e
                                }
                                writer.close(true)
                                changes.dispatch()
                            } finally {
                                changes.reset()
                            }
                        }
                    }
                    // After every pair has been processed, the frame counter is set back to 0 and
                    // listeners are notified before the loop returns to waiting.
                    val frameState = owner.frameState
                    (frameState.counter as AtomicCounter).set(0)
                    (frameState.listeners as ListenerList).dispatch(TaggedAction(17.toByte()))
                    label = 0
                    continue@loop
                }
            }
        }
    }

    companion object {
        // All metadata bytes of a group match this pattern when none of its slots is occupied.
        private const val EMPTY_GROUP_MASK = -0x7f7f7f7f7f7f7f80L

        /**
         * Under `owner.lock`: `list` and `list1` are only cleared. Items in `list2`, `ev` and
         * `ev4` are cancelled and removed from the owner, items in `ev2` are completed, and `ev3`
         * is only cleared.
         */
        @JvmStatic
        fun cancelAndClearWork(
            owner: Owner,
            list: ArrayList<WorkItem>,
            list1: ArrayList<WorkItem>,
            list2: ArrayList<WorkItem>,
            ev: ArrayMapLike,
            ev2: ArrayMapLike,
            ev3: ArrayMapLike,
            ev4: ArrayMapLike
        ) {
            synchronized(owner.lock) {
                list.clear()
                list1.clear()
                for (i in 0 until list2.size) {
                    val q = list2[i]
                    q.cancel()
                    owner.removeWork(q)
                }
                list2.clear()
                clearMap(ev, owner)
                clearMapComplete(ev2)
                ev3.clear()
                clearMap(ev4, owner)
            }
        }

        @JvmStatic
        fun copyPendingKeys(list: ArrayList<ContentReference>, owner: Owner) {
            list.clear()
            synchronized(owner.lock) {
                val keys = owner.keys
                for (i in 0 until keys.size) {
                    list.add(keys[i])
                }
                owner.keys.clear()
            }
        }

        /**
         * Cancels each element and removes it from the owner before the map is cleared.
         */
        private fun clearMap(map: ArrayMapLike, owner: Owner) {
            forEachElement(map) { element ->
                val q = element as WorkItem
                q.cancel()
                owner.removeWork(q)
            }
            map.clear()
        }

        /**
         * Completes each element, without removing it from the owner, and then clears the map.
         */
        private fun clearMapComplete(map: ArrayMapLike) {
            forEachElement(map) { element ->
                (element as WorkItem).complete()
            }
            map.clear()
        }

        /**
         * Visits the element of every occupied slot. `metadata` packs 8 one-byte slot tags into
         * each long, and slot j of group i maps to `elements[i * 8 + j]`. With fewer than 2 longs
         * of metadata, nothing is visited.
         */
        private inline fun forEachElement(map: ArrayMapLike, action: (Any?) -> Unit) {
            val elements = map.elements
            val metadata = map.metadata
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var slot = metadata[i]
                    // Whole groups that match the empty pattern are skipped without looking at
                    // single bytes.
                    if (((slot.inv() shl 7) and slot and EMPTY_GROUP_MASK) != EMPTY_GROUP_MASK) {
                        // The count is 8 for every group before `lastIndex` and 7 for the group at
                        // `lastIndex`. For example, with 3 longs, `lastIndex` is 1: `i = 0` gives
                        // `(-1).inv() ushr 31 = 0`, so 8 slots, and `i = 1` gives `(0).inv() ushr
                        // 31 = 1`, so 7 slots.
                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until count) {
                            // A tag byte with its high bit clear marks an occupied slot. Shifting
                            // right by 8 brings the next slot's tag into the low byte.
                            if ((slot and 0xffL) < 128L) {
                                action(elements[(i shl 3) + j])
                            }
                            slot = slot shr 8
                        }
                        // A group shorter than 8 slots can only be the last one, so the scan stops
                        // there.
                        if (count != 8) {
                            break
                        }
                    }
                    // Ends the scan when the last group was skipped as empty by the check above.
                    if (i == lastIndex) {
                        break
                    }
                    i++
                }
            }
        }
    }
}
