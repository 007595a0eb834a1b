/*
 * The value a detached node gives in place of jn2.r (SwitchSupplier kind 3).
 * Stands for an unidentified Compose library value.
 */
package unnamed;

public final class du3 {
    public static final du3 b = new du3();

    private du3() {
    }
}
