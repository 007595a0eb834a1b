/*
 * Captures a preferred-tile-size decision so that its log message is built only when run() is
 * called. run() reports whether the size changed or was kept, along with the old, new and
 * container sizes, each formatted by ContentSetter.formatSize.
 */
package unnamed;

public final class PreferredTileSizeState implements ValueSupplier {

    public final ZoomableImageController controller;
    public final long oldSize;
    public final long newSize;
    public final long containerSize;
    public final boolean changed;

    public PreferredTileSizeState(ZoomableImageController controller,
                                  boolean changed,
                                  long oldSize,
                                  long newSize,
                                  long containerSize) {
        this.controller = controller;
        this.changed = changed;
        this.oldSize = oldSize;
        this.newSize = newSize;
        this.containerSize = containerSize;
    }

    @Override
    public final Object run() {
        // Fails with NullPointerException if controller is null; it is not used otherwise.
        controller.getClass();
        String actionString = (this.changed) ? "changed" : "keep";
        String oldSizeString = ContentSetter.formatSize(this.oldSize);
        String newSizeString = ContentSetter.formatSize(this.newSize);
        String containerSizeString =
                ContentSetter.formatSize(this.containerSize);
        return "SubsamplingState. preferredTileSize. " + actionString + ". " +
                oldSizeString + " -> " + newSizeString + ", containerSize=" + containerSizeString + ". 'null'";
    }
}
