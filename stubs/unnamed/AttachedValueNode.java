/*
 * A Compose foundation Modifier.Node whose attached value SwitchSupplier kind 3 reads through
 * jn2.r (du3.b while detached).
 */
package unnamed;

public final class xu3 extends f82 {
}
