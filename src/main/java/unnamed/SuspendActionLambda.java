/*
 * A coroutine body bound to an ActionHost that, when run, rethrows any failed resume result and
 * then calls ActionHost.release on its action. The variant byte selects the switch branch. Both
 * branches behave alike, and create turns any nonzero variant into 1.
 */
package unnamed;

public final class SuspendActionLambda extends ContinuationImpl implements Function2 {
    public final byte variant;
    public final ActionHost action;


    public SuspendActionLambda(ActionHost action, Continuation continuation, byte variant) {
        // The arity of 2 matches the two parameters of invoke.
        super(2, continuation);
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        var scope = (CoroutineScope) p1;
        var continuation = (Continuation) p2;
        return switch (variant) {
            case 0 -> {
                ((SuspendActionLambda) create(continuation, scope)).invokeSuspend(unit);
                yield unit;
            }
            default -> {
                ((SuspendActionLambda) create(continuation, scope)).invokeSuspend(unit);
                yield unit;
            }
        };
    }

    @Override
    public final Continuation create(Continuation continuation, Object o) {
        return switch (variant) {
            case 0 -> new SuspendActionLambda(this.action, continuation, (byte) 0x0);
            default -> new SuspendActionLambda(this.action, continuation, (byte) 0x1);
        };
    }


    @Override
    public final Object invokeSuspend(Object p1) {
        var unit = Unit.INSTANCE;
        var action = this.action;
        return switch (variant) {
            case 0 -> {
                // A failed result is rethrown here before release, so release runs only on a
                // normal resume.
                ResultKt.throwOnFailure(p1);
                ActionHost.release(action);
                yield unit;
            }
            default -> {
                ResultKt.throwOnFailure(p1);
                ActionHost.release(action);
                yield unit;
            }
        };
    }

}
