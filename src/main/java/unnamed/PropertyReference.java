/*
 * Property reference whose get() reads a value from the bound receiver, chosen by kind. fetch()
 * delegates to get(), and toProperty() returns this instance.
 */
package unnamed;

public final class PropertyReference extends ReferenceBase implements ValueSource {
    public final byte kind;

    public PropertyReference(Object receiver, Class owner, String name, String signature, int flags, byte kind){
        super(receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object get() {
        Object v1;
        switch (kind) {
            case 0:
                v1 = ((StateHolder2)receiver).getValue();
                return v1;
            case 1:
                v1 = ((StateHolder2)receiver).getValue();
                return v1;
            case 2:
                v1 = ((StateHolder2)receiver).getValue();
                return v1;
            case 3:
                // Only kind 3 returns the receiver's simple class name. Every other kind casts the
                // receiver to StateHolder2 and returns getValue(), so a receiver of another type
                // throws ClassCastException.
                v1 = receiver.getClass().getSimpleName();
                return v1;
            case 4:
                v1 = ((StateHolder2)receiver).getValue();
                return v1;
            default:
                v1 = ((StateHolder2)receiver).getValue();
                return v1;
        }
    }

    @Override
    public final PropertyHandle toProperty() {
        Reflection.factory.getClass();
        return this;
    }

    @Override
    public final Object fetch() {
        return this.get();
    }
}
