/*
 * Modifier materialization for an inline Layout, and composed modifiers.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectableValueKt;
import kotlin.jvm.functions.Function3;

public final class ModifierFactory {
    /** The empty Modifier. */
    public static final Modifier j = Modifier.Companion;

    private ModifierFactory() {
    }

    /**
     * Resolves composed elements through the given composer, so it must be called during
     * composition.
     */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier composed(Modifier modifier, Function3 factory) {
        // No inspector info is attached, so tooling sees no name or properties for this modifier;
        // factory runs for each place the result is materialized.
        return ComposedModifierKt.composed(modifier, InspectableValueKt.getNoInspectorInfo(), factory);
    }
}
