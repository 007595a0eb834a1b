package unnamed;

/**
 * A numeric value built from an int, with all behavior inherited from NumericValue.
 */
public final class IntegerValue extends NumericValue {
    public IntegerValue(int intValue) {
        super(intValue);
    }
}
