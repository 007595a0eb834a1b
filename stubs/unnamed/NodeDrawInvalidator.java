/*
 * Compose ui node helpers of the obfuscated code: H = invalidateDraw (a no-op on a detached node).
 */
package unnamed;

public final class hy {
    private hy() {
    }

    public static void H(f82 node) {
        if (node.w) {
            oz.b0(node).drawInvalid = true;
        }
    }
}
