/*
 * Compose ui's SubcomposeLayout NodeState: d forces a recomposition of the slot.
 */
package unnamed;

public final class SubcomposeNodeState {
    public boolean d;
}
