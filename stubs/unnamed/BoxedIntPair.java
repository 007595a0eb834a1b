/*
 * A boxed packed two-int Compose value (value class box): a the packed value.
 */
package unnamed;

public final class nm1 {
    public final long a;

    public nm1(long a) {
        this.a = a;
    }
}
