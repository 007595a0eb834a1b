/*
 * Holds one shared LabeledCheckbox, built with byte 0 when the class loads.
 */
package unnamed;

public abstract class Defaults2 {
    public static final LabeledCheckbox DEFAULT_HELP_CHIP_COLORS = new LabeledCheckbox((byte) 0);
}
