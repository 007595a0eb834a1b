/*
 * DER encoding of an ASN.1 GeneralizedTime (tag 0x18). normalizedOctets rewrites a 'Z'-terminated
 * time: it pads missing minutes or seconds with zeros and drops trailing zeros from fractional
 * seconds. Any other text passes through unchanged. encodeBody and encodedLength both use the
 * normalized bytes, so the declared length always matches what is written.
 */
package unnamed;

import java.io.IOException;

public final class DerGeneralizedTime extends DerValue {

    public DerGeneralizedTime(byte[] value) {
        super(value);
    }

    @Override
    public final void encodeBody(DerOutputStream dst, boolean method) throws IOException {
        // Tag 0x18 is GeneralizedTime; the body is the normalized octets, not the raw contents.
        dst.writeEncoded(0x18, method, normalizedOctets());
    }

    @Override
    public final int encodedLength(boolean method) {
        // Must measure the same normalized bytes that encodeBody writes, or the length prefix and
        // body would disagree.
        return DerOutputStream.encodedLengthOf(normalizedOctets().length, method);
    }

    @Override
    public final DerObject toDerObject() {
        return this;
    }

    @Override
    public final DerObject toCanonicalObject() {
        return this;
    }

    public final byte[] normalizedOctets() {
        int length;
        byte[] encoded = this.contents;
        int lastIndex = encoded.length - 1;
        // Only the trailing 'Z' form is normalized.
        if (encoded[lastIndex] != 'Z') {
            // not in the 'Z' form
            return encoded;
        } else if (!hasDigitsAt(10) || !hasDigitsAt(11)) {
            // no minutes
            length = encoded.length + 4;
            // Example: YYYYMMDDHHZ (11 bytes) keeps its first 10 bytes, and "0000Z" fills the rest
            // for a total of 15.
            byte[] result = new byte[length];
            System.arraycopy(encoded, 0, result, 0, lastIndex);
            byte[] bytes = AsciiUtils.latin1ToBytes("0000Z");
            System.arraycopy(bytes, 0, result, lastIndex, 5);
            return result;
        } else if (!hasDigitsAt(12) || !hasDigitsAt(13)) {
            // no seconds
            length = encoded.length + 2;
            // Example: YYYYMMDDHHMMZ (13 bytes) becomes 15 bytes ending in "00Z".
            byte[] result = new byte[length];
            System.arraycopy(encoded, 0, result, 0, lastIndex);
            byte[] bytes = AsciiUtils.latin1ToBytes("00Z");
            System.arraycopy(bytes, 0, result, lastIndex, 3);
            return result;
        } else if (!hasFractionalSeconds()) {
            // no fractional seconds
            return encoded;
        } else {
            // remove optional trailing zeroes from fractional seconds
            length = encoded.length - 2;
            // Starts at the character just before 'Z' and steps back over zeros; ".500Z" stops at
            // '5'.
            while (length > 0 && encoded[length] == '0')
                length--;

            // For "SS.000Z" the scan lands on the dot, which is dropped along with the zeros,
            // giving "SSZ".
            if (encoded[length] == '.') {
                // all zeroes in the fractional seconds
                byte[] result = new byte[length + 1];
                System.arraycopy(encoded, 0, result, 0, length);
                result[length] = 'Z';
                return result;
            } else {
                // Keeps everything up to and including the last nonzero digit, then appends 'Z'.
                byte[] result = new byte[length + 2];
                System.arraycopy(encoded, 0, result, 0, length + 1);
                result[length + 1] = 'Z';
                return result;
            }
        }
    }
}
