/*
 * Carries a ContextDelegate as a coroutine context element under the shared static KEY. fold
 * applies the operation once to this element, while lookup, key removal and combination go to the
 * Timeouts helpers.
 */
package unnamed;

public final class WrappedContextElement implements Element {
    public static final DispatcherWrapper KEY = new DispatcherWrapper((byte) 13);
    public final ContextDelegate delegate;

    public WrappedContextElement(ContextDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Key getKey() {
        return KEY;
    }
    // default functions
    @Override
    public final Object fold(Function2 operation, Object initial) {return operation.invoke(initial, this);}
    @Override
    public final Element get(Key key) {return Timeouts.findElement(this, key);}
    @Override
    public final CoroutineContext minusKey(Key key) {return Timeouts.removeKey(this, key);}
    @Override
    public final CoroutineContext plus(CoroutineContext context) {return Timeouts.combine(this, context);}
}
