/*
 * A bound reference to a function without arguments. Kind 13 (the widget configuration's back
 * action): WidgetConfigActivity::finish.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import me.raltenor.pdfwallet.widget.WidgetConfigActivity;

public final class WidgetConfigFinishRef extends FunctionReferenceImpl implements Function0 {
    public final byte kind;

    public WidgetConfigFinishRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ((WidgetConfigActivity) receiver).finish();
        return Unit.INSTANCE;
    }
}
