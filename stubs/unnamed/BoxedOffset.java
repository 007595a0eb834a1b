/*
 * Compose ui's Offset, boxed (value class box): a the packed value.
 */
package unnamed;

public final class ag2 {
    public final long a;

    public ag2(long a) {
        this.a = a;
    }
}
