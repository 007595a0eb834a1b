/*
 * Compose ui's TextInputServiceAndroid: a the view it serves (SwitchSupplier kind 5 builds its
 * BaseInputConnection).
 */
package unnamed;

import android.view.View;

public final class oz3 {
    public final View a;

    public oz3(View a) {
        this.a = a;
    }
}
