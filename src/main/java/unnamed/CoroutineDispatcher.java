/*
 * Implements six coroutine bodies selected by tag, each using a receiver and a payload. invoke
 * builds a fresh instance through create, which copies the tag and payload and stores the
 * receiver, and then runs invokeSuspend on that instance with the unit value as the initial
 * result. The bodies swap a pending cache task, run a function on an opened SQL driver, compare
 * limits, register a lifecycle observer, block on a dispatched task, and launch two operations.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CoroutineDispatcher extends TypedContinuation implements BinaryFunction {
    /**
     * Set by create right after construction. invokeSuspend casts it according to the tag, so it
     * must be set before invokeSuspend runs.
     */
    public Object receiver;
    public final byte tag;
    public final Object payload;

    public CoroutineDispatcher(Object payload, Completion completion, byte tag) {
        super(2, completion);
        this.tag = tag;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        byte tag = this.tag;
        // Starts as the unit value and is also the initial result passed to invokeSuspend.
        Object result = UnitValue.INSTANCE;
        switch (tag) {
            case 0: {
                Object coroutineScope = value;
                CoroutineDispatcher typedCoroutine = (CoroutineDispatcher) create((Completion) completion, coroutineScope);
                result = typedCoroutine.invokeSuspend(result);
                break;
            }
            case 1: {
                Object session = value;
                CoroutineDispatcher typedCoroutine = (CoroutineDispatcher) create((Completion) completion, session);
                result = typedCoroutine.invokeSuspend(result);
                break;
            }
            case 2: {
                final Object value3 = value;
                CoroutineDispatcher typedCoroutine = (CoroutineDispatcher) create((Completion) completion, value3);
                result = typedCoroutine.invokeSuspend(result);
                break;
            }
            case 3: {
                Object coroutineScope = value;
                CoroutineDispatcher typedCoroutine = (CoroutineDispatcher) create((Completion) completion, coroutineScope);
                // Tag 3 discards the body's outcome, so its callers always get the unit value.
                typedCoroutine.invokeSuspend(result);
                break;
            }
            case 4: {
                Object coroutineScope = value;
                CoroutineDispatcher typedCoroutine = (CoroutineDispatcher) create((Completion) completion, coroutineScope);
                result = typedCoroutine.invokeSuspend(result);
                break;
            }
            default:
                // Only the default branch casts the receiver here, so a receiver that is not a
                // TaskScope fails in invoke rather than in the body.
                TaskScope coroutineScope = (TaskScope) value;
                CoroutineDispatcher typedCoroutine = (CoroutineDispatcher) create((Completion) completion, coroutineScope);
                result = typedCoroutine.invokeSuspend(result);
                break;
        }
        return result;
    }

    @Override
    public final Completion create(Completion completion, Object receiver) {
        byte tag = this.tag;
        Object payload = this.payload;
        CoroutineDispatcher typed;

        switch (tag) {
            case 0: {
                typed = new CoroutineDispatcher((CacheCleaner) payload, completion, (byte) 0);
                typed.receiver = receiver;
                break;
            }

            case 1: {
                typed = new CoroutineDispatcher((UnaryFunction) payload, completion, (byte) 1);
                typed.receiver = receiver;
                break;
            }

            case 2: {
                typed = new CoroutineDispatcher((BoundedValue) payload, completion, (byte) 2);
                typed.receiver = receiver;
                break;
            }

            case 3: {
                typed = new CoroutineDispatcher((ObserverWrapper) payload, completion, (byte) 3);
                typed.receiver = receiver;
                break;
            }

            case 4: {
                typed = new CoroutineDispatcher((BinaryFunction) payload, completion, (byte) 4);
                typed.receiver = receiver;
                break;
            }

            default: {
                typed = new CoroutineDispatcher((Finisher) payload, completion, (byte) 5);
                typed.receiver = receiver;
                break;
            }
        }

        return typed;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte tag = this.tag;

        Object payload = this.payload;
        boolean started = false;
        Object outcome;

        switch (tag) {
            case 0: {
                // Every branch calls throwOnFailure first, so a failure passed in as result is
                // rethrown before any work happens.
                ResultChecks.throwOnFailure(result);
                TaskScope coroutineScope = (TaskScope) this.receiver;
                CacheCleaner cacheCleaner = (CacheCleaner) payload;
                AtomicReference pending = cacheCleaner.pending;
                // getAndSet takes and clears the old pending task in one atomic step, so only one
                // concurrent caller receives a given task to pass into the new CacheTask.
                PendingTask deferred = (PendingTask) pending.getAndSet(null);
                LaunchHandle launchHandle = Async.launch(3, null, coroutineScope, new CacheTask(cacheCleaner, deferred, null, (byte) 2));

                // Publishes the launched handle only if the slot is still empty. Success yields
                // true. If another value got in first, the loop ends with false. The loop retries
                // only when compareAndSet failed but the slot then reads null again.
                while (true) {
                    if (pending.compareAndSet(null, launchHandle)) {
                        started = true;
                        break;
                    }

                    if (pending.get() != null) {
                        break;
                    }
                }
                outcome = started;
                break;
            }

            case 1: {
                ResultChecks.throwOnFailure(result);
                DelegatingDatabaseSession delegatingSession = (DelegatingDatabaseSession) this.receiver;
                delegatingSession.getClass();

                SessionSource sessionSource = (SessionSource) delegatingSession;
                // The function runs on the driver returned by open, and the function's return
                // value becomes the outcome.
                SqlStatementFactory sqlDriver = sessionSource.open();
                outcome = ((UnaryFunction) payload).invoke(sqlDriver);
                break;
            }

            case 2: {
                ResultChecks.throwOnFailure(result);
                NumericValue numericValue = (NumericValue) this.receiver;
                // True only when the receiver is a BoundedValue whose limit does not exceed the
                // payload's limit. Example: limits 5 and 8 give true, 9 and 8 give false, and any
                // other NumericValue gives false.
                outcome = numericValue instanceof BoundedValue && ((BoundedValue) numericValue).limit <= ((BoundedValue) this.payload).limit;
                break;
            }

            case 3: {
                ResultChecks.throwOnFailure(result);
                TaskScope coroutineScope = (TaskScope) this.receiver;
                ObserverWrapper observerWrapper = (ObserverWrapper) this.payload;
                ObserverRegistry observerRegistry = observerWrapper.registry;

                // Adds the observer when the registry's state is at or past INITIALIZED in enum
                // order. Otherwise it cancels the scope's context instead of adding the observer.
                if (observerRegistry.state.compareTo(LifecycleState.INITIALIZED) >= 0) {
                    observerRegistry.addObserver(observerWrapper);
                } else {
                    Collector.cancel(coroutineScope.getContext(), null);
                }

                outcome = UnitValue.INSTANCE;
                break;
            }

            case 4: {
                ResultChecks.throwOnFailure(result);

                // getClass throws when the context has no element under DISPATCHER_KEY.
                ContextElement blockingContextElement = ((TaskScope) this.receiver).getContext().get(ContextKeys.DISPATCHER_KEY);
                blockingContextElement.getClass();
                BlockingContext blockingContext = (BlockingContext) blockingContextElement;
                BlockingCoroutine blockingCoro = CoroutineUtils.newBlockingCoroutine();
                ResumableTask coroutineTask = new ResumableTask(blockingCoro, (BinaryFunction) this.payload, null, (byte) 11);
                // Starts the task immediately on the blocking context, then waits for the blocking
                // coroutine to finish.
                Async.dispatch(4, blockingContext, StartOption.IMMEDIATE, coroutineTask);

                // While the coroutine is still pending, the result of the blocking join is
                // returned directly. awaitResult is reached only when the coroutine had already
                // finished.
                while (blockingCoro.peekState() instanceof PendingState) {
                    try {
                        // the blocking join can throw InterruptedException without declaring it
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        ContinuationTask continuationTask = new ContinuationTask(blockingCoro, null, (byte) 16);
                        return Blocking.joinBlocking(blockingContext, continuationTask);
                    } catch (InterruptedException e) {
                    }
                }

                outcome = blockingCoro.awaitResult();
                break;
            }

            default:
                ResultChecks.throwOnFailure(result);
                TaskScope coroutineScope = (TaskScope) this.receiver;
                Finisher finisher = (Finisher) payload;

                // Launches two operations on the same scope, with tags 1 and 2. Only the second
                // launch handle becomes the outcome.
                Async.launch(3, null, coroutineScope, new Operation(finisher, null, (byte) 1));
                outcome = Async.launch(3, null, coroutineScope, new Operation(finisher, null, (byte) 2));
                break;
        }

        return outcome;
    }
}
