/*
 * Creates and updates BlockModifierNode instances that carry block. Both create and update reset
 * lastSize to the same constant, so an updated node starts from the same state as a new one.
 */
package unnamed;

final class NodeElement extends ModifierElement {
    public final Function1 block;

    public NodeElement(Function1 function1) {
        this.block = function1;
    }

    @Override // unnamed.ModifierElement
    public final ModifierNode create() {
        BlockModifierNode f = new BlockModifierNode();
        f.block = this.block;
        f.lastSize = -9223372034707292160L;
        return f;
    }

    @Override // unnamed.ModifierElement
    public final void update(ModifierNode modifierNode) {
        BlockModifierNode blockModifierNode = (BlockModifierNode) modifierNode;
        Function1 value = this.block;
        blockModifierNode.block = value;
        blockModifierNode.lastSize = -9223372034707292160L;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        boolean eqLogic = object instanceof NodeElement;
        if (!eqLogic) {
            return false;
        }
        // Equality uses block identity, so two elements holding equal but distinct Function1
        // objects are not equal. hashCode stays consistent because identical blocks share a hash.
        return (this.block == ((NodeElement) object).block);
    }

    @Override
    public final int hashCode() {
        int hashCode;
        hashCode = this.block.hashCode();
        return hashCode;
    }
}
