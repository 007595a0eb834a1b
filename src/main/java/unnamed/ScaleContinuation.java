/*
 * Maps a ScaleSnapshot to a new one by recomputing its value with ScaleMath against the current
 * list from source, this.snap and this.scale.
 */
package unnamed;

import java.util.List;

public final class ScaleContinuation implements UnaryFunction {
    public final WidgetFlow source;
    public final boolean snap;
    public final float scale;

    public ScaleContinuation(WidgetFlow source, boolean snap, float scale) {
        this.source = source;
        this.snap = snap;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object obj) {
        ScaleSnapshot snapshot = (ScaleSnapshot) obj;
        // Reads the source list at each call, so each result reflects the list as it is then. The
        // fourth argument is always false.
        return new ScaleSnapshot(ScaleMath.computeScale((List) this.source.get(), snapshot.value, false, this.snap, this.scale));
    }
}
