/*
 * Each flag is true when its bit is clear: bit 0 for primary and bit 1 for secondary. An argument
 * of 2 sets primary only.
 */
package unnamed;

public abstract class OptionFlags {
    public final boolean primary;
    public final boolean secondary;

    public OptionFlags(int i4) {
        this.primary = ((i4 & 1) ^ 1) != 0;
        this.secondary = (i4 & 2) == 0;
    }
}
