/*
 * One-argument callback around a Controller whose action depends on kind; the argument itself is
 * ignored.
 */
package unnamed;

public final class ActionHandler3 implements Function1 {

    public final byte kind;
    public final Controller controller;

    public ActionHandler3(Controller fragmentDialog, byte type) {
        kind = type;
        controller = fragmentDialog;
    }

    @Override
    public final Object invoke(Object v1) {
        Object result;
        result = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Only kind 0 returns something other than Unit: a new Thunk bound to the same
                // controller.
                result = new Thunk(
                        this.controller,
                        (byte)5  // kind
                );
                break;
            case 1:
                Controller dialogMaker = this.controller;
                CursorMode cm = (CursorMode)dialogMaker.state.getValue();
                CursorMode ourMode;
                // Toggles the mode. Cursor becomes None, and any other current mode, including
                // None, becomes Cursor.
                if (cm == CursorMode.Cursor) {
                    ourMode = CursorMode.None;
                } else {
                    ourMode = CursorMode.Cursor;
                }
                dialogMaker.setMode(ourMode);
                break;
            default:
                Controller controller = this.controller;
                // Every kind other than 0 and 1 cancels the controller.
                controller.cancel();
        }
        return result;
    }
}
