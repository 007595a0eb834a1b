/*
 * A Compose value the obfuscated code puts into a mutable state (SwitchSupplier kind 1).
 */
package unnamed;

public final class ys3 {
}
