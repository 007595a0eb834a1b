/*
 * Exposes one static default value, read from DefaultValueHolder when the class initialises.
 */
package unnamed;

public abstract class ThemeDefaults {
    public static final DefaultValue defaultValue;

    static {
        // Loads the base holder before the default value is read.
        BaseValue baseValue = BaseValueHolder.value;
        defaultValue = DefaultValueHolder.value;
    }
}
