/*
 * The alignment of a spaced arrangement (kind 20: start), as the obfuscated code passes it with
 * SpacedArrangement.
 */
package unnamed;

public final class SpacedByAlignment {
    public final byte kind;

    public SpacedByAlignment(byte kind) {
        this.kind = kind;
    }
}
