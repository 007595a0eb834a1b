/*
 * A material3 shape by its shape-token number (6 is CornerFull, the buttons' shape).
 */
package unnamed;

import androidx.compose.material3.ShapesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

public final class ShapeDefaults {
    private ShapeDefaults() {
    }

    public static Shape shape(int token, Composer composer) {
        return ShapesKt.getValue(token, composer, 0);
    }
}
