/*
 * The factory of compose-ui's layout node, as an inline Layout creates it.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public final class LayoutNodeImpl {
    public static final Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();

    private LayoutNodeImpl() {
    }
}
