/*
 * Compose ui's SubcomposeLayout NodeState: d forces a recomposition of the slot.
 */
package unnamed;

public final class bs1 {
    public boolean d;
}
