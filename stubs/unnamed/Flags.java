/*
 * The class-initialisation switch R8 left where ComposableLambda kind 4 builds its material icons;
 * assertions are off, as the activities' own $assertionsOff.
 * Stands for library code (R8 output of the material icons builder).
 */
package unnamed;

public final class Flags {
    public static final boolean $assertionsOff;

    static {
        $assertionsOff = false;
    }
}
