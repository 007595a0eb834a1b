/*
 * Enumerates recomposer states, declared from Invalid through Applied.
 */
package unnamed;

public enum RecomposerState {
    Invalid,
    Cancelled,
    InitialPending,
    RecomposePending,
    Recomposing,
    ApplyPending,
    Applied;

    RecomposerState(){}
}
