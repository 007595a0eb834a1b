/*
 * Function1 that wraps its argument in an action chosen by type, hands the action to the
 * dispatcher and returns Unit. Types 0 to 3 cast the argument to a specific class and build an
 * ObjectAction. Every other type unboxes a Boolean into a BooleanAction. The two action classes
 * reuse some of the same codes (16 to 19), so the kind of action is told apart by class as well as
 * code. The type-to-code mapping is not ordered, so new cases must be added explicitly.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements Function1 {
    public final byte type;
    public final Dispatcher dispatcher;

    public ActionDispatcher(Dispatcher dispatcher, byte type) {
        this.type = type;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;

        switch (type) {
            // An argument of the wrong class fails here with ClassCastException before anything is
            // dispatched.
            case 0:
                dispatcher.dispatch(new ObjectAction((AuthType) obj, (byte) 19));
                return unit;
            case 1:
                dispatcher.dispatch(new ObjectAction((LockTimeout) obj, (byte) 17));
                return unit;
            case 2:
                dispatcher.dispatch(new ObjectAction((BarcodeSearchMode) obj, (byte) 18));
                return unit;
            case 3:
                dispatcher.dispatch(new ObjectAction((SortOrder) obj, (byte) 16));
                return unit;
            // From here on the argument is unboxed, so a null argument throws
            // NullPointerException.
            case 4:
                dispatcher.dispatch(new BooleanAction(((Boolean) obj).booleanValue(), (byte) 12));
                return unit;
            case 5:
                dispatcher.dispatch(new BooleanAction(((Boolean) obj).booleanValue(), (byte) 14));
                return unit;
            case 6:
                // Type-to-code mapping for BooleanAction: 4 to 12, 5 to 14, 6 to 11, 7 to 9, 8 to
                // 16, 9 to 10, 10 to 18, 11 to 19, 12 to 17, 13 to 8, 14 to 20, 15 to 15, 16 to
                // 21.
                dispatcher.dispatch(new BooleanAction(((Boolean) obj).booleanValue(), (byte) 11));
                return unit;
            case 7:
                dispatcher.dispatch(new BooleanAction(((Boolean) obj).booleanValue(), (byte) 9));
                return unit;
            case 8:
                dispatcher.dispatch(new BooleanAction(((Boolean) obj).booleanValue(), (byte) 16));
                return unit;
            case 9:
                dispatcher.dispatch(new BooleanAction(((Boolean) obj).booleanValue(), (byte) 10));
                return unit;
            case 10:
                dispatcher.dispatch(new BooleanAction(((Boolean) obj).booleanValue(), (byte) 18));
                return unit;
            case 11:
                dispatcher.dispatch(new BooleanAction(((Boolean) obj).booleanValue(), (byte) 19));
                return unit;
            case 12:
                dispatcher.dispatch(new BooleanAction(((Boolean) obj).booleanValue(), (byte) 17));
                return unit;
            case 13:
                dispatcher.dispatch(new BooleanAction(((Boolean) obj).booleanValue(), (byte) 8));
                return unit;
            case 14:
                dispatcher.dispatch(new BooleanAction(((Boolean) obj).booleanValue(), (byte) 20));
                return unit;
            case 15:
                dispatcher.dispatch(new BooleanAction(((Boolean) obj).booleanValue(), (byte) 15));
                return unit;
            case 16:
                dispatcher.dispatch(new BooleanAction(((Boolean) obj).booleanValue(), (byte) 21));
                return unit;
            // Covers type 17 and any other value, including negative bytes, all mapped to code 13.
            default:
                dispatcher.dispatch(new BooleanAction(((Boolean) obj).booleanValue(), (byte) 13));
                return unit;
        }
    }
}
