/*
 * Compose ui's SubcomposeLayoutState, as far as the obfuscated code reads it: a() hands out the
 * subcomposition state of the SubcomposeLayout it is attached to.
 */
package unnamed;

public final class SubcomposeStateHolder {
    public SubcompositionsState state;

    public final SubcompositionsState a() {
        if (state == null) {
            throw new IllegalStateException("SubcomposeLayoutState is not attached to SubcomposeLayout");
        }
        return state;
    }
}
