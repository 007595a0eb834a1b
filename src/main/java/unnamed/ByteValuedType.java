/*
 * Keeps a type code narrowed to a byte and exposes it through getType and toString. For example,
 * an argument of 200 is stored as -56, and getType then returns -56.
 */
package unnamed;

import java.io.Serializable;

public abstract class ByteValuedType implements TypeProvider, Serializable {
    public final byte type;

    public ByteValuedType(int i4) {
        this.type = (byte) i4;
    }

    @Override
    public final int getType() {
        return this.type;
    }

    @Override
    public final String toString() {
        return TypeNames.describe(this);
    }
}
