/*
 * Pairs a ValueKind with any object in two final fields set only by the constructor.
 */
package unnamed;

public final class TaggedValue {
    public final ValueKind instance;
    public final Object fromInt;

    public TaggedValue(ValueKind instance, Object fromInt) {
        this.instance = instance;
        this.fromInt = fromInt;
    }
}
