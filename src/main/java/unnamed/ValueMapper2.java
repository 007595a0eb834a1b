/*
 * One UnaryFunction whose tag selects among small unrelated functions: predicates on records,
 * nodes and statuses, semantics setters, transition builders, hex formatting and barcode edge
 * positions. Each case casts its argument to the type that tag expects. Cases with nothing to
 * compute return UnitValue.INSTANCE.
 */
package unnamed;

import android.content.Context;

import de.markusfisch.android.zxingcpp.ZxingCpp;

import java.util.Arrays;

public final class ValueMapper2 implements UnaryFunction {
    public final byte tag;

    public ValueMapper2(byte b) {
        this.tag = b;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = false;
        Object obj2 = UnitValue.INSTANCE;
        switch (this.tag) {
            case 0: {
                TypedRecord record = (TypedRecord) obj;
                // This returns true for null and for any record whose kind is not 2; only a
                // non-null record of kind 2 gives false.
                z = record != null && record.kind == 2;
                return Boolean.valueOf(!z);
            }
            case 1: {
                EventRecord event = (EventRecord) obj;
                return Boolean.TRUE;
            }
            case 2:
                return Boolean.valueOf(SharedUtils.isEligible((NodeEntry) obj));
            case 3:
                return (TaskHandle) obj;
            case 4: {
                LocalScope scope = (LocalScope) obj;
                LocalKey key = AndroidLocals.configurationKey;
                scope.getClass();
                LocalAccess.current(scope, key);
                // The Resources come from the Context read through the context local.
                return ((Context) LocalAccess.current(scope, AndroidLocals.contextKey)).getResources();
            }
            case 5:
                return Boolean.valueOf(SharedUtils.isEligible((NodeEntry) obj));
            case 6: {
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                receiver.set(SemanticsKeys.flagKey, obj2);
                return obj2;
            }
            case 7:
                ((Long) obj).getClass();
                return obj2;
            case 8: {
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                receiver.set(SemanticsKeys.markerKey, obj2);
                return obj2;
            }
            case 9:
                ((Long) obj).getClass();
                return obj2;
            case 10: {
                LayoutScope scope = (LayoutScope) obj;
                return obj2;
            }
            case 11:
                ((Long) obj).getClass();
                return obj2;
            case 12:
                return Boolean.valueOf(!((SpanItem) obj instanceof ParagraphSpan));
            case 13:
                SemanticsHelpers.markNode((SemanticsReceiver) obj);
                return obj2;
            case 14: {
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                return obj2;
            }
            case 15:
                SemanticsHelpers.markNode((SemanticsReceiver) obj);
                return obj2;
            case 16:
                SemanticsHelpers.markNode((SemanticsReceiver) obj);
                return obj2;
            case 17: {
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                return obj2;
            }
            case 18: {
                ((TransitionScope) obj).getClass();
                EnterSpec enter = Transitions.enter(AnimationSpecs.tween(400, 6, null), new OffsetFunction((byte) 4));
                ExitSpec exit = Transitions.exit(AnimationSpecs.tween(400, 6, null), new OffsetFunction((byte) 5));
                return new ContentTransition(enter, exit);
            }
            case 19: {
                ((TransitionScope) obj).getClass();
                EnterSpec enter = Transitions.enter(AnimationSpecs.tween(400, 6, null), new OffsetFunction((byte) 6));
                ExitSpec exit = Transitions.exit(AnimationSpecs.tween(400, 6, null), new OffsetFunction((byte) 4));
                ContentTransition transition = new ContentTransition(enter, exit);
                // Unlike tag 18, this pairs different OffsetFunction tags and sets targetZIndex to
                // -1 on the returned transition.
                transition.targetZIndex.setFloatValue(-1.0f);
                return transition;
            }
            case 20: {
                Status status = (Status) obj;
                status.getClass();
                // getClass rejects a null status before the type test.
                return Boolean.valueOf(status instanceof ReadyStatus);
            }
            case 21: {
                Status status = (Status) obj;
                status.getClass();
                return Boolean.valueOf(status.equals(EmptyStatus.INSTANCE));
            }
            case 22: {
                Status status = (Status) obj;
                status.getClass();
                return Boolean.valueOf(status.equals(EmptyStatus.INSTANCE));
            }
            case 23: {
                DrawNode node = (DrawNode) obj;
                node.getClass();
                LoadCallback.invalidate(node);
                return obj2;
            }
            case 24:
                ((DrawNode) obj).invalidateDraw();
                return obj2;
            case 25:
                // The byte is printed as two lowercase hex digits, and Formatter treats a negative
                // Byte as unsigned. For example, 10 gives "0a" and -1 gives "ff".
                return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
            case 26: {
                DetectedResult detected = (DetectedResult) obj;
                int top = detected.bounds.top;
                ZxingCpp.Result result = detected.result;
                // The top edge is the smaller y of the top-left and top-right corners, shifted by
                // bounds.top. For example, y values of 12 and 15 with a top of 100 give 112.
                return Integer.valueOf(Math.min(result.getPosition().getTopLeft().y, result.getPosition().getTopRight().y) + top);
            }
            case 27: {
                DetectedResult detected = (DetectedResult) obj;
                int left = detected.bounds.left;
                ZxingCpp.Result result = detected.result;
                // The left edge is the smaller x of the top-left and bottom-left corners, shifted
                // by bounds.left.
                return Integer.valueOf(Math.min(result.getPosition().getTopLeft().x, result.getPosition().getBottomLeft().x) + left);
            }
            case 28:
                ((LayoutScope) obj).getClass();
                return obj2;
            default: {
                StateEvent event = (StateEvent) obj;
                return obj2;
            }
        }
    }
}
