/*
 * A suspend lambda of the main activity (kind 1, on its lifecycle scope): every settings state
 * goes to applyWindowFlags (the secure flag and showing over the lock screen).
 */
package unnamed;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import me.raltenor.pdfwallet.MainActivity;

public final class ObserveStateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object target;
    public final byte kind;
    public int label;

    public ObserveStateAction(Object target, Continuation<Object> completion, byte kind) {
        super(2, completion);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ObserveStateAction(target, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ObserveStateAction) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label != 0) {
            return Unit.INSTANCE;
        }
        label = 1;
        MainActivity activity = (MainActivity) target;
        // The state stays null until the settings are read; collecting a StateFlow never ends.
        Object outcome = activity.getViewModel().getCombinedState().collect((state, continuation) -> {
            if (state != null) {
                activity.applyWindowFlags((CertificateState) ((Pair) state).getFirst());
            }
            return Unit.INSTANCE;
        }, this);
        return outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? outcome : Unit.INSTANCE;
    }
}
