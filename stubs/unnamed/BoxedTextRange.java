/*
 * Compose ui text's TextRange, boxed (value class box): a the packed start and end.
 */
package unnamed;

public final class BoxedTextRange {
    public final long a;

    public BoxedTextRange(long a) {
        this.a = a;
    }
}
