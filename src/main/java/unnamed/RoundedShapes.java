/*
 * Shapes of the obfuscated code: the field a is the circle (pill) shape, a(dp) a rounded corner
 * shape.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class RoundedShapes {
    public static final Shape a = RoundedCornerShapeKt.getCircleShape();

    private RoundedShapes() {
    }

    public static Shape a(float dp) {
        return ComposeBridge.roundedCornerShape(dp);
    }
}
