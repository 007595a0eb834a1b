/*
 * Builds a y reader over the content that the e0 in the reader field supplies, and the kind byte
 * picks the reader type: 0 gives qn, 1 gives sn, and other values go through oe0. createReader
 * builds the same reader as createDefaultReader but turns IOException into an unchecked error:
 * hy.G for kinds 0 and 2, and x for kind 1 and every other kind. The reader field is not set by
 * the constructor, so it must be assigned before either method is called.
 */
package unnamed;

import java.io.IOException;

public final class ByteSourceReader implements j, gj1 {
    public final byte kind;
    public e0 reader;

    public ByteSourceReader(byte kind) {
        this.kind = kind;
    }

    @Override
    public final y createReader() {
        switch (kind) {
            case 0:
                try {
                    return new qn(reader.n());
                } catch (IOException e) {
                    throw hy.G(e.getMessage(), e);
                }
            case 1:
                try {
                    return new sn(reader.n());
                } catch (IOException e) {
                    throw new x(e.getMessage(), e, (byte) 0);
                }
            case 2:
                try {
                    return createDefaultReader();
                } catch (IOException e) {
                    throw hy.G(e.getMessage(), e);
                }
            default:
                try {
                    return createDefaultReader();
                } catch (IOException e) {
                    throw new x(e.getMessage(), e, (byte) 0);
                }
        }
    }

    @Override
    public final y createDefaultReader() throws IOException {
        switch (kind) {
            case 0:
                return new qn(reader.n());
            case 1:
                return new sn(reader.n());
            case 2:
                return oe0.a(reader.n());
            default:
                k content = reader.n();
                ee0 sharedInstance = oe0.a;
                // When content.b is zero or negative, the shared oe0.b is returned and no fe0
                // parser is built; otherwise a fresh parser is made each call.
                if (content.b < 1) {
                    return oe0.b;
                }
                fe0 parser = new fe0(content);
                parser.n = -1;
                return parser;
        }
    }
}
