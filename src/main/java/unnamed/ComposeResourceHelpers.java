/*
 * Merged static holder of the obfuscated code: P and Q = stringResource (plain and formatted),
 * I = painterResource, f = foundation Spacer.
 */
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Holds only static calls; the private constructor blocks instances.
 */
public final class ComposeResourceHelpers {
    private ComposeResourceHelpers() {
    }

    /**
     * Passes 0 as the changed flags, so the caller tells the runtime nothing about whether id
     * changed.
     */
    public static String P(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String Q(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }

    /**
     * The arguments arrive composer first, the reverse of Spacer's modifier-then-composer order.
     */
    public static void f(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /**
     * Unlike P and Q, forwards the caller's changed mask to painterResource rather than 0.
     */
    public static Painter I(int id, int changed, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }
}
