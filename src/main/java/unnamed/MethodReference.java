/*
 * The bound reference viewModel::onManualSortExplained (kind 3).
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class MethodReference implements Function0<Object> {
    public final Object receiver;
    public final byte kind;

    /**
     * Only receiver and kind are kept; arity, owner, name, signature and flags are dropped.
     */
    public MethodReference(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, byte kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // kind is not read. The receiver is always cast to DocumentListViewModel, so any other
        // receiver throws ClassCastException.
        return ((DocumentListViewModel) receiver).onManualSortExplained();
    }
}
