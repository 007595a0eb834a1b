/*
 * Compose ui's Modifier.Node, the members the obfuscated code uses: w whether it is attached, and
 * the layout node it is attached to (read through LayoutNodeLookup.b0).
 */
package unnamed;

public class AttachableModifierNode {
    public boolean w;
    public ComposeLayoutNode layoutNode;
}
