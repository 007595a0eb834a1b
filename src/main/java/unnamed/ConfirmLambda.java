/*
 * The app lock switch's change (MultiActionLambda kind 6, kind 24 here): the new value reaches the
 * settings (ActionDispatcher tag 4) only after the user has authenticated.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfirmLambda implements Function1 {
    public final ConfirmHandler confirmHandler;
    public final Dispatcher events;
    public final byte kind;

    public ConfirmLambda(ConfirmHandler confirmHandler, Dispatcher events, byte kind) {
        this.confirmHandler = confirmHandler;
        this.events = events;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        confirmHandler.confirm(() -> (Unit) new ActionDispatcher(events, (byte) 4).invoke(value));
        return Unit.INSTANCE;
    }
}
