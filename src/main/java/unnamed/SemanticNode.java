/*
 * A semantics node as ComposeUtils' accessibility helpers (a copy of compose-ui's) read it: the
 * real SemanticsNode, with the library-internal members those helpers use.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import java.util.ArrayList;
import java.util.List;

public final class SemanticNode {
    private final SemanticsNode node;

    public SemanticNode(SemanticsNode node) {
        this.node = node;
    }

    public SemanticNode(Modifier.Node outerNode, boolean mergingEnabled, LayoutRef layoutNode, SemanticsConfiguration config) {
        this(new SemanticsNode(outerNode, mergingEnabled, layoutNode.node, config));
    }

    public SemanticsConfiguration getConfig() {
        return node.getConfig();
    }

    public SemanticsConfiguration getUnmergedConfig() {
        return node.getUnmergedConfig$ui();
    }

    public Modifier.Node getOuterNode() {
        return node.getOuterSemanticsNode$ui();
    }

    public LayoutRef getLayoutNode() {
        return new LayoutRef(node.getLayoutNode$ui());
    }

    public boolean isPlaceholder() {
        return node.isFake$ui();
    }

    /** The layout node a semantics node sits on, with its parent and semantics. */
    public static final class LayoutRef {
        final LayoutNode node;

        LayoutRef(LayoutNode node) {
            this.node = node;
        }

        public LayoutRef getParent() {
            LayoutNode parent = node.getParent$ui();
            return parent == null ? null : new LayoutRef(parent);
        }

        public SemanticsConfiguration getSemanticsConfig() {
            return node.getSemanticsConfiguration();
        }
    }

    /** The node's children (defaults: the mask of the arguments left at their defaults, all false). */
    public static List<SemanticNode> childrenOf(int defaults, SemanticNode parent) {
        List<SemanticNode> children = new ArrayList<>();
        for (SemanticsNode child : parent.node.getChildren$ui(false, false, false)) {
            children.add(new SemanticNode(child));
        }
        return children;
    }
}
