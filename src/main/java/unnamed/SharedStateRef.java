/*
 * Creates StateNodeImpl nodes bound to one SequentialInvoker and rebinds existing nodes to it.
 * Equality and hash follow the shared invoker, so two refs holding the same invoker compare equal.
 */
package unnamed;

final class SharedStateRef extends StateRefBase {
    public final SequentialInvoker sharedState;

    public SharedStateRef(SequentialInvoker sharedState) {
        this.sharedState = sharedState;
    }

    @Override
    public final StateNode createState() {
        return new StateNodeImpl(sharedState);
    }

    @Override
    public final void attachState(StateNode f) {
        StateNodeImpl node = (StateNodeImpl) f;
        // A node is detached from its previous owner's chain before it is attached to the new one,
        // so it sits in at most one chain. A null on either side skips that step.
        SequentialInvoker prev = node.owner;
        if (prev != null) prev.chain.detach(node);
        SequentialInvoker next = sharedState;
        if (next != null) next.chain.attach(node);
        node.owner = next;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SharedStateRef)) return false;
        SequentialInvoker otherState = ((SharedStateRef) other).sharedState;
        return ComposeUiHelpers.equalsNullable(sharedState, otherState);
    }

    @Override
    public final int hashCode() {
        return sharedState == null ? 0 : sharedState.hashCode();
    }
}
