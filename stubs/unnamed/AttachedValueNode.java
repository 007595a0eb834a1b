/*
 * A Compose foundation Modifier.Node whose attached value SwitchSupplier kind 3 reads through
 * NodeValueReader.r (DetachedNodeValue.b while detached).
 */
package unnamed;

public final class AttachedValueNode extends AttachableModifierNode {
}
