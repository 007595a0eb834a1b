/*
 * Compose foundation's TextStringSimpleNode: H its text substitution (cleared by the
 * clearTextSubstitution semantics action, SwitchSupplier kind 7).
 */
package unnamed;

public final class SimpleTextNode extends AttachableModifierNode {
    public Object H;
}
