/*
 * Supplier that creates a new object on every call to a: a ListProvider for kind 0 and an Action
 * for any other kind, both from size and 0.
 */
package unnamed;

// Creates a ListProvider for kind 0, otherwise an Action
public final class ProviderFactory implements ValueSupplier {
    public final int size;
    public final byte kind;

    public ProviderFactory(int size, byte kind) {
        this.kind = kind;
        this.size = size;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return new ListProvider(this.size, 0);
            default:
                return new Action(this.size, 0);
        }
    }
}
