/*
 * Compose ui's IntSize, boxed (value class box): a the packed value.
 */
package unnamed;

public final class BoxedIntSize {
    public final long a;

    public BoxedIntSize(long a) {
        this.a = a;
    }
}
