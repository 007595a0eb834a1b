/*
 * Keeps zoom state for one image: packed view and content sizes, an edge channel, a gesture
 * listener, motion defaults, and item lists that all start as one shared empty list. Both methods
 * reach the zoom state through zoomableHolder.content, which they cast to ZoomStateHolder, so any
 * other content type makes them throw ClassCastException. refreshBounds reads the bounds rectangle
 * and the transform's offset and rotation from that state, then updates its overscroll.
 * updateContentOriginSize pushes a zero content size into both the state and its engine.
 */
package unnamed;

import java.util.List;

public final class ZoomableImageController {
    public long viewSize;
    public long contentSize;
    public final Channel edgeConstraints;
    public boolean isAnimating;

    public final DensityInfo density;
    public final InputMethodDelegate zoomableHolder;
    public final ZoomConfig config;

    public final CallbackAdapter gestureListener;
    public final byte animationDuration;
    public final MotionSpec motionSpec;
    public final EmptyItemList emptyItems;
    public final List history;
    public final List snapshots;

    public final ContentAlignmentMode contentAlignment;
    public final ContentScaleMode contentScale;

    public boolean isInitialized;
    public LifecycleRegistry animationJob;
    public TaskScope animationScope;

    public ZoomableImageController(
        final DensityInfo rawDensity,
        final InputMethodDelegate zoomableHolderRaw,
        final ZoomConfig configRaw
    ) {
        this.density = rawDensity;
        this.zoomableHolder = zoomableHolderRaw;
        this.config = configRaw;
        this.edgeConstraints = ChannelFlowKt.create(0, 0, 7);

        this.contentSize = this.viewSize = SizeValue.ZERO;

        this.gestureListener = new CallbackAdapter(
            this,
            (byte) 3
        );
        this.animationDuration = 39;
        this.motionSpec = MotionSpec.DEFAULT;

        // All item lists start out as the same shared empty list
        this.emptyItems = EmptyItemList.INSTANCE;
        this.history = this.emptyItems;
        this.snapshots = this.history;
        this.contentScale = ContentScaleMode.DEFAULT;
        this.contentAlignment = ContentAlignmentMode.DEFAULT;
    }

    public static void refreshBounds(final ZoomableImageController zoomableImageController) {
        final BoundsRect bounds = (BoundsRect) ((ZoomStateHolder) zoomableImageController.zoomableHolder.content).state.boundsState.getValue();
        final float left = bounds.left;
        final float top = bounds.top;
        final float right = bounds.right;
        final float bottom = bounds.bottom;
        ChannelFlowKt.round(left);
        ChannelFlowKt.round(top);
        ChannelFlowKt.round(right);
        ChannelFlowKt.round(bottom);
        OffsetFormat.describe(ContentSetter.toTransform(((ZoomStateHolder) zoomableImageController.zoomableHolder.content).state.transform()).offset);
        ChannelFlowKt.round(ContentSetter.toTransform(((ZoomStateHolder) zoomableImageController.zoomableHolder.content).state.transform()).rotation);
        ((ZoomStateHolder) zoomableImageController.zoomableHolder.content).state.overscroll.update();
    }

    /**
     * Always writes a zero size: first as an IntSizeValue into contentSizeState, then, converted
     * back to a size, into the engine.
     */
    public final void updateContentOriginSize() {
        final long zero = (SizeValue.ZERO);
        final ZoomState state = ((ZoomStateHolder) this.zoomableHolder.content).state;
        final long id = ContentSetter.toIntSize(zero);
        state.contentSizeState.setValue(new IntSizeValue(id));
        final ZoomEngine engine = state.engine;
        final long l0 = ContentSetter.toSize(id);
        engine.getClass();
        LayoutUtils.checkMainThread();
        // The engine changes only when the new size differs, so after the first call, later calls
        // leave it alone and send no contentOriginSizeChanged notice.
        if (!(SizeValue.areEqual(engine.contentOriginSize, l0))) {
            engine.contentOriginSize = l0;
            // The log message is built only when level 2 is loggable.
            if (engine.logger.isLoggable(2)) {
                ZoomLog.log(2, "ZoomImage", "ZoomableState. contentOriginSize=".concat(ContentSetter.sizeToString(l0)));
            }
            ZoomEngine.notifyChanged(engine, "contentOriginSizeChanged");
        }
    }
}
