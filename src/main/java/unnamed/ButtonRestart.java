/*
 * Re-runs ComposeUtils.styledButton with the arguments it resolved when its scope recomposes.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Each field keeps one argument of the first styledButton call, so the recompose scope can re-run
 * that call on its own.
 */
public final class ButtonRestart implements Function2<Composer, Integer, Unit> {
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * These are the per-argument change flags of the first call; they are reused for every
     * restart.
     */
    public final int changed;
    /**
     * The defaults mask of the first call is reused as it is, so the arguments that fell back to
     * defaults then do so again on every restart.
     */
    public final int defaults;
    public final boolean enabled;
    public final Shape shape;
    public final ButtonColors colors;
    public final ButtonElevationSpec elevation;
    public final PaddingValues padding;
    public final Function3 content;
    public final byte kind;

    public ButtonRestart(Function0 onClick, Modifier modifier, int changed, int defaults, boolean enabled, Shape shape,
            ButtonColors colors, ButtonElevationSpec elevation, PaddingValues padding, Function3 content, byte kind) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.padding = padding;
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // OR-ing 1 sets the force bit, so the re-run executes instead of skipping.
        // updateChangedFlags adapts the first call's per-argument bits for reuse.
        ComposeUtils.styledButton(onClick, modifier, enabled, shape, colors, elevation, padding, content, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
