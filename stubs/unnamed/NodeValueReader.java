/*
 * Compose node helper of the obfuscated code: r reads a value through an attached node's layout
 * node (SwitchSupplier kind 3; du3.b stands in while the node is detached). Which value the
 * library reads there is not identified; r gives the layout node itself.
 */
package unnamed;

public final class jn2 {
    private jn2() {
    }

    public static Object r(f82 node) {
        return oz.b0(node);
    }
}
