/*
 * Compose ui's TextInputServiceAndroid: a the view it serves (SwitchSupplier kind 5 builds its
 * BaseInputConnection).
 */
package unnamed;

import android.view.View;

public final class AndroidTextInputHost {
    public final View a;

    public AndroidTextInputHost(View a) {
        this.a = a;
    }
}
