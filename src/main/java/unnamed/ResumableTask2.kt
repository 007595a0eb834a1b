/*
 * Runs one of several coroutine bodies, chosen by type. Each body reads its inputs from source and
 * param, which are set in the constructor, and from argument, which create sets for each call.
 * invoke builds a fresh instance with create and starts it by calling invokeSuspend with the unit
 * value. Later resumptions call invokeSuspend again with the awaited result. label is the only
 * step marker: the first entry, with label false, does the real work and sets label to true just
 * before its single suspending call, so a resumption only checks the result for failure and
 * finishes. Most bodies end in done; types 3 and 5 return a computed value.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.io.FileOutputStream
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/**
 * Несколько тел приостанавливаемых лямбд в одном классе; [type] выбирает нужное.
 */
class ResumableTask2(
    @JvmField val source: Any?,
    @JvmField val param: Any?,
    completion: TaskContinuation?,
    /** номер варианта тела лямбды */
    @JvmField val type: Byte,
) : SuspendBlock(2, completion), TwoArgFunction {

    /** true после первого входа в тело */
    @JvmField
    var label = false

    /** аргумент лямбды, переданный в [create] */
    @JvmField
    var argument: Any? = null

    /**
     * Each call runs on its own copy made by create, so this instance's label and argument are
     * never touched here. A completion that is not a TaskContinuation throws ClassCastException.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(completion as TaskContinuation, value) as ResumableTask2).invokeSuspend(UnitValue.INSTANCE)
    }

    /**
     * source, param and type are copied unchanged, so every copy runs the same body with the same
     * inputs.
     */
    override fun create(completion: TaskContinuation?, value: Any?): TaskContinuation {
        val task = ResumableTask2(source, param, completion, type)
        // вариант 5 аргумента не использует
        if (type.toInt() != 5) {
            task.argument = value
        }
        return task
    }

    override fun invokeSuspend(result: Any?): Any? {
        val done = UnitValue.INSTANCE
        val suspended = SuspendState.COROUTINE_SUSPENDED
        when (type.toInt()) {
            // Type 0 reads holder through a SnapshotReader flow and collects it with a
            // ValueCollector built from the producer, the holder and the consumer; the body
            // completes when collection ends.
            0 -> {
                val holder = source as StateHolder
                if (label) {
                    if (label) {
                        ResultChecks.throwOnFailure(result)
                        return done
                    }
                    StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val producer = argument as Producer
                val flow = SnapshotFlows.of(SnapshotReader(holder, 0))
                val consumer = param as StateConsumer
                val collector = ValueCollector(producer, holder, consumer, 0)
                // label is set before collect so that, if collect suspends, the resumption takes
                // the first branch and only rethrows a failure.
                label = true
                if (flow.collect(collector, this) == suspended) {
                    return suspended
                }
                return done
            }
            // Type 1 opens a channel from param in the received scope and emits all of its values
            // into the sink, passing true to emitAll.
            1 -> {
                if (label) {
                    if (label) {
                        ResultChecks.throwOnFailure(result)
                        return done
                    }
                    StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val scope = argument as TaskScope
                val sink = source as ValueSink
                val queue = (param as ChannelSource).openChannel(scope)
                // argument is cleared once the scope has been read, so the task holds no reference
                // to the scope while emitAll runs.
                argument = null
                label = true
                if (ChannelEmission.emitAll(sink, queue, true, this) == suspended) {
                    return suspended
                }
                return done
            }
            // Type 2 collects the upstream of the OperatorFlow through a ForwardingSink built from
            // the scope, the downstream sink, a fresh MutableRef and the flow itself.
            2 -> {
                if (label) {
                    if (label) {
                        ResultChecks.throwOnFailure(result)
                        return done
                    }
                    StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val scope = argument as TaskScope
                val ref = MutableRef()
                val flow = source as OperatorFlow
                val upstream = flow.upstream
                val sink = param as ValueSink
                val forwarding = ForwardingSink(scope, sink, ref, flow, 0)
                argument = null
                label = true
                if (upstream.collect(forwarding, this) == suspended) {
                    return suspended
                }
                return done
            }
            // Type 3 enqueues param as a QueuedRequest on the dispatcher channel of the
            // RequestQueue. Unlike most bodies, it returns whatever the request's deferred yields.
            3 -> {
                val queue = source as RequestQueue
                if (label) {
                    if (label) {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val scope = argument as TaskScope
                val deferred = Deferreds.create()
                var state = queue.stateHolder.current()
                // A PendingState snapshot is replaced by a WaitingState with the same count before
                // it goes into the request; any other state is passed on as it is.
                if (state is PendingState) {
                    state = WaitingState(state.count)
                }
                val block = param as TwoArgFunction
                val request = QueuedRequest(block, deferred, state, scope.taskContext())
                val dispatcher = queue.dispatcher
                val offered = (dispatcher.channel as RequestChannel).offer(request)
                // If the channel is closed, its cause is rethrown, or a ChannelClosedError is
                // thrown when it was closed without a cause.
                if (offered is ClosedOffer) {
                    val cause = offered.cause
                    throw cause ?: ChannelClosedError("Channel was closed normally")
                }
                if (offered !is FailedOffer) {
                    // первый запрос запускает обработку очереди
                    if (((dispatcher.counterHolder as CounterHolder).counter as AtomicInteger).getAndIncrement() == 0) {
                        Launching.launch(3, null, dispatcher.scope as TaskScope, DispatchLoop(dispatcher, null, 2))
                    }
                    label = true
                    // await either returns the value at once or suspends. After a suspension, the
                    // first branch returns the resumed result as the body's value.
                    val value = deferred.await(this)
                    return if (value == suspended) suspended else value
                }
                // This point is reached only when offer returned a FailedOffer.
                StateErrors.fail("Check failed.")
                return null
            }
            // Type 4 sets busyState to true while the block runs in the InputScope. It sets
            // busyState back to false whenever the body exits, whether by returning done, by the
            // block throwing, or by resuming with a failure.
            4 -> {
                val busy = (source as BusyTracker).busyState
                if (label) {
                    if (!label) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        busy.setValue(false)
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = argument as InputScope
                    busy.setValue(true)
                    try {
                        val block = param as TwoArgFunction
                        label = true
                        if (block.invoke(scope, this) == suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        busy.setValue(false)
                        throw e
                    }
                }
                busy.setValue(false)
                return done
            }
            // Type 5 copies the document behind the Uri into a store file named with a random UUID
            // plus .pdf. It then parses the Uri on BackgroundDispatcher and returns a ValuePair of
            // the file name and the parsed text.
            5 -> {
                val uri = param as Uri
                val store = source as DocumentStore
                val name: String
                val text: Any?
                if (label) {
                    if (!label) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The name is read back from argument because the local set during the first
                    // entry does not survive suspension.
                    name = argument as String
                    ResultChecks.throwOnFailure(result)
                    text = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    name = "${UUID.randomUUID()}.pdf"
                    // копия документа; при ошибке неполный файл удаляется
                    try {
                        val input = (store.context as Context).contentResolver.openInputStream(uri)
                        // When openInputStream returns null, the copy is skipped without an error
                        // and parsing still runs afterwards.
                        if (input != null) {
                            try {
                                // On success each stream is closed with close; on failure
                                // closeFinally receives the stream together with the exception,
                                // and the exception is then rethrown to the outer handler.
                                val output = FileOutputStream(store.fileFor(name))
                                try {
                                    StreamCopier.copy(input, output)
                                } catch (e: Throwable) {
                                    Closeables.closeFinally(output, e)
                                    throw e
                                }
                                output.close()
                            } catch (e: Throwable) {
                                Closeables.closeFinally(input, e)
                                throw e
                            }
                            input.close()
                        }
                    } catch (e: Throwable) {
                        store.fileFor(name).delete()
                        throw e
                    }
                    val parser = store.parser as DocumentParser
                    // The name is saved in argument before runIn, so that a resumption can still
                    // return it.
                    argument = name
                    label = true
                    text = Launching.runIn(BackgroundDispatcher.INSTANCE, ParseDocumentTask(uri, parser, null, 1), this)
                    if (text == suspended) {
                        return suspended
                    }
                }
                // On both paths, text must be a String; any other parser result throws
                // ClassCastException.
                return ValuePair(name, text as String)
            }
            // Type 6 collects the StreamOwner's stream into a fresh list through a ValueCollector
            // that also gets the scope and the handler.
            6 -> {
                if (label) {
                    if (label) {
                        ResultChecks.throwOnFailure(result)
                        return done
                    }
                    StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val scope = argument as TaskScope
                val items = ArrayList<Any?>()
                val stream = (source as StreamOwner).stream
                val handler = param as ItemHandler
                val collector = ValueCollector(items, scope, handler, 2)
                argument = null
                label = true
                SharedStream.collectInto(stream, collector, this)
                return suspended
            }
            // Type 7 lets the SinkWriter write into the sink within the received scope.
            7 -> {
                if (label) {
                    if (label) {
                        ResultChecks.throwOnFailure(result)
                        return done
                    }
                    StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val scope = argument as TaskScope
                val writer = source as SinkWriter
                val sink = param as ValueSink
                argument = null
                label = true
                if (writer.write(scope, sink, this) == suspended) {
                    return suspended
                }
                return done
            }
            // Type 8 runs PointerInput.process on the InputNode with a PointerHandler built from
            // the producer and the value stream.
            8 -> {
                if (label) {
                    if (label) {
                        ResultChecks.throwOnFailure(result)
                        return done
                    }
                    StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val producer = argument as Producer
                val node = source as InputNode
                val stream = param as ValueStream
                val handler = PointerHandler(producer, stream, null, 4)
                label = true
                if (PointerInput.process(node, handler, this) == suspended) {
                    return suspended
                }
                return done
            }
            // Type 9 starts the SessionRunner with the received scope and the SessionConfig from
            // param.
            9 -> {
                if (label) {
                    if (label) {
                        ResultChecks.throwOnFailure(result)
                        return done
                    }
                    StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val scope = argument as TaskScope
                val runner = source as SessionRunner
                val config = param as SessionConfig
                label = true
                runner.start(scope, config, this)
                return suspended
            }
            // Type 10 runs a UiTask that wraps the scope, the block and the node on the primary
            // main dispatcher, and waits for it to finish.
            10 -> {
                if (label) {
                    if (label) {
                        ResultChecks.throwOnFailure(result)
                        return done
                    }
                    StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val scope = argument as TaskScope
                val dispatcher = MainDispatchers.INSTANCE.primary
                val node = source as InputNode
                val block = param as TwoArgFunction
                val task = UiTask(scope, block, node, null, 3)
                label = true
                if (Launching.runIn(dispatcher, task, this) == suspended) {
                    return suspended
                }
                return done
            }
            // Type 11 runs the block and completes the DeferredValue from source with the outcome.
            // An exception from the block, or a resumption with a failure, becomes a FailureResult
            // instead of propagating, so the body itself always ends with done.
            11 -> {
                val target: DeferredValue
                val outcome: Any?
                if (label) {
                    if (!label) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    target = argument as DeferredValue
                    outcome = try {
                        ResultChecks.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        FailureResult(e)
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = argument as TaskScope
                    target = source as DeferredValue
                    val block = param as TwoArgFunction
                    outcome = try {
                        // target goes into argument before the call because the resumption path
                        // reads it from there; the scope has already been taken out of argument at
                        // this point.
                        argument = target
                        label = true
                        val value = block.invoke(scope, this)
                        if (value == suspended) {
                            return suspended
                        }
                        value
                    } catch (e: Throwable) {
                        FailureResult(e)
                    }
                }
                // A successful outcome completes target with the raw value; a failed one completes
                // it with a CompletedWithError that holds the exception and false.
                val error = Results.exceptionOf(outcome)
                if (error == null) {
                    target.completeWith(outcome)
                    return done
                }
                target.completeWith(CompletedWithError(error, false))
                return done
            }
            // Type 12 collects the EventFlow with an EventForwarder built from the EventSession
            // and the InputSession.
            12 -> {
                if (label) {
                    if (label) {
                        ResultChecks.throwOnFailure(result)
                        return done
                    }
                    StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val session = argument as EventSession
                val events = source as EventFlow
                val inputSession = param as InputSession
                val forwarder = EventForwarder(session, inputSession, 20)
                label = true
                if (events.collect(forwarder, this) == suspended) {
                    return suspended
                }
                return done
            }
            // Type 13 stores the InputScope in session.scope before it invokes the block with the
            // session's events.
            13 -> {
                if (label) {
                    if (label) {
                        ResultChecks.throwOnFailure(result)
                        return done
                    }
                    StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val scope = argument as InputScope
                val session = source as InputSession
                session.scope = scope
                val block = param as TwoArgFunction
                val events = session.events
                label = true
                if (block.invoke(events, this) == suspended) {
                    return suspended
                }
                return done
            }
            // Type 14 turns the ValueProvider into a snapshot flow through a ProviderReader and
            // collects it into the receiver with a ReceiverCollector bound to the scope.
            14 -> {
                if (label) {
                    if (label) {
                        ResultChecks.throwOnFailure(result)
                        return done
                    }
                    StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val scope = argument as TaskScope
                val provider = source as ValueProvider
                val flow = SnapshotFlows.of(ProviderReader(provider, 24))
                val receiver = param as ValueReceiver
                val collector = ReceiverCollector(receiver, scope, 8)
                label = true
                if (flow.collect(collector, this) == suspended) {
                    return suspended
                }
                return done
            }
            else -> {
                // Every other type registers a ChannelCallback for the channel with the registry's
                // service, using param as the Context and a CallbackExecutor, and then waits until
                // the channel closes.
                val registry = source as ListenerRegistry
                if (label) {
                    if (label) {
                        ResultChecks.throwOnFailure(result)
                        return done
                    }
                    StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val channel = argument as CallbackChannel
                val callback = ChannelCallback(channel, 2)
                (registry.service as RegistrationService).register(param as Context, CallbackExecutor(1), callback)
                // отписка выполняется при закрытии канала
                val unregister = UnregisterAction(registry, callback, 22)
                label = true
                // awaitClose gets an UnregisterAction that holds the same callback that was
                // registered above.
                if (ChannelAwait.awaitClose(channel, unregister, this) == suspended) {
                    return suspended
                }
                return done
            }
        }
    }
}
