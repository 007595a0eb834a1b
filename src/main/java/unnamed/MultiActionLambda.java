/*
 * Runs one of eight unrelated actions, chosen by kind, using up to five captured objects plus the
 * invoke argument. Kinds 0 and 2 set something up, a result launcher or a popup window, and return
 * a DisposeAction that refers back to it. Kind 4 returns a SetDisposeAction built from its
 * captures, and kind 5 returns whether a drag change was handled. The rest return Unit after their
 * side effects; kinds 1, 3, 6 and the default read the argument as an editor config, an index, a
 * menu builder or a draw scope.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.Set;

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
                LauncherHolder holder = (LauncherHolder) obj6;
                ResultRegistry registry = (ResultRegistry) obj5;
                String key = (String) obj4;
                ResultContract contract = (ResultContract) obj3;
                MutableValue callbackState = (MutableValue) obj2;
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
                config.viewConfig = node != null ? (ViewConfig) ComposeHelpers.currentValueOf(node, Locals.viewConfig) : null;
                break;
            }
            case 2: {
                PopupLayout popup = (PopupLayout) obj6;
                DismissHandler onDismiss = (DismissHandler) obj5;
                PopupOptions options = (PopupOptions) obj3;
                String tag = (String) obj4;
                Direction direction = (Direction) obj2;
                // The view is attached to the window manager before update applies the dismiss
                // handler, options, tag and direction.
                popup.windowManager.addView(popup, popup.layoutParams);
                popup.update(onDismiss, options, tag, direction);
                result = new DisposeAction(popup, (byte) 2);
                break;
            }
            case 3: {
                TaskScope scope = (TaskScope) obj6;
                MutableValue toggle = (MutableValue) obj2;
                ScrollController controller = (ScrollController) obj5;
                ItemKey itemKey = (ItemKey) obj4;
                AnimationSpec spec = (AnimationSpec) obj3;
                int index = (Integer) obj;
                // The toggle flips on every call, whatever the launched task later does; the
                // scroll to the index runs asynchronously in scope.
                toggle.setValue(!(Boolean) toggle.getValue());
                Async.launch(3, null, scope, new LaunchBlock(controller, index, itemKey, spec, null, (byte) 1));
                break;
            }
            case 4: {
                Set set = (Set) obj5;
                Set set1 = (Set) obj4;
                MutableValue state = (MutableValue) obj2;
                MutableValue state2 = (MutableValue) obj3;
                return new SetDisposeAction(this.first, set, set1, state, state2);
            }
            case 5: {
                DragTracker tracker = (DragTracker) obj6;
                ValueHolder lastDelta = (ValueHolder) obj5;
                FloatHolder consumed = (FloatHolder) obj4;
                ScrollLogic logic = (ScrollLogic) obj3;
                FlagHolder moved = (FlagHolder) obj2;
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
                    DragDelta total = ((DragDelta) lastDelta.value).plus(delta);
                    // The running total is stored back so that the next call adds onto it.
                    lastDelta.value = total;
                    // consumed receives the projected, direction-adjusted total; moved becomes
                    // true only when that differs from the argument by more than the near-zero
                    // tolerance, so 12.0 against 12.0 gives false.
                    moved.value = !FloatHelpers.isNearZero((consumed.value = logic.applyDirection(logic.project(total.offset))) - floatValue);
                    handled = true;
                }
                return handled;
            }
            case 6: {
                CertificateState state = (CertificateState) obj6;
                boolean archived = state.archived;
                ReadableValue visible = (MutableValue) obj2;
                ConfirmHandler confirmHandler = (ConfirmHandler) obj5;
                EventSink events = (EventSink) obj4;
                MutableValue dialogState = (MutableValue) obj3;
                MenuBuilder menu = (MenuBuilder) obj;
                menu.getClass();
                ArrayList items = menu.items;
                // This first item appears when visible is true or the certificate is archived.
                if ((Boolean) visible.getValue() || archived) {
                    AppUtils.addMenuItem(menu, 2131689778, 2131230874, 2, state.archived, new ConfirmLambda(confirmHandler, events, (byte) 24), null, 96);
                }
                // The extra row content is added only for archived certificates.
                if (archived) {
                    RowContent rowContent = new RowContent(state, dialogState, (byte) 1);
                    items.add(new ComposableLambda3(-1295496369, true, rowContent));
                }
                boolean enabled = state.isEnabled();
                SendEventLambda onClick = new SendEventLambda(events, (byte) 11);
                Integer integer = 2131689748;
                MenuRow menuRow = new MenuRow(2131689747, integer, 2131230872, 1, enabled, onClick, !archived);
                items.add(new ComposableLambda3(-1045214531, true, menuRow));
                // This item is added only on API level 27 or newer; both paths end up returning
                // Unit.
                if (Build.VERSION.SDK_INT >= 27) {
                    AppUtils.addMenuItem(menu, 2131689723, 2131230820, 4, state.exportEnabled, new SendEventLambda(events, (byte) 12), 2131689724, 64);
                    return result;
                }
                break;
            }
            default: {
                CursorAnimation animation = (CursorAnimation) obj6;
                OffsetTranslator translator = (OffsetTranslator) obj5;
                EditorValue value = (EditorValue) obj4;
                TextLayoutHolder layoutHolder = (TextLayoutHolder) obj3;
                Canvas2 brush = (Canvas2) obj2;
                DrawScope scope = (DrawScope) obj;
                // Content is drawn before the alpha check, so a fully transparent cursor still
                // leaves the content visible.
                scope.drawContent();
                float alpha = animation.alpha.current();
                if (alpha != 0.0F) {
                    long selection = value.selection;
                    int offset = translator.toTransformed((int) (selection >> 32));
                    LayoutResult layoutResult = layoutHolder.layoutResult();
                    Rect2 rect;
                    if (layoutResult != null) {
                        rect = layoutResult.paragraph.cursorRect(offset);
                    } else {
                        // Without a layout result, the cursor rect collapses to a zero-size rect
                        // at the origin.
                        rect = new Rect2(0.0F, 0.0F, 0.0F, 0.0F);
                    }
                    // The stroke is 2 dp converted to pixels and floored, with a minimum of 1; at
                    // a density of 2.75 this gives floor(5.5) = 5.
                    float width = (float) Math.floor(scope.toPx(2.0F));
                    if (width < 1.0F) {
                        width = 1.0F;
                    }
                    float halfWidth = width / 2.0F;
                    float cursorX = rect.left + halfWidth;
                    // The upper clamp is applied first and the lower clamp second, so when the
                    // canvas is narrower than the stroke the cursor ends up at halfWidth.
                    float maxX = Float.intBitsToFloat((int) (scope.drawContext.size() >> 32)) - halfWidth;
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
                    float top = rect.top;
                    // Line endpoints are packed the same way as offsets, with x in the upper 32
                    // bits and y in the lower 32 bits.
                    long start = (long) Float.floatToRawIntBits(snappedX) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
                    float bottom = rect.bottom;
                    scope.drawLine(brush, start,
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
