/*
 * Holds a message's extension fields in a FieldSet and supports freezing them and writing single
 * values in protocol-buffer wire format. Equality and hashing go entirely through the FieldSet.
 * makeImmutable first freezes each array-stored value that is an ExtensionHost, using its schema
 * from SchemaRegistry. It then requires the set to hold no entries before it makes the overflow
 * maps read-only and flags both the set and the message. clone yields a new empty instance only
 * when the set holds no entries. writeElement is static and shares no state: it writes one tag,
 * then the value encoded according to its FieldType.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class ExtendableMessage {
    static final boolean $assertionsOff;
    /**
     * Created empty by both constructors and never reassigned, so every instance owns its own set.
     */
    public final FieldSet fields;
    /**
     * Set to true only at the end of makeImmutable, after the field set is frozen; once it is
     * true, makeImmutable returns at once.
     */
    public boolean isImmutable;

    /**
     * The result is a fresh empty message, returned only when neither the indexed entries nor the
     * overflow entries hold anything; the first entry found instead ends in ErrorReporter.fail
     * with a null return, or in a throw when its key is null.
     */
    public final Object clone() {
        ExtendableMessage clone = new ExtendableMessage();
        FieldSet fieldSet = this.fields;
        if (fieldSet.entryList.size() > 0) {
            Map.Entry firstEntry = fieldSet.getEntryAt(0);
            if (firstEntry.getKey() == null) {
                firstEntry.getValue();
                throw null;
            }
            ErrorReporter.fail();
            return null;
        }
        Iterator it = fieldSet.getOverflowEntries().iterator();
        if (!it.hasNext()) {
            return clone;
        }
        Map.Entry entry = (Map.Entry) it.next();
        if (entry.getKey() == null) {
            entry.getValue();
            throw null;
        }
        ErrorReporter.fail();
        return null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtendableMessage)) {
            return false;
        }
        // Two messages are equal exactly when their field sets are equal, which keeps equals
        // consistent with hashCode below.
        return this.fields.equals(((ExtendableMessage) obj).fields);
    }

    public final int hashCode() {
        return this.fields.hashCode();
    }

    static {
        $assertionsOff = false;
        // Class initialisation builds one instance through the freezing constructor and discards
        // it, so makeImmutable runs once on an empty field set here.
        new ExtendableMessage(0);
    }

    // Creates an instance that is immutable right away.
    public ExtendableMessage(int i) {
        FieldSet fieldSet = FieldSet.create();
        this.fields = fieldSet;
        makeImmutable();
        // This second call finds isImmutable already true and returns without doing anything.
        makeImmutable();
    }

    public ExtendableMessage() {
        this.fields = FieldSet.create();
    }

    /**
     * Does nothing on a message that is already immutable, so repeated calls are cheap and safe to
     * make.
     */
    public final void makeImmutable() {
        if (!this.isImmutable) {
            FieldSet fieldSet = this.fields;
            int size = fieldSet.entryList.size();
            // Only the indexed entries are visited here; values held in the overflow map are not
            // frozen by this loop.
            for (int i = 0; i < size; i++) {
                Map.Entry entry = fieldSet.getEntryAt(i);
                if (entry.getValue() instanceof ExtensionHost) {
                    ExtensionHost value = (ExtensionHost) entry.getValue();
                    value.getClass();
                    SchemaRegistry registry = SchemaRegistry.INSTANCE;
                    registry.getClass();
                    // The value's schema freezes it first, and markImmutable flags it afterwards,
                    // so the flag is never set on a value that is still open.
                    registry.schemaFor(value.getClass()).makeImmutable(value);
                    value.markImmutable();
                }
            }
            // A set that is not yet frozen but holds any entry, indexed or overflow, stops here
            // through ErrorReporter.fail and is not marked immutable.
            if (!fieldSet.isImmutable) {
                if (fieldSet.entryList.size() > 0) {
                    fieldSet.getEntryAt(0).getKey().getClass();
                    ErrorReporter.fail();
                    return;
                }
                Iterator it = fieldSet.getOverflowEntries().iterator();
                if (it.hasNext()) {
                    ((Map.Entry) it.next()).getKey().getClass();
                    ErrorReporter.fail();
                    return;
                }
            }
            if (!fieldSet.isImmutable) {
                // An empty map is swapped for the shared EMPTY_MAP; a non-empty one is wrapped in
                // a read-only view, so later writes through these fields fail.
                fieldSet.overflowEntries = fieldSet.overflowEntries.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(fieldSet.overflowEntries);
                fieldSet.descendingOverflowEntries = fieldSet.descendingOverflowEntries.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(fieldSet.descendingOverflowEntries);
                fieldSet.isImmutable = true;
            }
            this.isImmutable = true;
        }
    }

    /**
     * The tag uses field number i together with the wire type of fieldType, and the value encoding
     * is then chosen by the type's ordinal.
     */
    public static void writeElement(CodedOutputStream codedOutputStream, FieldType fieldType, int i, Object value) {
        // A group carries no length prefix: it is framed by a start tag of wire type 3 and an end
        // tag of wire type 4 that share the same field number.
        if (fieldType == FieldType.GROUP) {
            Message message = (Message) value;
            codedOutputStream.writeTag(i, 3);
            message.writeTo(codedOutputStream);
            codedOutputStream.writeTag(i, 4);
            return;
        }
        codedOutputStream.writeTag(i, fieldType.wireType);
        switch (fieldType.ordinal()) {
            case 0:
                // Raw bits keep the exact NaN payloads, and the double goes out as eight fixed
                // bytes.
                codedOutputStream.writeFixed64NoTag(Double.doubleToRawLongBits(((Double) value).doubleValue()));
                return;
            case 1:
                codedOutputStream.writeFixed32NoTag(Float.floatToRawIntBits(((Float) value).floatValue()));
                return;
            case 2:
                codedOutputStream.writeUInt64NoTag(((Long) value).longValue());
                return;
            case 3:
                codedOutputStream.writeUInt64NoTag(((Long) value).longValue());
                return;
            case 4:
                codedOutputStream.writeInt32NoTag(((Integer) value).intValue());
                return;
            case 5:
                codedOutputStream.writeFixed64NoTag(((Long) value).longValue());
                return;
            case 6:
                codedOutputStream.writeFixed32NoTag(((Integer) value).intValue());
                return;
            case 7:
                // A boolean takes exactly one byte, 1 for true and 0 for false.
                codedOutputStream.writeRawByte(((Boolean) value).booleanValue() ? (byte) 1 : (byte) 0);
                return;
            case 8:
                // Values may arrive either as ByteString or as String; both are written with a
                // length prefix.
                if (value instanceof ByteString) {
                    codedOutputStream.writeBytesNoTag((ByteString) value);
                    return;
                } else {
                    codedOutputStream.writeStringNoTag((String) value);
                    return;
                }
            case 9:
                ((Message) value).writeTo(codedOutputStream);
                return;
            case 10:
                Message message2 = (Message) value;
                // The length prefix must come before the body, so the size is computed in full
                // before the message writes itself.
                codedOutputStream.writeUInt32NoTag(((ExtensionHost) message2).getSerializedSize(null));
                message2.writeTo(codedOutputStream);
                return;
            case 11:
                if (value instanceof ByteString) {
                    codedOutputStream.writeBytesNoTag((ByteString) value);
                    return;
                }
                // A byte array that is not a ByteString is written as a varint length followed by
                // its raw bytes; an empty array writes only the single length byte 0.
                byte[] bArr = (byte[]) value;
                int length = bArr.length;
                codedOutputStream.writeUInt32NoTag(length);
                codedOutputStream.writeRaw(bArr, 0, length);
                return;
            case 12:
                codedOutputStream.writeUInt32NoTag(((Integer) value).intValue());
                return;
            case 13:
                codedOutputStream.writeInt32NoTag(((Integer) value).intValue());
                return;
            case 14:
                codedOutputStream.writeFixed32NoTag(((Integer) value).intValue());
                return;
            case 15:
                codedOutputStream.writeFixed64NoTag(((Long) value).longValue());
                return;
            case 16:
                // zigzag encoding
                int intValue = ((Integer) value).intValue();
                // Zigzag maps small magnitudes to small varints, for example -1 gives (-1 >> 31) ^
                // (-2) = -1 ^ -2 = 1, while 1 gives 0 ^ 2 = 2.
                codedOutputStream.writeUInt32NoTag((intValue >> 31) ^ (intValue << 1));
                return;
            case 17:
                // zigzag encoding
                long longValue = ((Long) value).longValue();
                // This is the same mapping at 64 bits, for example -3 gives -1 ^ -6 = 5.
                codedOutputStream.writeUInt64NoTag((longValue >> 63) ^ (longValue << 1));
                return;
            default:
                return;
        }
    }
}
