/*
 * Compose runtime's MutableVector, the member the obfuscated code reads: l its size.
 */
package unnamed;

public final class MutableItemVector {
    public int l;
}
