/*
 * Forwards the holder and platform insets to WindowInsetsCompatBase and adds nothing of its own.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsCompatApi30 extends WindowInsetsCompatBase {
    public WindowInsetsCompatApi30(WindowInsetsHolder windowInsetsHolder, WindowInsets windowInsets) {
        super(windowInsetsHolder, windowInsets);
    }
}
