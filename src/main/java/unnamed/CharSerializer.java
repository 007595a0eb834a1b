/*
 * Serializes a Kotlin Char by unboxing it into the encoder's char method and boxing the decoder's
 * char back into a Character, with one shared descriptor for kotlin.Char.
 */
package unnamed;

public final class CharSerializer implements ValueSerializer {
    public static final CharSerializer INSTANCE = new CharSerializer();
    public static final PrimitiveTypeDescriptor DESCRIPTOR = new PrimitiveTypeDescriptor("kotlin.Char", PrimitiveKinds.CHAR);

    @Override
    public final void encode(ValueEncoder encoder, Object value) {
        // A value that is not a Character throws ClassCastException here.
        encoder.encodeChar(((Character) value).charValue());
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final Object decode(ValueDecoder decoder) {
        return Character.valueOf(decoder.decodeChar());
    }
}
