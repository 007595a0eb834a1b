/*
 * Handles a key event and returns TRUE when it acts on it. A back key sets key state 1. An alt key
 * sets state 3, or 4 when callback is true, but only if useAltKey is non-null. Every other key
 * returns FALSE.
 */
package unnamed;

import android.view.KeyEvent;

public final class BackKeyHandler implements Function1 {
    public final ComposableLambda3 useAltKey;
    public final boolean callback;
    public final KeyController controller;

    /**
     * Arguments are stored under different names: the boolean parameter named useAltKey goes into
     * callback, and the lambda goes into useAltKey.
     */
    public BackKeyHandler(KeyController keyController, ComposableLambda3 composableLambda3, boolean useAltKey) {
        this.controller = keyController;
        this.useAltKey = composableLambda3;
        this.callback = useAltKey;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        KeyEvent event = ((KeyEventWrapper) obj).keyEvent;

        boolean backKey = KeyEvents.isBackKey(event);
        ComposableLambda3 liftXAxis = this.useAltKey;
        KeyController keyController = this.controller;

        // The back key is handled whether or not useAltKey is null.
        if (backKey) {
            KeyControllerImpl keyControllerImpl = (KeyControllerImpl) keyController;
            keyControllerImpl.setKeyState(1, true);
            if (liftXAxis != null) {
                keyControllerImpl.setKeyState(1, true);
            }
            return Boolean.TRUE;
        } else if (!KeyEvents.isAltKey(event) || liftXAxis == null) {
            return Boolean.FALSE;
        } else {
            // For example, with an alt key, a non-null lambda and callback true, state 4 is set.
            int polarity = 3;
            if (this.callback) {
                polarity = 4;
            }
            KeyControllerImpl keyControllerImpl2 = (KeyControllerImpl) keyController;
            keyControllerImpl2.setKeyState(polarity, true);
            return Boolean.TRUE;
        }
    }
}
