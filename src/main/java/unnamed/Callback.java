/*
 * Small callbacks of the main activity, merged into one class. Built with the activity, it keeps
 * the splash screen up until the settings and the barcode reader's state are known. Kinds 5 and 6
 * tell a system bar style (SystemBarStyle.auto) whether the app is dark, which the theme decided.
 */
package unnamed;

import android.content.res.Resources;

import androidx.core.splashscreen.SplashScreen;

import kotlin.jvm.functions.Function1;
import me.raltenor.pdfwallet.MainActivity;

public final class Callback implements SplashScreen.KeepOnScreenCondition, Function1<Resources, Boolean> {
    public final MainActivity activity;
    public final boolean enabled;
    public final byte kind;

    public Callback(MainActivity activity) {
        this.activity = activity;
        this.enabled = false;
        this.kind = 0;
    }

    public Callback(boolean enabled, byte kind) {
        this.activity = null;
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public boolean shouldKeepOnScreen() {
        return activity.getViewModel().getCombinedState().getValue() == null;
    }

    @Override
    public Boolean invoke(Resources resources) {
        return enabled;
    }
}
