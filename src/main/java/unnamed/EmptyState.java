/*
 * Singleton state whose initial state is a fresh StateImpl holding one StateEntry. restoreState
 * only casts its argument, so a non-StateImpl throws ClassCastException. Equality is identity,
 * with a constant hash.
 */
package unnamed;

final class EmptyState extends StateBase {
    public static final EmptyState INSTANCE = new EmptyState();
    public EmptyState() {}

    @Override
    public final State createInitialState() {
        MutableState mutableState = new StateImpl();
        mutableState.add(new StateEntry(2, null, 10));
        return mutableState;
    }

    @Override
    public final void restoreState(State epoch) {
        StateImpl stateImpl = (StateImpl) epoch;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this;
    }

    @Override
    public final int hashCode() {
        return -1063782265;
    }
}
