/*
 * Both methods choose the cast from type. A type that does not match the wrapped object therefore
 * fails with ClassCastException only when the counter is stepped; the constructor does not check
 * it.
 */
package unnamed;

/**
 * Steps the counter of the wrapped object; {@code type} 0 wraps a {@link Composer},
 * any other value a {@link ResourceHolder}.
 */
public final class CounterRef {
    public final byte type;
    public final Object value;

    public CounterRef(Object value, byte type) {
        this.type = type;
        this.value = value;
    }

    public final void increment() {
        switch (type) {
            case 0 -> Composer.class.cast(value).counter++;
            default -> ResourceHolder.class.cast(value).counter++;
        }
    }

    public final void decrement() {
        switch (type) {
            case 0 -> Composer.class.cast(value).counter--;
            default -> ResourceHolder.class.cast(value).counter--;
        }
    }
}
