/*
 * Compose ui node helpers of the obfuscated code: H = invalidateDraw (a no-op on a detached node).
 */
package unnamed;

public final class NodeDrawInvalidator {
    private NodeDrawInvalidator() {
    }

    public static void H(AttachableModifierNode node) {
        if (node.w) {
            LayoutNodeLookup.b0(node).drawInvalid = true;
        }
    }
}
