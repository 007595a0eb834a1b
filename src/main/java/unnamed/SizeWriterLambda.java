/*
 * A one-argument function that writes a layout's size, split into x and y, to a LayoutWriter. The
 * kind chosen at construction selects where the size is read from: the layout's current size, or
 * the size state of its sizeSource target.
 */
package unnamed;

public final class SizeWriterLambda extends ByteValuedType implements Function1 {
    public final byte kind;
    public final Layout2 source;

    public SizeWriterLambda(Layout2 layout, byte b) {
        super(1);
        this.kind = b;
        this.source = layout;
    }

    public final Object invoke(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        Layout2 layout = this.source;
        // Kind 0 reads currentSize() separately for x and for y; any other kind reads the packed
        // value of the target's size state, again once per axis.
        switch (b) {
            case 0:
                LayoutWriter layoutWriter = (LayoutWriter) obj;
                layoutWriter.getClass();
                layoutWriter.writeX(PackedOffset.getX(layout.currentSize()));
                layoutWriter.writeY(PackedOffset.getY(layout.currentSize()));
                return unit;
            default:
                LayoutWriter layoutWriter2 = (LayoutWriter) obj;
                layoutWriter2.getClass();
                SizeSource holder = layout.sizeSource;
                layoutWriter2.writeX(PackedOffset.getX(((PackedOffset) holder.target.sizeState.getValue()).packed));
                layoutWriter2.writeY(PackedOffset.getY(((PackedOffset) holder.target.sizeState.getValue()).packed));
                return unit;
        }
    }
}
