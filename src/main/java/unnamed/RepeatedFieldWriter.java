/*
 * Encodes a sequence of EncodableElement values as one length-prefixed field written with tag 48,
 * in a mode chosen by kind. Kind 0 encodes each element's message view through the canonical
 * output. Any other kind sizes the elements by their group views and writes them through the plain
 * output. The summed content length is computed on demand and cached in cachedSize, which encode,
 * encodedLength and both size methods share. The reader, accessor and builder factories build
 * their views over the same elements, and the reader is chosen by kind.
 */
package unnamed;

import java.io.IOException;

public final class RepeatedFieldWriter extends SequenceBase {
    public final byte kind;
    /**
     * A negative value means the sum has not been computed yet. The single-element constructor
     * sets -1 for every kind, the two-element constructor sets it for kinds other than 1, and the
     * vector and array constructors set it as well.
     */
    public int cachedSize;

    public RepeatedFieldWriter(EncodableElement element, byte b) {
        super(element);
        this.kind = b;
        switch (b) {
            case 1:
                cachedSize = -1;
                break;
            default:
                cachedSize = -1;
                break;
        }
    }

    public final int sizeOfMessages() {
        // Sums each element's message-view encodedLength(true) and caches the total. For example,
        // elements of 5, 7 and 12 give 24, and later calls return 24 without walking the elements
        // again.
        int size = this.cachedSize;
        if (size >= 0) {
            return size;
        }
        EncodableElement[] parts = this.elements;
        int length = parts.length;
        int total = 0;
        for (int i = 0; i < length; i++) {
            total += parts[i].toPrimitive().getMessageView().encodedLength(true);
        }
        this.cachedSize = total;
        return total;
    }

    public final int sizeOfGroups() {
        // Same cached sum as sizeOfMessages, but it uses each element's group view.
        int size = this.cachedSize;
        if (size >= 0) {
            return size;
        }
        EncodableElement[] parts = this.elements;
        int length = parts.length;
        int total = 0;
        for (int i = 0; i < length; i++) {
            total += parts[i].toPrimitive().getGroupView().encodedLength(true);
        }
        this.cachedSize = total;
        return total;
    }

    @Override
    public final void encode(EncodingOutput output, boolean z) throws IOException {
        // kind 0 writes through the canonical output, other kinds through the plain one
        switch (this.kind) {
            case 0:
                output.writeTag(48, z);
                CanonicalOutput canonical = output.canonicalOutput();
                int length = this.elements.length;
                // For at most 16 elements with no cached size, each element is converted once, its
                // view is kept while the lengths are summed, and the same views are then encoded.
                // This avoids calling toPrimitive a second time per element.
                if (this.cachedSize < 0 && length <= 16) {
                    PrimitiveObject[] primitives = new PrimitiveObject[length];
                    int total = 0;
                    for (int i = 0; i < length; i++) {
                        primitives[i] = this.elements[i].toPrimitive().getMessageView();
                        total += primitives[i].encodedLength(true);
                    }
                    this.cachedSize = total;
                    output.writeLength(total);
                    for (int i = 0; i < length; i++) {
                        primitives[i].encode(canonical, true);
                    }
                    return;
                }
                // For larger or already-sized sequences, sizeOfMessages supplies or reuses the
                // length, and each element is converted again for writing.
                output.writeLength(sizeOfMessages());
                for (int i = 0; i < length; i++) {
                    this.elements[i].toPrimitive().getMessageView().encode(canonical, true);
                }
                return;
            default:
                output.writeTag(48, z);
                PlainOutput plain = output.plainOutput();
                int length2 = this.elements.length;
                // Same single-conversion fast path as kind 0, using group views and the plain
                // output.
                if (this.cachedSize < 0 && length2 <= 16) {
                    PrimitiveObject[] primitives2 = new PrimitiveObject[length2];
                    int total2 = 0;
                    for (int i = 0; i < length2; i++) {
                        primitives2[i] = this.elements[i].toPrimitive().getGroupView();
                        total2 += primitives2[i].encodedLength(true);
                    }
                    this.cachedSize = total2;
                    output.writeLength(total2);
                    for (int i = 0; i < length2; i++) {
                        plain.writeElement(primitives2[i]);
                    }
                    return;
                }
                output.writeLength(sizeOfGroups());
                for (int i = 0; i < length2; i++) {
                    plain.writeElement(this.elements[i].toPrimitive());
                }
                return;
        }
    }

    @Override
    public final int encodedLength(boolean z) {
        switch (this.kind) {
            case 0:
                // Passes the cached content length and z to EncodingOutput.totalLength to get the
                // whole field's length.
                return EncodingOutput.totalLength(sizeOfMessages(), z);
            default:
                return EncodingOutput.totalLength(sizeOfGroups(), z);
        }
    }

    @Override
    public final PrimitiveObject getMessageView() {
        switch (this.kind) {
            case 0:
                // Kind 0 is its own message view; other kinds fall back to SequenceBase's view.
                return this;
            default:
                return super.getMessageView();
        }
    }

    @Override
    public final PrimitiveObject getGroupView() {
        byte b = this.kind;
        return this;
    }

    @Override
    public final BitSequence createReader() {
        switch (this.kind) {
            case 0:
                // Joins the elements' bit parts into one sequence and wraps it in a canonical
                // reader for kind 0 or a plain reader otherwise.
                return new CanonicalBitSequence(BitSequenceUtil.join(asBitParts()));
            default:
                return new PlainBitSequence(BitSequenceUtil.join(asBitParts()));
        }
    }

    @Override
    public final ByteSequence createAccessor() {
        switch (this.kind) {
            case 0:
                return new CanonicalByteSequence(ByteSequenceUtil.join(asByteParts()));
            default:
                return new CanonicalByteSequence(ByteSequenceUtil.join(asByteParts()));
        }
    }

    @Override
    public final ElementSet createBuilder() {
        switch (this.kind) {
            case 0:
                return new CanonicalElementSet(this.elements);
            default:
                return new CanonicalElementSet(this.elements);
        }
    }

    public RepeatedFieldWriter(byte b) {
        super();
        this.kind = b;
    }

    public RepeatedFieldWriter(EncodableElement first, EncodableElement second, byte b) {
        super(first, second);
        this.kind = b;
        switch (b) {
            case 1:
                break;
            default:
                cachedSize = -1;
                break;
        }
    }

    public RepeatedFieldWriter(ElementVector vector, byte b) {
        super(vector);
        this.kind = b;
        this.cachedSize = -1;
    }

    public RepeatedFieldWriter(EncodableElement[] elements, byte b) {
        super(0);
        this.kind = b;
        // The array is stored by reference, so later writes to it are seen by this writer.
        this.elements = elements;
        this.cachedSize = -1;
    }
}
