/*
 * Wraps a raw byte array as a value whose text, equality, hash and encoding all come from its
 * bytes.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class ByteStringValue extends Value implements ValueType {
    public final byte[] bytes;

    public ByteStringValue(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final String formatText() {
        return AsciiStrings.bytesToLatin1(this.bytes);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int hashCode() {
        return Async.hashBytes(this.bytes);
    }

    @Override
    public final boolean equalsValue(Value value) {
        if (!(value instanceof ByteStringValue)) {
            return false;
        }
        
        ByteStringValue other = (ByteStringValue) value;
        // Compares array contents rather than identity, which matches hashCode hashing the same
        // bytes.
        return Arrays.equals(this.bytes, other.bytes);
    }

    @Override
    public final void encode(Encoder encoder, boolean tagged) throws IOException {
        // Writes the bytes as a primitive value, as isConstructed reports, and passes the tagged
        // flag through.
        encoder.writeBytes(20, tagged, this.bytes);
    }

    @Override
    public final int encodedLength(boolean tagged) {
        // Depends only on the byte count and tagged, matching what encode writes.
        return Encoder.lengthOf(this.bytes.length, tagged);
    }

    @Override
    public final String toString() {
        return AsciiStrings.bytesToLatin1(this.bytes);
    }
}
