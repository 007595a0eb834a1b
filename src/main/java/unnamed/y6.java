/*
 * The alignment of a spaced arrangement (kind 20: start), as the obfuscated code passes it with
 * pl.
 */
package unnamed;

public final class y6 {
    public final byte kind;

    public y6(byte kind) {
        this.kind = kind;
    }
}
