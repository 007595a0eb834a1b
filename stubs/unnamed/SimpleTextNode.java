/*
 * Compose foundation's TextStringSimpleNode: H its text substitution (cleared by the
 * clearTextSubstitution semantics action, SwitchSupplier kind 7).
 */
package unnamed;

public final class p04 extends f82 {
    public Object H;
}
