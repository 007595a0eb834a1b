/*
 * Holds an owner, priority, key, value and pending r60. key takes the constructor's value
 * argument, and value takes its location argument.
 */
package unnamed;

public final class ScopedEntry {
    public final mu1 owner;
    public final Object key;
    public final Object value;
    public int priority;
    public r60 pending;

    public ScopedEntry(mu1 ownerData, int priority, Object value, Object location) {
        this.owner = ownerData;
        this.key = value;
        this.value = location;
        this.priority = priority;
    }
}
