/*
 * A boxed packed two-int Compose value (value class box): a the packed value.
 */
package unnamed;

public final class BoxedIntPair {
    public final long a;

    public BoxedIntPair(long a) {
        this.a = a;
    }
}
