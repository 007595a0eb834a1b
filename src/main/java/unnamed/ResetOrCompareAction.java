/*
 * Acts on two kb2 states. Kind 0 resets the first to r01.j and the second to null, and any other
 * kind compares the positions the two states hold.
 */
package unnamed;

public final class ResetOrCompareAction implements ValueSupplier {
    public final byte kind;
    public final kb2 first;
    public final kb2 second;

    public ResetOrCompareAction(kb2 mutableState, kb2 mutableState2, byte b4) {
        this.kind = b4;
        this.first = mutableState;
        this.second = mutableState2;
    }

    @Override
    public final Object compute() {
        byte b4 = this.kind;
        kb2 mutableState = this.second;
        kb2 mutableState2 = this.first;
        switch (b4) {
            case 0:
                mutableState2.setValue(r01.j);
                mutableState.setValue(null);
                return u94.a;
            default:
                // Reports which quadrant, relative to the source position, the offset lies in; 0 when either is unset.
                if (mutableState2.getValue() != null && mutableState.getValue() != null) {
                    Object value = mutableState2.getValue();
                    long source = ((PackedSource) value).read(0L);
                    long offset = ((PackedOffset) mutableState.getValue()).packed;
                    // Each long packs two floats, with the high 32 bits holding the first
                    // coordinate and the low 32 bits the second, and intBitsToFloat unpacks them.
                    float intBitsToFloat = Float.intBitsToFloat((int) (offset >> 32));
                    float intBitsToFloat2 = Float.intBitsToFloat((int) (source >> 32));
                    // A tie on the first coordinate counts as not greater, and a tie on the second
                    // counts as not less. For source (10, 10) and offset (5, 20), the first
                    // coordinate is not greater and the second is not less, so the result is 3.
                    if (intBitsToFloat <= intBitsToFloat2) {
                        if (Float.intBitsToFloat((int) (offset & 4294967295L)) < Float.intBitsToFloat((int) (source & 4294967295L))) {
                            return 1;
                        }
                        return 3;
                    }
                    if (Float.intBitsToFloat((int) (offset & 4294967295L)) < Float.intBitsToFloat((int) (source & 4294967295L))) {
                        return 2;
                    }
                    return 4;
                }
                return 0;
        }
    }
}
