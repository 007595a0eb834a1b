/*
 * Bundles four callbacks as a MapEntry, where getKey returns key and getValue returns
 * valueComponent. transform and scope are only stored, as public fields that callers read
 * directly.
 */
package unnamed;

public final class KeyValueEntry implements MapEntry {
    public final uc1 key;
    public final yc1 transform;
    public final uc1 valueComponent;
    public final ComposableLambda3 scope;

    public KeyValueEntry(uc1 function1, yc1 function2, uc1 function12, ComposableLambda3 composableLambda3) {
        this.key = function1;
        this.transform = function2;
        this.valueComponent = function12;
        this.scope = composableLambda3;
    }

    @Override
    public final uc1 getValue() {
        return this.valueComponent;
    }

    @Override
    public final uc1 getKey() {
        return this.key;
    }
}
