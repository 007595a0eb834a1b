/*
 * Suspend block on the widget configuration activity. Kind 27 (after the user unlocked on its lock
 * screen) unlocks the app.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import me.raltenor.pdfwallet.widget.WidgetConfigActivity;

/**
 * A two-argument suspend lambda whose body casts target to WidgetConfigActivity and unlocks its
 * lockedRepo. The body does not read kind; create only copies it into each new instance.
 */
public final class WidgetUnlockCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object target;
    public final byte kind;

    public WidgetUnlockCoroutine(Object target, Continuation completion, byte kind) {
        super(2, completion);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Each start makes a new instance with the same target and kind, bound to the new
        // completion. The incoming value is dropped.
        return new WidgetUnlockCoroutine(target, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Builds that instance and runs its body at once, with Unit as the resumed result.
        return ((WidgetUnlockCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before the activity is touched.
        ResultKt.throwOnFailure(result);
        ((WidgetConfigActivity) target).lockedRepo.unlock();
        return Unit.INSTANCE;
    }
}
