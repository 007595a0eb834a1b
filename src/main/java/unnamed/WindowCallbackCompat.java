/*
 * Static helper that forwards a pointer capture change to a Window.Callback without adding any
 * logic.
 */
package unnamed;

import android.view.Window;

public abstract class WindowCallbackCompat {
    /**
     * Forwards a pointer capture change to the given window callback.
     */
    public static void dispatchPointerCaptureChanged(Window.Callback window, boolean z) {
        window.onPointerCaptureChanged(z);
    }
}
