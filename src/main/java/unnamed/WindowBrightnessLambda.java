/*
 * Applies one of three effects chosen by variant and returns a handle object for it. It pushes
 * enabled into both parts of a DualHolder, or applies two bar style requests to the activity with
 * callbacks built from enabled, or raises a window's brightness.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import kotlin.jvm.functions.Function1;

import me.raltenor.pdfwallet.MainActivity;

public final class WindowBrightnessLambda implements Function1 {
    public final byte variant;
    public final Object target;
    public final boolean enabled;

    public WindowBrightnessLambda(byte variant, Object target, boolean enabled) {
        this.variant = variant;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object argument) {
        byte variant = this.variant;
        boolean enabled = this.enabled;
        Object target = this.target;
        switch (variant) {
            case 0 -> {
                DualHolder holder = (DualHolder) target;
                holder.first.setFlag(enabled);
                holder.second.setState(enabled);
                return new DisposableHandle(holder);
            }
            case 1 -> {
                MainActivity activity = (MainActivity) target;
                Callback firstCallback = new Callback(enabled, (byte) 5);
                // Each style request carries its own callback built from enabled, and the two
                // requests differ only in their numeric arguments and callback variant.
                SystemBarStyle firstStyle = SystemBarStyle.Companion.auto(0, 0, firstCallback);
                Callback secondCallback = new Callback(enabled, (byte) 6);
                EdgeToEdge.enable(activity, firstStyle, SystemBarStyle.Companion.auto(-419430401, -2145707237, secondCallback));
                return new NoOpHandle((byte) 2);
            }
            default -> {
                Window window = (Window) target;
                // Raises the window to full brightness while enabled.
                if (window != null && enabled) {
                    // The attributes are read, changed and written back because a window applies
                    // new parameters through setAttributes. A null window or a disabled flag gets
                    // a no-op handle and leaves the window untouched.
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.screenBrightness = 1.0f;
                    window.setAttributes(layoutParams);
                    return new Thunk(window, (byte) 13);
                }
                return new NoOpHandle((byte) 4);
            }
        }
    }
}
