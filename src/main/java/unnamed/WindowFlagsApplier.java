/*
 * Passes the window's current layout attributes and the mode value 3 to
 * LayoutParamsHelper.setMode.
 */
package unnamed;

import android.view.Window;

public class WindowFlagsApplier extends WindowApplier {

    @Override
    public void applyTo(Window w) {
        LayoutParamsHelper.setMode(w.getAttributes(), 3);
    }

}
