/*
 * The card helpers the obfuscated code keeps in one holder: S = material3's default card colours of
 * the current theme, f = the card's action menu (CardMenu.kt).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class Timeouts {
    private Timeouts() {
    }

    public static Timeouts2 S(ThemeTokens.Colors colors) {
        return Timeouts2.of(colors.cardColors);
    }

    public static void f(DocItem entry, Object extra, boolean highlighted, boolean expanded, Function0 onClose, Function1 onAction, boolean unused,
                         Object modifier, Composer composer, int changed, int defaults) {
        CardMenuKt.cardMenu(entry, expanded, onClose, onAction, composer, 0);
    }
}
