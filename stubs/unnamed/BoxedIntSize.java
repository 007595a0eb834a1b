/*
 * Compose ui's IntSize, boxed (value class box): a the packed value.
 */
package unnamed;

public final class xm1 {
    public final long a;

    public xm1(long a) {
        this.a = a;
    }
}
