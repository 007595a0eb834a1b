/*
 * Compose ui node helpers of the obfuscated code: b0 = requireLayoutNode.
 */
package unnamed;

public final class oz {
    private oz() {
    }

    public static vr1 b0(f82 node) {
        if (node.layoutNode == null) {
            throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return node.layoutNode;
    }
}
