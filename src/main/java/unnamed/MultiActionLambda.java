/*
 * Runs one of eight unrelated actions, chosen by kind, using up to five captured objects plus the
 * invoke argument. Kinds 0 and 2 set something up, a result launcher or a popup window, and return
 * a DisposeAction that refers back to it. Kind 4 returns a SetDisposeAction built from its
 * captures, and kind 5 returns whether a drag change was handled. The rest return Unit after their
 * side effects; kinds 1, 3, 6 and the default read the argument as an editor config, an index, a
 * settings section (6: the app lock group) or a draw scope.
 */
package unnamed;

import android.os.Build;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.window.PopupProperties;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class MultiActionLambda implements Function1 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public MultiActionLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    public final Object invoke(Object obj) {
        byte b = this.kind;
        boolean handled = false;
        // Only kinds 0 and 2 overwrite this, so every other kind that breaks out of the switch
        // returns Unit.
        Object result = Unit.INSTANCE;
        Object obj6 = this.first;
        Object obj2 = this.fifth;
        Object obj3 = this.fourth;
        Object obj4 = this.third;
        Object obj5 = this.second;
        switch (b) {
            case 0: {
                ActivityResultLauncherHolder holder = (ActivityResultLauncherHolder) obj6;
                ActivityResultRegistry registry = (ActivityResultRegistry) obj5;
                String key = (String) obj4;
                ActivityResultContract contract = (ActivityResultContract) obj3;
                State callbackState = (State) obj2;
                // The launcher is stored in the holder before the dispose action is created, so
                // that action can reach it through the holder.
                holder.launcher = registry.register(key, contract, new ResultCallback(callbackState));
                result = new DisposeAction(holder, (byte) 0);
                break;
            }
            case 1: {
                EditorValue value = (EditorValue) obj6;
                NodeRef nodeRef = (NodeRef) obj5;
                InputHandler inputHandler = (InputHandler) obj4;
                TextLayout textLayout = (TextLayout) obj3;
                FocusHandle focusHandle = (FocusHandle) obj2;
                EditorConfig config = (EditorConfig) obj;
                UiNode node = nodeRef.node;
                config.value = value;
                config.inputHandler = inputHandler;
                config.textLayout = textLayout;
                config.focusHandle = focusHandle;
                // Density, direction and view config fall back to null while the ref has no node,
                // whereas the first four fields are always assigned.
                config.density = node != null ? node.density : null;
                config.direction = node != null ? node.direction : null;
                config.viewConfig = node != null ? (ViewConfiguration) CompositionLocalConsumerModifierNodeKt.currentValueOf(node, CompositionLocalsKt.getLocalViewConfiguration()) : null;
                break;
            }
            case 2: {
                PopupLayout popup = (PopupLayout) obj6;
                Function0 onDismiss = (Function0) obj5;
                PopupProperties options = (PopupProperties) obj3;
                String tag = (String) obj4;
                LayoutDirection direction = (LayoutDirection) obj2;
                // The view is attached to the window manager before update applies the dismiss
                // handler, options, tag and direction.
                popup.windowManager.addView(popup, popup.params);
                popup.update(onDismiss, options, tag, direction);
                result = new DisposeAction(popup, (byte) 2);
                break;
            }
            case 3: {
                CoroutineScope scope = (CoroutineScope) obj6;
                MutableState toggle = (MutableState) obj2;
                LazyListState controller = (LazyListState) obj5;
                Object itemKey = obj4;
                AnimationSpec spec = (AnimationSpec) obj3;
                int index = (Integer) obj;
                // The toggle flips on every call, whatever the launched task later does; the
                // scroll to the index runs asynchronously in scope.
                toggle.setValue(!(Boolean) toggle.getValue());
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchBlock(controller, index, itemKey, spec, null, (byte) 1));
                break;
            }
            case 4: {
                Set set = (Set) obj5;
                Set set1 = (Set) obj4;
                MutableState state = (MutableState) obj2;
                MutableState state2 = (MutableState) obj3;
                return new SetDisposeAction(this.first, set, set1, state, state2);
            }
            case 5: {
                DragTracker tracker = (DragTracker) obj6;
                Ref.ObjectRef lastDelta = (Ref.ObjectRef) obj5;
                Ref.FloatRef consumed = (Ref.FloatRef) obj4;
                ScrollLogic logic = (ScrollLogic) obj3;
                Ref.BooleanRef moved = (Ref.BooleanRef) obj2;
                float floatValue = (Float) obj;
                // When there is no latest change, nothing is recorded and the method returns
                // false.
                DragDelta delta = DragTracker.latestChange(tracker.changes);
                if (delta != null) {
                    VelocityRecorder recorder = tracker.velocityRecorder;
                    long time = delta.time;
                    long offset = delta.offset;
                    ((AxisTracker) recorder.xTracker).addDataPoint(Float.intBitsToFloat((int) (offset >> 32)), time);
                    ((AxisTracker) recorder.yTracker).addDataPoint(Float.intBitsToFloat((int) (offset & 0xffffffffL)), time);
                    DragDelta total = ((DragDelta) lastDelta.element).plus(delta);
                    // The running total is stored back so that the next call adds onto it.
                    lastDelta.element = total;
                    // consumed receives the projected, direction-adjusted total; moved becomes
                    // true only when that differs from the argument by more than the near-zero
                    // tolerance, so 12.0 against 12.0 gives false.
                    moved.element = !FloatHelpers.isNearZero((consumed.element = logic.applyDirection(logic.project(total.offset))) - floatValue);
                    handled = true;
                }
                return handled;
            }
            case 6: {
                CertificateState state = (CertificateState) obj6;
                boolean archived = state.requireAuthentication;
                State visible = (MutableState) obj2;
                ConfirmHandler confirmHandler = (ConfirmHandler) obj5;
                Dispatcher events = (Dispatcher) obj4;
                MutableState dialogState = (MutableState) obj3;
                Section menu = (Section) obj;
                menu.getClass();
                ArrayList items = menu.a;
                // The lock switch appears when the device can authenticate (visible) or the lock is on;
                // it changes only after authentication.
                if ((Boolean) visible.getValue() || archived) {
                    CursorUtil.switchItem(menu, 2131689778, 2131230874, 2, state.requireAuthentication, new ConfirmLambda(confirmHandler, events, (byte) 24), null, 96);
                }
                // The lock timeout row is added only while the lock is on.
                if (archived) {
                    RowContent rowContent = new RowContent(state, dialogState, (byte) 1);
                    items.add(ComposableLambdaKt.composableLambdaInstance(-1295496369, true, rowContent));
                }
                boolean enabled = state.isEnabled();
                ActionDispatcher onClick = new ActionDispatcher(events, (byte) 11);
                Integer integer = 2131689748;
                MenuRow menuRow = new MenuRow(2131689747, integer, 2131230872, 1, enabled, onClick, !archived);
                items.add(ComposableLambdaKt.composableLambdaInstance(-1045214531, true, menuRow));
                // This item is added only on API level 27 or newer; both paths end up returning
                // Unit.
                if (Build.VERSION.SDK_INT >= 27) {
                    CursorUtil.switchItem(menu, 2131689723, 2131230820, 4, state.showWhenLocked, new ActionDispatcher(events, (byte) 12), 2131689724, 64);
                    return result;
                }
                break;
            }
            default: {
                CursorAnimation animation = (CursorAnimation) obj6;
                OffsetMapping translator = (OffsetMapping) obj5;
                EditorValue value = (EditorValue) obj4;
                TextLayoutHolder layoutHolder = (TextLayoutHolder) obj3;
                Brush brush = (Brush) obj2;
                ContentDrawScope scope = (ContentDrawScope) obj;
                // Content is drawn before the alpha check, so a fully transparent cursor still
                // leaves the content visible.
                scope.drawContent();
                float alpha = animation.alpha.current();
                if (alpha != 0.0F) {
                    long selection = value.selection;
                    int offset = translator.originalToTransformed((int) (selection >> 32));
                    TextLayoutResult layoutResult = layoutHolder.layoutResult();
                    Rect rect;
                    if (layoutResult != null) {
                        rect = layoutResult.getMultiParagraph().getCursorRect(offset);
                    } else {
                        // Without a layout result, the cursor rect collapses to a zero-size rect
                        // at the origin.
                        rect = new Rect(0.0F, 0.0F, 0.0F, 0.0F);
                    }
                    // The stroke is 2 dp converted to pixels and floored, with a minimum of 1; at
                    // a density of 2.75 this gives floor(5.5) = 5.
                    float width = (float) Math.floor(CursorDraw.toPx(scope, 2.0F));
                    if (width < 1.0F) {
                        width = 1.0F;
                    }
                    float halfWidth = width / 2.0F;
                    float cursorX = rect.getLeft() + halfWidth;
                    // The upper clamp is applied first and the lower clamp second, so when the
                    // canvas is narrower than the stroke the cursor ends up at halfWidth.
                    float maxX = Float.intBitsToFloat((int) (CursorDraw.size(scope) >> 32)) - halfWidth;
                    if (cursorX > maxX) {
                        cursorX = maxX;
                    }
                    if (cursorX < halfWidth) {
                        cursorX = halfWidth;
                    }
                    // odd widths are centered on half pixels to stay sharp
                    float snappedX;
                    // Snapping follows the stroke width: with width 3, x = 10.2 becomes 10.5, and
                    // with width 2, x = 10.6 becomes 11.
                    if ((int) width % 2 == 1) {
                        snappedX = (float) Math.floor(cursorX) + 0.5F;
                    } else {
                        snappedX = (float) Math.rint(cursorX);
                    }
                    float top = rect.getTop();
                    // Line endpoints are packed the same way as offsets, with x in the upper 32
                    // bits and y in the lower 32 bits.
                    long start = (long) Float.floatToRawIntBits(snappedX) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
                    float bottom = rect.getBottom();
                    CursorDraw.drawLine(scope, brush, start,
                            (long) Float.floatToRawIntBits(snappedX) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL, width,
                            alpha);
                    return result;
                }
                break;
            }
        }
        return result;
    }
}
