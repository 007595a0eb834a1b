/*
 * Compose ui's Modifier.Node, the members the obfuscated code uses: w whether it is attached, and
 * the layout node it is attached to (read through oz.b0).
 */
package unnamed;

public class f82 {
    public boolean w;
    public vr1 layoutNode;
}
