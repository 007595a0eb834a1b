/*
 * Contract for laying out children of given sizes along one axis: arrange writes each child's
 * position into the positions array.
 */
package unnamed;

public interface SizeArranger {
    /**
     * Arranges children of the given sizes within the available space.
     *
     * @param availableSize The available space for arrangement (width or height).
     * @param sizes         The sizes of the children.
     * @param positions     The array that receives the positions of the children.
     */
    void arrange(Config2 config2, int availableSize, int[] sizes, int[] positions);

    /**
     * Default spacing is zero, so implementations without gaps need not override it.
     */
    default float getSpacing() { return 0.0F; }
}
