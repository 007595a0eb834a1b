/*
 * Runs one of five resumable suspend bodies, chosen by kind, and keeps in started, state and
 * result whatever must survive a suspension. invoke builds a fresh task through create and starts
 * it with a unit result. When a step returns the suspension marker, the same instance is later
 * resumed with the awaited value. Kinds 0 and 1 load a size record or a bitmap into a
 * MutableValue. Kind 2 registers a recomposer as running, runs a body, then unregisters it. Kind 3
 * ties a job to lifecycle start and stop events. The last kind feeds drag deltas into a scroll
 * scope until one is final.
 */
package unnamed

import android.graphics.Bitmap

/**
 * kind selects the branch in invoke, create and invokeSuspend, and first, second and block are the
 * captured inputs, whose concrete types depend on kind.
 */
class ResumableTask(
    val first: Any?,
    val second: Any?,
    val block: Any?,
    completion: CoroutineContinuation?,
    val kind: Byte,
) : SuspendLambdaBase(2, completion), Invokable2
{
    // Keeps the value needed after a suspension: the MutableValue target for kinds 0 and 1, the
    // observer handle for kind 2, the job reference for kind 3 and the latest-delta reference for
    // the last kind.
    var result: Any? = null
    // Set just before each suspending call. When true, invokeSuspend treats its argument as the
    // awaited value and restores its locals from state and result instead of starting the body
    // again.
    var started: Boolean = false
    // Starts as the argument given to create, except for kind 3, where it starts null. It is then
    // reused across suspension: cleared for kinds 0 and 1, set to the job for kind 2, to the
    // observer reference for kind 3 and to the scroll scope for the last kind.
    var state: Any? = null

    // Casts the first argument to the receiver type the kind expects and the second to the
    // caller's continuation, then runs a new task until it first suspends or finishes. The return
    // is either the unit value or the suspension marker.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val outcome = when (kind.toInt()) {
            0, 1 -> {
                val holder = p1 as MutableValue
                (create(p2 as CoroutineContinuation?, holder) as ResumableTask).invokeSuspend(UnitValue.INSTANCE)
            }
            2, 3 -> {
                val scope = p1 as ScopeHandle
                (create(p2 as CoroutineContinuation?, scope) as ResumableTask).invokeSuspend(UnitValue.INSTANCE)
            }
            else -> {
                val scrollScope = p1 as ScrollScopeLike
                (create(p2 as CoroutineContinuation?, scrollScope) as ResumableTask).invokeSuspend(UnitValue.INSTANCE)
            }
        }

        return outcome
    }

    // Builds a new task of the same kind with the inputs recast to their concrete types, so inputs
    // that do not fit the kind fail here with a ClassCastException. Only kind 1 accepts a null
    // block.
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val task = when (kind.toInt()) {
            0 -> {
                val source = block as DataSource
                val task = ResumableTask(first as KeyedEntry, second as FeatureToggle, source, completion, 0)
                task.apply {
                    this.state = value
                }
            }
            1 -> {
                val image = block as BitmapImage?
                val task = ResumableTask(first as Invokable2, second as String, image, completion, 1)
                task.apply {
                    this.state = value
                }
            }
            2 -> {
                val recomposer = block as RecomposeCore
                val task = ResumableTask(first as WorkItem, second as FrameClockSource, recomposer, completion, 2)
                task.apply {
                    this.state = value
                }
            }
            3 -> {
                val lifecycle = block as LifecycleHost
                // Kind 3 does not keep value in state; its body reads the scope from first
                // instead.
                ResumableTask(first as ScopeHandle, second as Invokable2, lifecycle, completion, 3)
            }
            else -> {
                val session = block as DragSession
                val task = ResumableTask(first as ScrollLogic, second as ValueRef, session, completion, 4)
                task.apply {
                    this.state = value
                }
            }
        }

        return task
    }

    override fun invokeSuspend(result: Any?): Any? {
        return when (kind.toInt()) {
            0 -> {
                // For kind 0, state must hold the MutableValue that receives the result, because
                // it is dereferenced with !! at the end.
                var holder = this.state as MutableValue?
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                val resumed = this.started
                val loaded: Any?
                if (resumed) {
                    if (!resumed) {
                        CheckHelpers.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    holder = this.result as MutableValue?
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = this.block as DataSource
                    val key = (this.first as KeyedEntry).key
                    // The holder moves from state into result, and started is set, before the
                    // query runs. A resumed step then finds the holder in result.
                    this.state = null
                    this.result = holder
                    this.started = true
                    val driver = source.database.openHelper.driver
                    // Runs the keyed query on the database driver, with this task as the
                    // continuation. The returned value is read as a SizeRecord or null.
                    loaded = QueryRunner.run(this, KeyedQuery(key, 3), driver, true, false)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                var record = loaded as SizeRecord?
                val size: SizeState
                // A record is used only when the toggle is enabled; a missing record and a
                // disabled toggle both give SizeState(0, 0, false). For example, a 120x80 record
                // with the toggle on gives SizeState(120, 80, true).
                if (record != null) {
                    if (!(this.second as FeatureToggle).enabled) {
                        record = null
                    }
                    if (record != null) {
                        size = SizeState(record.width, record.height, true)
                        holder!!.setValue(size)
                        return UnitValue.INSTANCE
                    }
                }
                size = SizeState(0, 0, false)
                holder!!.setValue(size)
                UnitValue.INSTANCE
            }
            1 -> {
                var holder = this.state as MutableValue?
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                val resumed = this.started
                val loaded: Any?
                if (resumed) {
                    if (!resumed) {
                        CheckHelpers.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    holder = this.result as MutableValue?
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val cached = this.block as BitmapImage?
                    if (cached != null) {
                        holder!!.setValue(cached)
                        return UnitValue.INSTANCE
                    }
                    val loader = this.first as Invokable2
                    val request = this.second as String
                    this.state = null
                    this.result = holder
                    this.started = true
                    // The loader is called with the request string and this task as the
                    // continuation. It may return a Bitmap, null or the suspension marker.
                    loaded = loader.invoke(request, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                val bitmap = loaded as Bitmap?
                val image = if (bitmap != null) BitmapImage(bitmap) else null
                holder!!.setValue(image)
                UnitValue.INSTANCE
            }
            2 -> {
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                val resumed = this.started
                val job: JobHandle?
                val observerHandle: ObserverHandle
                var failure: Throwable? = null
                if (!resumed) {
                    ResultChecks.throwOnFailure(result)
                    // Captures the job of the receiver scope's context. This job is recorded as
                    // the recomposer's runner and is compared again during cleanup.
                    job = JobLookup.jobOf((this.state as ScopeHandle).context())
                    val recomposer = this.block as RecomposeCore
                    // Under the state lock, the start is refused if the recomposer has a close
                    // cause (rethrown unchanged), if its state compares at or below ShuttingDown,
                    // or if it already has a runner job. Only when all three checks pass is this
                    // job recorded.
                    synchronized(recomposer.stateLock) {
                        val cause = recomposer.closeCause
                        if (cause != null) {
                            throw cause
                        }
                        if ((recomposer.stateFlow.getValue() as RecomposeState).compareTo(RecomposeState.ShuttingDown) <= 0) {
                            throw IllegalStateException("Recomposer shut down")
                        }
                        if (recomposer.runnerJob != null) {
                            throw IllegalStateException("Recomposer already running")
                        }
                        recomposer.runnerJob = job
                        if (recomposer.deriveStateLocked() != null) {
                            RuntimeChecks.fail("called outside of runRecomposeAndApplyChanges")
                        }
                    }
                    // After the global snapshot is advanced, an apply observer wrapping the
                    // recomposer is appended to the global observer list under the snapshot lock.
                    // Its handle is disposed in the cleanup below.
                    val applyObserver = SnapshotLambda(this.block as RecomposeCore, 27)
                    SnapshotGlobals.advanceGlobalSnapshot(SnapshotGlobals.emptyAction)
                    synchronized(SnapshotGlobals.lock) {
                        SnapshotGlobals.applyObservers = CollectionUtils.plus(SnapshotGlobals.applyObservers, applyObserver)
                    }
                    observerHandle = ObserverHandle(applyObserver)
                    val info = (this.block as RecomposeCore).info
                    // adds this recomposer to the shared ordered set of running ones
                    do {
                        // Optimistic update: the running set is read, a new set is built from it,
                        // and a compare-and-set publishes it.
                        val running = RecomposeCore.runningRecomposers
                        val current = running.getValue() as OrderedSet
                        val none = Sentinels.NONE
                        val links = current.links
                        val updated: OrderedSet
                        // If info is already present, the set is left unchanged, so the loop ends
                        // without a compare-and-set.
                        if (links.containsKey(info)) {
                            updated = current
                        } else if (current.isEmpty()) {
                            // In an empty set, info becomes both first and last, with NONE on both
                            // sides.
                            val added = links.put(info, Links(none, none))
                            updated = OrderedSet(info, info, added)
                        } else {
                            // Appends info after the old last element. The old last's next link
                            // becomes info and info's previous becomes the old last, so the first
                            // element stays and info becomes the new last.
                            val last = current.lastElement
                            val lastLinks = links.get(last) as Links
                            val added = links.put(last, Links(lastLinks.previous, info)).put(info, Links(last, none))
                            updated = OrderedSet(current.firstElement, info, added)
                        }
                    } while (current !== updated && !running.compareAndSet(current, updated))
                    var outcome: Any? = null
                    try {
                        val owner = this.block as RecomposeCore
                        val compositions = synchronized(owner.stateLock) {
                            owner.knownCompositionsLocked()
                        }
                        val count = compositions.size
                        // Invalidates every RecomposeScope found in the slots of each known
                        // composition, skipping scopes whose owner is null.
                        for (i in 0 until count) {
                            for (slot in (compositions[i] as Composition).slotTable.slots) {
                                val scope = if (slot is RecomposeScope) slot else null
                                if (scope != null) {
                                    val scopeOwner = scope.owner
                                    if (scopeOwner != null) {
                                        scopeOwner.invalidate(scope, null)
                                    }
                                }
                            }
                        }
                        val body = BlockLambda(this.first as WorkItem, this.second as FrameClockSource, null, 9)
                        // The job and the observer handle are stored before the body runs, because
                        // a suspension here resumes into the other branch, which reads them back.
                        this.state = job
                        this.result = observerHandle
                        this.started = true
                        outcome = ScopeBuilders.coroutineScope(body, this)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    // Only a normal suspension leaves early. A held failure or a finished body
                    // falls through to cleanup.
                    if (failure == null && outcome === suspended) {
                        return suspended
                    }
                } else {
                    if (!resumed) {
                        CheckHelpers.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    observerHandle = this.result as ObserverHandle
                    job = this.state as JobHandle?
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Cleanup runs on every exit after start: dispose the observer, release runnerJob,
                // remove the info from the running set, then rethrow any held failure.
                observerHandle.dispose()
                val owner = this.block as RecomposeCore
                synchronized(owner.stateLock) {
                    // runnerJob is cleared only while it is still this run's job; any other job is
                    // left in place.
                    if (owner.runnerJob === job) {
                        owner.runnerJob = null
                    }
                    if (owner.deriveStateLocked() != null) {
                        RuntimeChecks.fail("called outside of runRecomposeAndApplyChanges")
                    }
                }
                RecomposerRegistry.removeRunning((this.block as RecomposeCore).info)
                if (failure != null) {
                    throw failure
                }
                UnitValue.INSTANCE
            }
            3 -> {
                val done = UnitValue.INSTANCE
                val lifecycle = this.block as LifecycleHost
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                val resumed = this.started
                val jobRef: ValueRef
                val observerRef: ValueRef
                var failure: Throwable? = null
                if (!resumed) {
                    ResultChecks.throwOnFailure(result)
                    // A lifecycle that is already DESTROYED returns at once, without adding an
                    // observer or creating a waiter.
                    if (lifecycle.currentState == LifecycleStage.DESTROYED) {
                        return done
                    }
                    // jobRef and observerRef are stored in result and state so that the cleanup
                    // below can reach them after a resume.
                    jobRef = ValueRef()
                    observerRef = ValueRef()
                    var outcome: Any? = null
                    try {
                        val scope = this.first as ScopeHandle
                        val action = this.second as Invokable2
                        this.result = jobRef
                        this.state = observerRef
                        this.started = true
                        // The task suspends on a waiter built from this continuation. Nothing in
                        // this branch resumes the waiter, so it ends only through the observer
                        // that receives it.
                        val waiter = CancellableWaiter(1, ContinuationUtils.intercepted(this))
                        waiter.initCancellability()
                        val startEvent = LifecycleEvent.ON_START
                        val stopEvent = LifecycleEvent.ON_STOP
                        val mutex = LockImpl()
                        // The observer gets ON_START and ON_STOP, the scope, the action, the lock,
                        // the waiter and jobRef, which the cleanup below reads as the job to
                        // cancel.
                        val observer = LifecycleJobObserver(startEvent, jobRef, scope, stopEvent, waiter, mutex, action)
                        observerRef.element = observer
                        lifecycle.addObserver(observer)
                        outcome = waiter.getResult()
                    } catch (e: Throwable) {
                        failure = e
                    }
                    if (failure == null && outcome === suspended) {
                        return suspended
                    }
                } else {
                    if (!resumed) {
                        CheckHelpers.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    observerRef = this.state as ValueRef
                    jobRef = this.result as ValueRef
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Runs after both a normal end and a failure: cancel any job in jobRef, remove the
                // observer, then rethrow.
                val job = jobRef.element as JobHandle?
                if (job != null) {
                    job.cancel(null)
                }
                val observer = observerRef.element as LifecycleObserverLike?
                if (observer != null) {
                    lifecycle.removeObserver(observer)
                }
                if (failure != null) {
                    throw failure
                }
                done
            }
            else -> {
                val logic = this.first as ScrollLogic
                val latest = this.second as ValueRef
                val session = this.block as DragSession
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                val resumed = this.started
                var loaded: Any?
                var holder: ValueRef
                val scrollScope: ScrollScopeLike
                if (resumed) {
                    if (!resumed) {
                        CheckHelpers.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    holder = this.result as ValueRef
                    scrollScope = this.state as ScrollScopeLike
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    scrollScope = this.state as ScrollScopeLike
                    // The delta's packed offset is turned into an axis value and reversed if logic
                    // requires it. The session's logic then applies its own reversal and turns the
                    // value back into an offset before scrolling by it.
                    val axisDelta = logic.reverseIfNeeded(logic.toAxisValue((latest.element as DragDelta).offset))
                    val sessionLogic = session.scrollLogic
                    scrollScope.scrollBy(1, sessionLogic.toOffset(sessionLogic.reverseDirection(axisDelta)))
                    // A final delta ends the drag after it has been applied; otherwise the next
                    // event is awaited from session.events.
                    if ((latest.element as DragDelta).isFinal) {
                        return UnitValue.INSTANCE
                    }
                    val events = session.events
                    this.state = scrollScope
                    this.result = latest
                    this.started = true
                    // Waits for the next event through a nested coroutine scope. The value it
                    // returns becomes the new latest delta.
                    loaded = ScopeBuilders.coroutineScope(ReceiveLambda(events, null, 8), this)
                    if (loaded === suspended) {
                        return suspended
                    }
                    holder = latest
                }
                while (true) {
                    // holder and latest are the same reference here, so this replaces the latest
                    // delta with the received event.
                    holder.element = loaded
                    val delta = latest.element as DragDelta
                    val tracker = session.velocityTracker
                    // Each axis tracker receives its component of the offset, stamped with the
                    // delta's uptime.
                    val time = delta.uptime
                    val offset = delta.offset
                    // the packed offset keeps x in the high and y in the low 32 bits
                    (tracker.xTracker as AxisVelocityTracker).addDataPoint(Float.fromBits((offset shr 32).toInt()), time)
                    (tracker.yTracker as AxisVelocityTracker).addDataPoint(Float.fromBits((offset and 0xffffffffL).toInt()), time)
                    // If another event is already available, it is also recorded in the velocity
                    // tracker and merged into the current delta, so both are applied in a single
                    // scroll step.
                    val pending = DragSession.pollEvent(session.events)
                    if (pending != null) {
                        val pendingTracker = session.velocityTracker
                        val pendingTime = pending.uptime
                        val pendingOffset = pending.offset
                        (pendingTracker.xTracker as AxisVelocityTracker).addDataPoint(Float.fromBits((pendingOffset shr 32).toInt()), pendingTime)
                        (pendingTracker.yTracker as AxisVelocityTracker).addDataPoint(Float.fromBits((pendingOffset and 0xffffffffL).toInt()), pendingTime)
                        latest.element = (latest.element as DragDelta).merge(pending)
                    }
                    val axisDelta = logic.reverseIfNeeded(logic.toAxisValue((latest.element as DragDelta).offset))
                    val sessionLogic = session.scrollLogic
                    scrollScope.scrollBy(1, sessionLogic.toOffset(sessionLogic.reverseDirection(axisDelta)))
                    if ((latest.element as DragDelta).isFinal) {
                        return UnitValue.INSTANCE
                    }
                    val events = session.events
                    this.state = scrollScope
                    this.result = latest
                    this.started = true
                    loaded = ScopeBuilders.coroutineScope(ReceiveLambda(events, null, 8), this)
                    if (loaded === suspended) {
                        // On suspension, the loop exits and the marker is returned. The resumed
                        // call re-enters at the top of this loop with the event in loaded.
                        break
                    }
                    holder = latest
                }
                suspended
            }
        }
    }
}
