/*
 * Compose foundation's TransformedText: a the transformed text, b its offset mapping.
 */
package unnamed;

public final class q64 {
    public final ev3 a;
    public final zm1 b;

    public q64(ev3 a, zm1 b) {
        this.a = a;
        this.b = b;
    }
}
