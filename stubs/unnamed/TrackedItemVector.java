/*
 * Compose ui's MutableVectorWithMutationTracking: k the vector it tracks.
 */
package unnamed;

public final class TrackedItemVector {
    public final MutableItemVector k = new MutableItemVector();
}
