/*
 * Continuation for a suspended call into TextInputSessions.establishSession. On resumption it
 * stores the result, sets the sign bit of state, and re-enters that call with itself as the
 * continuation.
 */
package unnamed;

public final class ForwardingContinuation extends ContinuationBase {
  public Object lastResult;
  public int state;

  public ForwardingContinuation(Continuation completion) {
    super(completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.lastResult = result;
    this.state |= Integer.MIN_VALUE;
    TextInputSessions.establishSession(null, null, this);
    return CoroutineSingletons.COROUTINE_SUSPENDED;
  }
}
