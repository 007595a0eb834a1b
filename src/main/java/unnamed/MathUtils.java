/*
 * The layout-node updater of compose-runtime (Updater.set / Updater.reconcile, inline in the
 * library) as the decompiled node emission calls it: W applies a ComposeUiNode setter when the
 * node is being inserted or the value changed; S runs ComposeUiNode.ApplyOnDeactivatedNodeAssertion
 * on the node, the step the inline Layout takes after the composite key hash.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MathUtils {
    private MathUtils() {
    }

    public static void W(Function2 setter, Composer composer, Object value) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    public static void set(Function2 setter, Composer composer, Object value) {
        W(setter, composer, value);
    }

    public static void updateNode(Function2 setter, Composer composer, Object value) {
        W(setter, composer, value);
    }

    public static float coerceIn(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    public static void syncCompositeKeyHash(Composer composer) {
        S(composer);
    }

    public static void S(Composer composer) {
        Function1 assertion = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
        composer.apply(Unit.INSTANCE, (Function2) (node, unit) -> assertion.invoke(node));
    }
}
