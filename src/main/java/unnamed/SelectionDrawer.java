/*
 * Draw callback that renders a ShapeSource through ShapeDrawer.S0 in one of three ways, chosen
 * from visible and the first float packed into size. The clipped path saves the canvas state,
 * clips and draws, and restores the state in a finally block; the stroked path derives a new size
 * from threshold and adds colorStart, colorEnd and stroke.
 */
package unnamed;

// Draws the shape: plainly when visible; otherwise clipped to the inset bounds while the
// packed size is below the threshold, else with the given colors and stroke
public final class SelectionDrawer implements uc1 {
    public final boolean visible;
    public final ShapeSource shape;
    public final long size;
    public final float threshold;
    public final float inset;
    public final long colorStart;
    public final long colorEnd;
    public final StrokeStyle stroke;

    public SelectionDrawer(boolean visible, ShapeSource shape, long size, float threshold, float inset,
                           long colorStart, long colorEnd, StrokeStyle stroke) {
        this.visible = visible;
        this.shape = shape;
        this.size = size;
        this.threshold = threshold;
        this.inset = inset;
        this.colorStart = colorStart;
        this.colorEnd = colorEnd;
        this.stroke = stroke;
    }

    @Override
    public final Object i(Object drawerObj) {
        Drawer drawer = (Drawer) drawerObj;
        // drawer.a() runs before any branch, so every path draws after it.
        drawer.a();

        gz scope = drawer.j;
        boolean visible = this.visible;
        ShapeSource shape = this.shape;
        long size = this.size;
        if (visible) {
            ShapeDrawer.S0(drawer, shape, 0L, 0L, size, null, 246);
        } else {
            // size packs two floats as raw bits; the high 32 bits hold the value compared against
            // threshold here.
            float sizeX = Float.intBitsToFloat((int)(size >> 32));
            float threshold = this.threshold;
            if (sizeX < threshold) {
                // scope.g() packs the bounds the same way, and subtracting inset from both far
                // edges while starting at inset clips all four sides; 100 by 40 bounds with inset
                // 4 give the rectangle 4, 4, 96, 36.
                float right = Float.intBitsToFloat((int)(scope.g() >> 32)) - this.inset;
                float bottom = Float.intBitsToFloat((int)(scope.g() & 0xffffffffL)) - this.inset;
                CanvasState canvasState = scope.k;
                // The packed value from t() is what CanvasRestorer.t gets back in the finally
                // block, so the clip is undone even if drawing throws.
                long packedScope = canvasState.t();
                canvasState.k().l();

                try {
                    ((ClipTarget) canvasState.a).q(this.inset, this.inset, right, bottom, 0);
                    ShapeDrawer.S0(drawer, shape, 0L, 0L, size, null, 246);
                } finally {
                    CanvasRestorer.t(canvasState, packedScope);
                }
            } else {
                // At or above threshold the size passed to S0 comes from ComposeUiHelpers.b0
                // rather than the stored size.
                long size2 = ComposeUiHelpers.b0(threshold, size);
                ShapeDrawer.S0(drawer, shape, colorStart, colorEnd, size2, stroke, 208);
            }
        }

        return u94.a;
    }
}
