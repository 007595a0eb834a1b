/*
 * Pieces of compose-ui's inline Layout that R8 outlined: q composes a node's content and closes
 * the node (endNode when its flag is true), r sets the node's composite key hash and reconciles
 * it, y is the ordinal of an R8-unboxed enum value (ordinal + 1).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class LayoutNodeSteps {
    private LayoutNodeSteps() {
    }

    public static void q(int changed, Function2 content, Composer composer, boolean endNode) {
        content.invoke(composer, changed);
        if (endNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }

    public static void r(int hash, Composer composer, Function2 setHash, Composer nodeComposer) {
        MathUtils.W(setHash, composer, hash);
        MathUtils.S(nodeComposer);
    }

    public static int y(int value) {
        return value - 1;
    }
}
