/*
 * Compose ui text's TextRange, boxed (value class box): a the packed start and end.
 */
package unnamed;

public final class h04 {
    public final long a;

    public h04(long a) {
        this.a = a;
    }
}
