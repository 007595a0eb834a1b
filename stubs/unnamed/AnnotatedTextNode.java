/*
 * Compose foundation's TextAnnotatedStringNode: L its text substitution (cleared by the
 * clearTextSubstitution semantics action, SwitchSupplier kind 2).
 */
package unnamed;

public final class AnnotatedTextNode extends AttachableModifierNode {
    public Object L;
}
