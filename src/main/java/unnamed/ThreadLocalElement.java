/*
 * A single-element execution context that pairs a value with a ThreadLocal, keyed by a
 * ThreadLocalContextKey built from that ThreadLocal. get and minusKey match only that key, fold
 * applies the operation once to this element, and plus delegates combining to ContextFunctions.
 */
package unnamed;

public final class ThreadLocalElement implements ContextElement {
    public final Object value;
    public final ThreadLocal threadLocal;
    public final ThreadLocalContextKey key;

    public ThreadLocalElement(Object value, ThreadLocal threadLocal) {
        this.value = value;
        this.threadLocal = threadLocal;
        this.key = new ThreadLocalContextKey(threadLocal);
    }

    @Override
    public final Object fold(BinaryFunction operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return !this.key.equals(key) ? null : this;
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }

    @Override
    public final ExecutionContext minusKey(ContextKey key) {
        return this.key.equals(key) ? EmptyContext.INSTANCE : this;
    }

    public final void set(Object obj) {
        this.threadLocal.set(obj);
    }

    /**
     * Installs this element's value and returns the previous one, so a caller can later put it
     * back with set.
     */
    public final Object restore() {
        ThreadLocal threadLocal = this.threadLocal;
        Object obj = threadLocal.get();
        threadLocal.set(this.value);
        return obj;
    }

    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        return ContextFunctions.combine(this, context);
    }

    @Override
    public final String toString() {
        return "ThreadLocal(value=" + this.value + ", threadLocal = " + this.threadLocal + ')';
    }
}
