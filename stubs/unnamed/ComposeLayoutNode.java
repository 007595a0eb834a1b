/*
 * Compose ui's LayoutNode, the members the obfuscated code uses: o() the folded children, r the
 * lookahead root, N.e lookahead measure pending, q() measure pending, W / Y request a lookahead or
 * plain remeasure, F / E invalidate semantics and measurements (NodeDrawInvalidator.H marks the drawing invalid), V
 * deactivated; x() and v() its zIndex and placeOrder (ComparatorChain's z-order kind).
 */
package unnamed;

public final class ComposeLayoutNode {
    public ComposeLayoutNode r;
    public final LayoutDelegate N = new LayoutDelegate();
    public final TrackedItemVector children = new TrackedItemVector();
    public boolean measurePending;
    public boolean semanticsInvalid;
    public boolean drawInvalid;
    public boolean V;
    public float zIndex;
    public int placeOrder;

    public static final class LayoutDelegate {
        public boolean e;
    }

    public final TrackedItemVector o() {
        return children;
    }

    public final boolean q() {
        return measurePending;
    }

    public static void W(ComposeLayoutNode node, boolean forceRequest, int mask) {
        node.N.e = true;
    }

    public static void Y(ComposeLayoutNode node, boolean forceRequest, int mask) {
        node.measurePending = true;
    }

    public final void F() {
        semanticsInvalid = true;
    }

    public final void E() {
        Y(this, false, 7);
    }

    public final float x() {
        return zIndex;
    }

    public final int v() {
        return placeOrder;
    }
}
