/*
 * Maps an input to one of the owner's values. Kind 0 picks matched or unmatched according to the
 * boolean input, and every other kind returns fallback.
 */
package unnamed;

public final class ListTransform extends ByteValuedType implements Function1 {
    public final ListModel owner;
    public final byte kind;

    public ListTransform(ListModel owner, byte kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        Object v1;
        switch (this.kind) {
            case 0:
                // Example: input true with holder state true returns matched, while input true
                // with state false returns unmatched. A null choice throws at getClass.
                if (((Boolean)value).booleanValue() == ((Boolean)this.owner.holder.state.getValue()).booleanValue()) {
                    v1 = this.owner.matched;
                    v1.getClass();
                } else {
                    v1 = this.owner.unmatched;
                    v1.getClass();
                }
                return v1;
            default:
                v1 = this.owner.fallback;
                return v1;
        }
    }
}
