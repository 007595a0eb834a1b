/*
 * Compose ui's MutableVectorWithMutationTracking: k the vector it tracks.
 */
package unnamed;

public final class sa2 {
    public final pb2 k = new pb2();
}
