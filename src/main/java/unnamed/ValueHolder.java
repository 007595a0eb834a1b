/*
 * Reusable entry that holds one Invalidator; reset drops it so the entry can be handed out again.
 */
package unnamed;

public final class ValueHolder extends ReusableEntry {
    public Invalidator value;

    @Override
    public final void reset() {
        this.value = null;
    }
}
