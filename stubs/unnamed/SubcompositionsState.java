/*
 * Compose ui's LayoutNodeSubcompositionsState, the members the obfuscated code reads: j the root
 * layout node, w the count of reusable slots, o the node states by node.
 */
package unnamed;

import androidx.collection.MutableScatterMap;
import androidx.collection.ScatterMapKt;

public final class SubcompositionsState {
    public ComposeLayoutNode j;
    public int w;
    public final MutableScatterMap o = ScatterMapKt.mutableScatterMapOf();
}
