/*
 * Holds a mutable value with a fixed enabled flag; the first constructor treats any nonzero int as
 * true, and the second always enables.
 */
package unnamed;

public final class ValueSlot {
    public Object value;
    public final boolean enabled;

    public ValueSlot(ValueSource value, int enabled) {
        this.value = value;
        this.enabled = enabled != 0;
    }

    public ValueSlot(ValueHolder layoutCoordinates) {
        enabled = true;
        value = layoutCoordinates;
    }
}
