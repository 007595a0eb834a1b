/*
 * Describes a LazyAnimateItemNode through three hn3 specs. create builds a new node carrying them,
 * and update copies them onto an existing node, so either path leaves the node holding exactly
 * this element's specs. equals and hashCode both use all three specs, which keeps equal elements
 * hash-equal.
 */
package unnamed;

public final class LazyLayoutAnimateItemElement extends NodeElement {
    public final hn3 fadeInSpec;
    public final hn3 placementSpec;
    public final hn3 fadeOutSpec;

    public LazyLayoutAnimateItemElement(hn3 animationSpec, hn3 animationSpec2, hn3 animationSpec3) {
        this.fadeInSpec = animationSpec;
        this.placementSpec = animationSpec2;
        this.fadeOutSpec = animationSpec3;
    }

    @Override
    public final LazyNodeBase create() {
        LazyAnimateItemNode lazyAnimateItemNode = new LazyAnimateItemNode();
        lazyAnimateItemNode.fadeInSpec = this.fadeInSpec;
        lazyAnimateItemNode.placementSpec = this.placementSpec;
        lazyAnimateItemNode.fadeOutSpec = this.fadeOutSpec;
        return lazyAnimateItemNode;
    }

    @Override
    public final void update(LazyNodeBase lazyNodeBase) {
        // The cast assumes update only receives LazyAnimateItemNode instances. Any other
        // LazyNodeBase throws ClassCastException.
        LazyAnimateItemNode lazyAnimateItemNode = (LazyAnimateItemNode) lazyNodeBase;
        lazyAnimateItemNode.fadeInSpec = this.fadeInSpec;
        lazyAnimateItemNode.placementSpec = this.placementSpec;
        lazyAnimateItemNode.fadeOutSpec = this.fadeOutSpec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LazyLayoutAnimateItemElement)) {
                return false;
            }
            LazyLayoutAnimateItemElement lazyLayoutAnimateItemElement = (LazyLayoutAnimateItemElement) obj;
            if (!this.fadeInSpec.equals(lazyLayoutAnimateItemElement.fadeInSpec) || !this.placementSpec.equals(lazyLayoutAnimateItemElement.placementSpec) || !this.fadeOutSpec.equals(lazyLayoutAnimateItemElement.fadeOutSpec)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the hashes as ((fadeIn * 31) + placement) * 31 + fadeOut. With hashes 1, 2 and 3,
        // that is 33 * 31 + 3 = 1026.
        return this.fadeOutSpec.hashCode() + (((this.fadeInSpec.hashCode() * 31) + this.placementSpec.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        hn3 animationSpec = this.fadeInSpec;
        hn3 animationSpec2 = this.placementSpec;
        return "LazyLayoutAnimateItemElement(fadeInSpec=" + animationSpec + ", placementSpec=" + animationSpec2 + ", fadeOutSpec=" + this.fadeOutSpec + ")";
    }
}
