/*
 * Packs many small actions into one ValueSupplier, where invoke picks an action by kind and casts
 * first and second to the two arguments that case expects. Most cases change the captured objects
 * and return Unit.INSTANCE. Others compute and return a value, such as a key-event result, a
 * Boolean, a filter chain, a rect, a slot search result or an element descriptor. The constructor
 * only stores its arguments, so a kind that does not match the argument types shows up as a
 * ClassCastException only when invoke runs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import unnamed.DispatchTaskKinds.*;
import unnamed.DispatchTaskKinds.PageInfo;
import unnamed.DispatchTaskKinds.PermissionCheck;

public final class DispatchTask implements ValueSupplier {
    /**
     * Values 0 to 28 have their own cases in invoke, and every other value runs the default case.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    @Override
    public final Object invoke() {
        Object result = switch (kind) {
            case 0: {
              UrlOpener urlOpener = (UrlOpener)first;
              String url = (String)second;
              // Any Throwable from opening the URL is swallowed, so this case always completes
              // with Unit.INSTANCE.
              try {
                urlOpener.openUrl(url);
              } catch (Throwable e) {}
              yield Unit.INSTANCE;
            }
            case 1: {
                AccessibilityHolder accessibilityHolder = (AccessibilityHolder)first;
                AccessibilityManager accessibilityManager = (AccessibilityManager)second;
                accessibilityHolder.onAccessibilityManagerChanged(accessibilityManager);
                yield Unit.INSTANCE;
            }
            case 2: {
                SemanticsOwner semanticsOwner = (SemanticsOwner)first;
                KeyEvent keyEvent = (KeyEvent)second;
                yield SemanticsOwner.onKeyEvent(semanticsOwner, keyEvent);
            }
            case 3: {
                final AnimatedState state = (AnimatedState)first;
                final SemanticsNodeHolder holder = (SemanticsNodeHolder)second;
                Animatable startX = state.startX;
                Animatable startY = state.startY;
                Float fromX = state.fromX;
                Float fromY = state.fromY;
                // changeX is how far the X animation has moved since the last recorded fromX, and
                // it stays 0 when either value is missing. For example, fromX 10 and a current
                // value of 14 give changeX 4, which triggers the refresh below.
                float changeX = 0.0F;
                if (startX != null && fromX != null) {
                  float fromXValue = fromX;
                  float currentValue = ((Number)startX.animation.invoke()).floatValue();
                  changeX = currentValue - fromXValue;
                } 
                float changeY = 0.0F;
                if (startY != null && fromY != null) {
                  float fromYValue = fromY;
                  float currentValue = ((Number)startY.animation.invoke()).floatValue();
                  changeY = currentValue - fromYValue;
                }
                // The refresh runs only when something moved. It updates the screen bounds of the
                // nodes under leftKey and rightKey, invalidates the view, then records the
                // animatables and notifies the holder for the moved node.
                if (changeX != 0.0F || changeY != 0.0F) {
                  int nodeId = holder.getId(state.nodeId);
                  SemanticsNodeWrapper oldLeft = (SemanticsNodeWrapper)(holder.getNodes()).get(holder.leftKey);
                  // An IllegalStateException while setting bounds is ignored, so a failure on the
                  // left node does not stop the right node or the invalidate from running.
                  if (oldLeft != null)
                    try {
                      AccessibilityHelper helper = holder.accessibilityHelper;
                      if (helper != null) {
                        Rect boundsLeft = holder.getBounds(oldLeft);
                        helper.node.setBoundsInScreen(boundsLeft);
                      } 
                    } catch (IllegalStateException exception) {} 
                  SemanticsNodeWrapper oldRight = (SemanticsNodeWrapper)(holder.getNodes()).get(holder.rightKey);
                  if (oldRight != null)
                    try {
                      AccessibilityHelper helper1 = holder.rightHelper;
                      if (helper1 != null) {
                        Rect boundsRight = holder.getBounds(oldRight);
                        helper1.node.setBoundsInScreen(boundsRight);
                      } 
                    } catch (IllegalStateException exception) {} 
                  holder.view.invalidate();
                  SemanticsNodeWrapper oldNode = (SemanticsNodeWrapper)(holder.getNodes()).get(nodeId);
                  // The animatables are stored under nodeId only when the node still exists and
                  // has a config, because notifyChanged needs that entity.
                  if (oldNode != null) {
                    SemanticsEntity entity = oldNode.node.config;
                    if (entity != null) {
                      if (startX != null)
                        holder.animatedX.put(nodeId, startX); 
                      if (startY != null)
                        holder.animatedY.put(nodeId, startY); 
                      holder.notifyChanged(entity);
                    } 
                  } 
                } 
                // fromX and fromY are updated on every run, even with no change, so the next call
                // measures from the current value. If fromX is now 14 and the value is still 14
                // next time, changeX is 0 and nothing refreshes.
                if (startX != null)
                  state.fromX = (Float)startX.animation.invoke(); 
                if (startY != null)
                  state.fromY = (Float)startY.animation.invoke(); 
                yield Unit.INSTANCE;
            }
            case 4: {
                Results results = (Results)first;
                // Runs the nested supplier immediately and keeps its return value in
                // results.value.
                results.value = ((ValueSupplier)second).invoke();
                yield Unit.INSTANCE;
            }
            case 5: {
                ReceiveChannelSink channelSink = (ReceiveChannelSink)first;
                Object value = second;
                channelSink.offer(value);
                yield Unit.INSTANCE;
            }
            case 6: {
                ActionHolder actionHolder = (ActionHolder)first;
                ValueSupplier action = (ValueSupplier)second;
                actionHolder.callback = action;
                yield Unit.INSTANCE;
            }
            case 7: {
                ContentHolder holder = (ContentHolder)first;
                Drawer drawer = (Drawer)second;
                holder.layout = holder.source.getLayout(drawer.node.getBounds(), drawer.getLayoutDirection(),drawer);
                yield Unit.INSTANCE;
            }
            case 8: {
                ControlHolder controlHolder = (ControlHolder)first;
                MutableState pressedState = (MutableState)second;
                boolean checked = false;
                // Yields true only when the pressed state is true and check() also returns true.
                // check() is never called when the state is not pressed.
                if (((Boolean)(pressedState.getValue())).booleanValue() && ((CheckableControl) controlHolder).check()) {
                    checked = true;
                }
                yield checked;
            }
            case 9: {
                Bounds bounds1 = (Bounds)first;
                MutableState outerBoundsState = (MutableState)second;
                // Only store the new bounds when they differ from the current ones.
                if (!(PackedValues.areEqual(bounds1.left, ((Bounds)(outerBoundsState.getValue())).left)
                        && ComposeUiHelpers.equalsNullable(bounds1.top, ((Bounds)(outerBoundsState.getValue())).top))) {
                    // Only left and top are compared, and either one differing replaces the whole
                    // stored Bounds.
                    outerBoundsState.setValue(bounds1);
                }
                yield Unit.INSTANCE;
            }
            case 10: {
                ChainHolder holder = (ChainHolder)(first);
                Filter input = (Filter)(second);
                Filter resultChain;
                // A null holder passes the input filter through unchanged.
                if (holder == null) {
                    resultChain = input;
                } else {
                    FunctionList chainFunctions = holder.items;
                    boolean hasFunctions = !(chainFunctions).isEmpty();
                    Filter currentChain = ((ChainHolder) holder).filter;
                    Filter updatedChain;
                    // Each function in items is applied in order to a builder seeded with the
                    // holder's current filter, and the result is written back to the holder. items
                    // is not cleared here, so every call reapplies all the functions on top of the
                    // previous result.
                    if (hasFunctions) {
                        ChainBuilder builder = new ChainBuilder(currentChain);
                        int i2 = 0;
                        int i3 = chainFunctions.size();
                        while (i2 < i3) {
                            int iteration = i2++;
                            Function1 function = (Function1) chainFunctions.get(iteration);
                            function.invoke(builder);
                        }
                        updatedChain = builder.filter;
                    } else {
                      updatedChain = currentChain;
                    }
                    ((ChainHolder) holder).filter = updatedChain;
                    resultChain = updatedChain;
                } 
                yield resultChain;
            }
            case 11: {
                CoroutineScope2 scope = (CoroutineScope2) first;
                Bool2 condition = (Bool2) second;
                // Launches a coroutine running SwitchTask with the condition and returns true at
                // once, without waiting for that coroutine.
                Async.launch(3, null, scope, new SwitchTask(condition, null, (byte)0));
                yield Boolean.TRUE;
            }
            case 12: {
                ValueSupplier scrollableState = (ValueSupplier) first;
                Pager pager = (Pager) second;
                Object finalValue = null;
                // A non-null rect from scrollableState wins. Otherwise, if the pager's state is
                // attached, a rect is built from 0 and the converted pager size. If neither
                // applies, the result is null.
                if (scrollableState != null) {
                    Rect2 stateValue = (Rect2)scrollableState.invoke();
                    if (stateValue != null) {
                        finalValue = stateValue;
                    }
                }
                if (finalValue == null && pager.getState().attached) {
          long pageSize = pager.size;
          long arrangedSize = PermissionCheck.toSize(pageSize);
          finalValue = Producers.createRect(0L, arrangedSize);
        } 
                yield finalValue;
            }
            case 13: {
                StateRegistry state = (StateRegistry) first;
                ModifierState modifierState = (ModifierState) second;
                state.states.add(modifierState);
                yield Unit.INSTANCE;
            }
            
    case 14: {
      // Scans the slot table in group order for the first node or slot that is second by
      // reference, or a ValueWrapper whose value is second. A node match records a null slot
      // index.
      Composer composer = ((CompositionHolder)first).composer;
      GroupTable table = composer.slotTable;
      List result2 = EmptyList.INSTANCE;
      SlotLocation location = null;
      GroupReader reader = table.openReader();
      try {
        // Look for the group or slot that holds the value, directly or wrapped.
        search:
        for (int group = 0; group < table.groupsSize; group++) {
          if (reader.isNode(group)) {
            Object value = reader.node(group);
            ValueWrapper wrapper = value instanceof ValueWrapper ? (ValueWrapper)value : null;
            if (value == second || (wrapper != null ? wrapper.value : null) == second) {
              location = new SlotLocation(group, null);
              break;
            }
          } 
          int[] own = reader.groups;
          int start = GroupMath.slotAnchor(own, group);
          int next = group + 1;
          // A group's slots run from its anchor up to the value read from the next group's entry
          // in groups. The last group instead ends at slotsSize.
          int end = next < reader.size ? own[next * 5 + 4] : reader.slotsSize;
          int size = end - start;
          for (int slot = 0; slot < size; slot++) {
            Object value = reader.groupSlot(group, slot);
            ValueWrapper wrapper = value instanceof ValueWrapper ? (ValueWrapper)value : null;
            if (value == second || (wrapper != null ? wrapper.value : null) == second) {
              location = new SlotLocation(group, slot);
              // The label is needed here because a plain break would leave only the slot loop and
              // keep scanning later groups.
              break search;
            }
          } 
        } 
      } finally {
        reader.close();
      } 
      // When nothing is found, the result stays the empty list. When something is found, the path
      // is collected with a fresh reader and the composer's pending entries are appended to it.
      if (location != null) {
        int index = location.group;
        Integer slot = location.slot;
        GroupReader table2 = table.openReader();
        ArrayList invalidated;
        try {
          invalidated = ChannelUtils.collectPath(table2, index, slot);
        } finally {
          table2.close();
        } 
        result2 = CollectionsFirst.concat(invalidated, composer.pendingEntries());
      } 
      yield new InvalidationResult(result2, composer.tag);
    }
    
    case 15: {
      TimeState state = (TimeState)first;
      ValueSupplier tag = (ValueSupplier)second;
      // The supplier's key selects which elapsed time is read, and that time is then converted to
      // milliseconds.
      long timeMillis = TimeSource.toMillis(state.elapsedFor((TimeKey)tag.invoke()));
      yield new MillisValue(timeMillis);
    }
    
    case 16: {
      ResourceBuffer buffer = (ResourceBuffer)first;
      ClosableResource delegate = (ClosableResource)second;
      buffer.resources.add(delegate);
      yield Unit.INSTANCE;
    }
    
    case 17: {
      SplitConfig config = (SplitConfig)first;
      Context context = (Context)second;
      Async.launch(3, null, config.scope, new ArchiveReminderLambda(null, config, null, (byte)19));
      // getClass throws NullPointerException for a null context, and this happens only after the
      // coroutine has already been launched.
      context.getClass();
      ContextUtils.refresh(context, false);
      yield Unit.INSTANCE;
    }
    
    case 18: {
      Map selected = (Map)first;
      ThumbnailPage thumbnail = (ThumbnailPage)second;
      String key = thumbnail.id;
      // Toggles the flag stored for the key. A value of TRUE becomes false, while anything else,
      // including a missing entry, becomes true.
      Object currentValue = !ComposeUiHelpers.equalsNullable(selected.get(key), Boolean.TRUE);
      selected.put(key, currentValue);
      yield Unit.INSTANCE;
    }
    
    case 19: {
      ReminderEntry reminder = (ReminderEntry)first;
      MutableState reminderText = (MutableState)second;
      reminderText.setValue(reminder.text);
      yield Unit.INSTANCE;
    }
    
    case 20: {
      ThumbnailResult currentState = (ThumbnailResult)first;
      MutableState result3 = (MutableState)second;
      ThumbnailResult updatedState = (ThumbnailResult)(result3.getValue());
      // The value held in the state is preferred, and first is used only while that state is null.
      yield (updatedState != null) ? updatedState : currentState;
    }
    
    case 21: {
      ValueSupplier supplier = (ValueSupplier)first;
      StateMap changeMap = (StateMap)second;
      Iterable pages = ((ThumbnailResult)(supplier.invoke())).pages;
      ArrayList progressList = new ArrayList(IterableUtils.sizeOrDefault(pages, 10));
      for (Object item : pages) {
        ThumbnailPage page = (ThumbnailPage)item;
        // A page counts as changed only when changeMap holds exactly TRUE for its key, and a
        // missing key counts as unchanged.
        boolean changedFlag = ComposeUiHelpers.equalsNullable(changeMap.get(page.id), Boolean.TRUE);
        float currentProgress = Ease.progressFor(page, changedFlag);
        progressList.add(Float.valueOf(currentProgress));
      } 
      yield progressList;
    }
    
    case 22: {
      PagerStateBase state2 = (PagerState)first;
      PagerStateBase cloneState = (PagerState)second;
      Integer pageIndex = ((Number)(state2.page.getValue())).intValue();
      Integer clonePageIndex = ((Number)(cloneState.page.getValue())).intValue();
      // Pairs the two pagers' current page indices into one key.
      yield new kotlin.Pair(pageIndex, clonePageIndex);
    }
    
    case 23: {
      Function1 dialogConsumer = (Function1)first;
      DialogState dialogState = (DialogState)second;
      dialogConsumer.invoke(dialogState);
      yield Unit.INSTANCE;
    }
    
    case 24: {
      PageInfo pageInfo = (PageInfo)first;
      MutableState result5 = (MutableState)second;
      // A null pageInfo or null entries both give an empty text list, so the state always receives
      // a non-null list.
      List result6 = (pageInfo == null) ? null : pageInfo.entries;
      List items = (result6 != null) ? result6 : EmptyList.INSTANCE;
      ArrayList texts = new ArrayList(IterableUtils.sizeOrDefault(items, 10));
      for (Object item : items) {
        ReminderEntry entry = (ReminderEntry)item;
        texts.add(entry.text);
      } 
      result5.setValue(texts);
      yield Unit.INSTANCE;
    }
    
    case 25: {
      Context context1 = (Context)first;
      ArrayList savedIds = (ArrayList)second;
      ReminderUtils.store(context1, savedIds);
      yield Unit.INSTANCE;
    }
    
    case 26: {
      PageInfo pageInfo = (PageInfo)first;
      Context context2 = (Context)second;
      if (pageInfo != null) {
        List entries = pageInfo.entries;
        // Unlike kind 25, which always stores, an empty or missing entry list writes nothing here.
        if (!entries.isEmpty()) {
          ReminderUtils.store(context2, entries);
        }
      }
      yield Unit.INSTANCE;
    }
    
    case 27: {
      ValueSupplier dismissAction = (ValueSupplier)first;
      MutableState state3 = (MutableState)second;
      // The flag is cleared before the dismiss action runs, so the action sees the state already
      // false.
      state3.setValue(Boolean.FALSE);
      dismissAction.invoke();
      yield Unit.INSTANCE;
    }
    
    case 28: {
      ReminderController state4 = (ReminderController)first;
      List reminders = (List)second;
      SplitConfig config = state4.config;
      ArrayList texts = new ArrayList(IterableUtils.sizeOrDefault(reminders, 10));
      for (Object item : reminders) {
        ReminderEntry entry = (ReminderEntry)item;
        texts.add(entry.text);
      } 
      config.update(texts);
      yield Unit.INSTANCE;
    }
    
    default: {
      // Builds a descriptor named by second with one element per enum constant, added in the order
      // of the values array.
      EnumSource callback = (EnumSource)first;
      String value = (String)second;
      Enum[] values = (Enum[])callback.values;
      int length = values.length;
      ElementDescriptor serializer = new ElementDescriptor(value, length);
      for (int i = 0; i < length; i++) {
        serializer.addElement(values[i].name());
      } 
      yield serializer;
    }
    
        };
        return result;
    }
    public DispatchTask(Object first, Object second, byte kind){
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
