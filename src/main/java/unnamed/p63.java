/*
 * Shapes of the obfuscated code: the field a is the circle (pill) shape, a(dp) a rounded corner
 * shape.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class p63 {
    public static final Shape a = RoundedCornerShapeKt.getCircleShape();

    private p63() {
    }

    public static Shape a(float dp) {
        return ComposeBridge.roundedCornerShape(dp);
    }
}
