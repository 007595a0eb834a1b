/*
 * Runs one suspend call chosen by mode, in which each branch casts the argument and the three
 * stored values to the types it needs. It then runs a block, collects a flow, forwards a drag
 * amount, drives a state flow or runs in a switched context. The stored values must be built to
 * match the mode, or a cast throws ClassCastException.
 */
package unnamed

class ModalSuspendLambda(val invoke: Any?, val lastExecutedHandler: Any?, val focusCallback: Any?, val mode: Byte) {

    suspend fun invoke(argument: Any?): Any? {
        // Modes 0 to 3 have their own branches, and every other mode value falls to the last
        // branch.
        when (mode.toInt()) {
            0 -> {
                val h = argument as PageRequest
                val ch = this.invoke as MultiActionLambda
                val scope1 = this.focusCallback as Node
                val scroller = this.lastExecutedHandler as Owner

                val mapper = ModalBlock(h, ch, scroller, scope1, null, 0)
                ScopeBuilders.runBlock(mapper)
                // The block never completes normally.
                NothingGuard.check()
                return null
            }
            1 -> {
                val h = argument as GestureEvent
                val ch = this.invoke as Function1Like
                val scope1 = this.focusCallback as Function2Like
                val scroller = this.lastExecutedHandler as SuspendFunction

                val mapper = ModalCollector(h, scope1, scroller, 17.toByte())
                ch.collectWith(mapper)
                return Unit
            }
            2 -> {
                val h = argument as CoroutineScope2
                val ch = this.invoke as Function2Like
                val scope1 = ch.stopHandler
                val scroller = this.focusCallback as Decay

                // The stored decay value is multiplied by -1 when reverseDirection is set and by 1
                // otherwise.
                val k = ScaleUtils.times(if (ch.reverseDirection) -1.0f else 1.0f, scroller.value)
                val axis = this.lastExecutedHandler as SuspendFunction
                DragDefaults.NONE
                // Only the vertical axis takes the y component, and any other axis takes x.
                val target = if (axis == SuspendFunction.Vertical) ScaleUtils.getY(k) else ScaleUtils.getX(k)

                scope1.handle(h, target)
                return Unit
            }
            3 -> {
                val h = this.focusCallback as MutableStateFlowImpl
                val ch = argument as TypedContinuation
                
                // Ordinal 0 collects the upstream flow into the state flow, 1 does nothing, and 2
                // writes the stored value. Any other ordinal reaches the no-branch error.
                when (ch.ordinal) {
                    0 -> {
                        val scope1 = this.invoke as Flow<Any?>
                        scope1.collect(h)
                        return Unit
                    }
                    1 -> {
                        return Unit
                    }
                    2 -> {
                        val scroller = this.lastExecutedHandler as Float
                        // The UNSET sentinel clears the replay cache and throws instead of writing
                        // a value.
                        if ((scroller as Any) === ComposeUtils.UNSET) {
                            h.resetReplayCache()
                            throw NullPointerException()
                        }
                        h.setValue(scroller)
                        return Unit
                    }
                }
                Errors.noWhenBranchMatched()
                return null
            }
            else -> {
                val h = argument as CoroutineScope2
                // This non-null cast throws unless the scope's context holds a JobHolder under
                // that key.
                val ch = h.coroutineContext().get(ContextKeys.JOB_HOLDER) as JobHolder
                val scope1 = this.invoke as Stamp

                val interceptor = WrappedContextElement(ch)
                val wrapped = ContextOps.combine(ch as ContextElementBase, interceptor)
                val dispatcherExt = scope1.threadLocal.let { ThreadLocalElement(wrapped, it) }

                // The destination context joins the combined element with a thread-local element
                // built from the stamp, so the run sees both.
                val destination = wrapped.plus(dispatcherExt)
                val scroller = this.focusCallback as DispatchTarget
                val scope2 = this.lastExecutedHandler as LayoutHolder

                val result = ContextSwitch.runIn(destination, scope2)
                // The dispatch target receives the result only after runIn has returned.
                scroller.deliver(result)
                return Unit
            }
        }
    }
}
