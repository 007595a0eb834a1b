/*
 * Compose node helper of the obfuscated code: r reads a value through an attached node's layout
 * node (SwitchSupplier kind 3; DetachedNodeValue.b stands in while the node is detached). Which value the
 * library reads there is not identified; r gives the layout node itself.
 */
package unnamed;

public final class NodeValueReader {
    private NodeValueReader() {
    }

    public static Object r(AttachableModifierNode node) {
        return LayoutNodeLookup.b0(node);
    }
}
