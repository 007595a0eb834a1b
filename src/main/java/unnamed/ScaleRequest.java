/*
 * Immutable request bundling a target width and height with a transform function.
 */
package unnamed;

public final class ScaleRequest {
    public final int width;
    public final int height;
    public final Function1 transform;

    public ScaleRequest(int width, int height, Function1 transform) {
        this.width = width;
        this.height = height;
        this.transform = transform;
    }
}
