/*
 * Serializes values as shorts under a shared PrimitiveDescriptor named kotlin.Short; serialize
 * accepts any Number and narrows it.
 */
package unnamed;

public final class ShortSerializer implements ValueSerializer {
    public static final ShortSerializer INSTANCE = new ShortSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Short", PrimitiveTypeKind.SHORT);

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        // An Integer of 70000 is written as 4464, its low 16 bits.
        encoder.encodeShort(((Number) obj).shortValue());
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        return decoder.decodeShort();
    }
}
