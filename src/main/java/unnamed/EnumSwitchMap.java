/*
 * Builds a table sized to EnumValues.of(5) in which index 4 maps to 1 and every other index stays
 * 0.
 */
package unnamed;

public abstract class EnumSwitchMap {
    public static final int[] TYPE_SWITCH_MAP;

    static {
        int[] iArr = new int[EnumValues.of(5).length];
        TYPE_SWITCH_MAP = iArr;
        try {
            iArr[4] = 1;
        } catch (NoSuchFieldError unused) {
        }
    }
}
