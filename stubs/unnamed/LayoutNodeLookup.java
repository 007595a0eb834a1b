/*
 * Compose ui node helpers of the obfuscated code: b0 = requireLayoutNode.
 */
package unnamed;

public final class LayoutNodeLookup {
    private LayoutNodeLookup() {
    }

    public static ComposeLayoutNode b0(AttachableModifierNode node) {
        if (node.layoutNode == null) {
            throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return node.layoutNode;
    }
}
