/*
 * The shared cache of foundation's text selection handle image (HandleImageCache): the bitmap,
 * the canvas drawing into it and the draw scope, reused by ObjectsHelper.H.
 */
package unnamed;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;

public final class PermissionCheck {
    public static ImageBitmap cachedBitmap;
    public static Canvas cachedCanvas;
    public static CanvasDrawScope cachedParams;

    private PermissionCheck() {
    }
}
