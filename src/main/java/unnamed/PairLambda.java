/*
 * Each instance carries two captured values and a kind byte, and apply() uses the kind to pick one
 * of many small callbacks that read those values together with the call argument. The callbacks
 * cover modifier splitting, listener registration and removal, layout placement, drawing,
 * semantics, database writes, coroutine launches, menu building and screen lookup. Unless a branch
 * returns something of its own, it returns VoidResult.INSTANCE. The kind and the two values are
 * fixed at construction, so the same instance always runs the same branch on whatever argument it
 * receives.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.database.SQLException;
import android.view.accessibility.AccessibilityManager;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.CustomAccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelKt;

import me.raltenor.pdfwallet.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import unnamed.ArchiveReminderKinds.ItemRepository;
import unnamed.ArchiveReminderKinds.SelectionValue;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class PairLambda implements Function1 {
    public final byte kind;
    public final Object first;
    public final Object second;

    public PairLambda(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        // Shared return value for every branch that has no result of its own.
        Object result = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                Ref.ObjectRef layerRef = (Ref.ObjectRef) first;
                Ref.ObjectRef otherRef = (Ref.ObjectRef) second;
                Modifier.Element element = (Modifier.Element) arg;
                // Graphics layer elements are collected apart from all other elements
                if ((element instanceof LayerModifierElement) || (element instanceof LayerBlockElement) || Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(element.getClass()).getQualifiedName(), "androidx.compose.ui.graphics.GraphicsLayerElement")) {
                    layerRef.element = ((Modifier) layerRef.element).then(element);
                } else {
                    otherRef.element = ((Modifier) otherRef.element).then(element);
                }
                // Returns true for every element, whichever chain received it.
                return Boolean.TRUE;
            case 1:
                ((HandleRegistry) first).remove((PendingTask) second);
                return result;
            case 2:
                // Registration happens only on ON_RESUME; every other lifecycle event is ignored.
                if (((Lifecycle.Event) arg) == Lifecycle.Event.ON_RESUME) {
                    ((AccessibilityStateListener) first).register((AccessibilityManager) second);
                }
                return result;
            case 3:
                return new RegistrationHandle((EventTarget) first, new ViewOwnerLambda((ViewOwner) second, (byte) 0));
            case 4:
                PopupWindowView popup = (PopupWindowView) first;
                popup.setPositionProvider((androidx.compose.ui.window.PopupPositionProvider) second);
                popup.updatePosition();
                return new NoOpEffect((byte) 0);
            case 5:
                AnimatedPlacementNode node = (AnimatedPlacementNode) first;
                OffsetAnimationState animation = node.offsetAnimation;
                MeasuredItem item = (MeasuredItem) second;
                PlacementScope scope = (PlacementScope) arg;
                // If the scope has no coordinates, nothing is placed and the animation is left as
                // it is.
                if (scope.coordinates() != null) {
                    CoordinateResolver resolver = node.resolver;
                    long offset = Offsets.round(resolver.offsetBetween(resolver.coordinatesOf(scope), scope.coordinates()));
                    LongHolder target = (LongHolder) animation.target;
                    // A new target restarts the animation from the value currently shown, or from
                    // the new offset when there is no current value yet, so there is no jump.
                    if (!IntOffsets.areEqual(target.value, offset)) {
                        ((LongHolder) animation.start).value = !((OffsetValue) animation.current).equals(LayoutAnchors.UNSPECIFIED) ? ((OffsetValue) animation.current).packed() : offset;
                        target.value = offset;
                    }
                    // Outside lookahead the fraction jumps to 1, so the item settles at its target
                    // at once.
                    if (!node.isLookingAhead) {
                        animation.setFraction(1.0f);
                    }
                    scope.place(item, 0, 0, 0.0f);
                }
                return result;
            case 6:
                GestureNode gestureNode = (GestureNode) first;
                GestureState gestureState = (GestureState) second;
                // Any pending job is cancelled and cleared before the waiting result is completed,
                // so neither fires again.
                CancellableTask pending = gestureNode.pendingJob;
                if (pending != null) {
                    pending.cancel();
                }
                gestureNode.pendingJob = null;
                ResultSink sink = gestureState.pendingResult;
                if (sink != null) {
                    sink.complete(result);
                }
                gestureState.pendingResult = null;
                return result;
            case 7:
                ConnectionSource source = (ConnectionSource) first;
                Subscription subscription = (Subscription) second;
                OwnerProvider owner = source.ownerProvider;
                // A direct channel takes priority. Otherwise a new group entry is added to the
                // listener group and subscribed on the owner's channel. The returned disposer
                // receives both source and subscription so it can undo either path.
                if (source.directChannel != null) {
                    EventChannel.subscribe(source.directChannel, subscription.listener);
                } else if (owner != null) {
                    ListenerGroup group = subscription.listenerGroup;
                    GroupEntry entry = new GroupEntry(group, new GroupCallback(group, null));
                    group.entries.add(entry);
                    EventChannel.subscribe(owner.owner().channel, entry);
                } else {
                    throw new IllegalStateException("Unreachable");
                }
                return new SubscriptionDisposer(source, subscription, (byte) 0);
            case 8:
                MeasuredItem badge = (MeasuredItem) first;
                MeasuredItem anchorItem = (MeasuredItem) second;
                PlacementScope placement = (PlacementScope) arg;
                // A badge wider than 6dp gets larger insets (12dp end, 14dp top) than a small one
                // (6dp each).
                boolean wide = badge.width > placement.dpToPx(6.0f);
                float endInset = wide ? 12.0f : 6.0f;
                float topInset = wide ? 14.0f : 6.0f;
                PlacementScope.placeAt(placement, anchorItem, 0, 0);
                // x is the smaller of the anchor width minus the end inset and the end anchor
                // minus the badge width. Example at density 1: anchor 100px, badge 10px wide gives
                // min(88, end anchor − 10). If the positive-infinity fallback is returned, casting
                // it gives Integer.MAX_VALUE and the first term wins.
                int min = Math.min(anchorItem.width - placement.dpToPx(endInset), ((int) placement.anchorValue(LayoutAnchors.END_ANCHOR, Float.POSITIVE_INFINITY)) - badge.width);
                // y is the larger of the top inset minus the badge height and the top anchor.
                // Example: a 16px-tall wide badge gives −16 + 14 = −2, so it sits slightly above
                // the anchor.
                PlacementScope.placeAt(placement, badge, min, Math.max((-badge.height) + placement.dpToPx(topInset), (int) placement.anchorValue(LayoutAnchors.TOP_ANCHOR, Float.NEGATIVE_INFINITY)));
                return result;
            case 9:
                String label = (String) first;
                SemanticsPropertyReceiver config = (SemanticsPropertyReceiver) arg;
                // The custom action wraps the observable value and is published as the node's only
                // custom action.
                StateLambda action = new StateLambda((MutableState) second, (byte) 2);
                List actions = CollectionsKt.listOf(new CustomAccessibilityAction(label, (Function0) action));
                config.set(SemanticsActions.INSTANCE.getCustomActions(), actions);
                return result;
            case 10:
                SelectionValue current = (SelectionValue) first;
                SelectionValue next = (SelectionValue) arg;
                // The callback is forwarded the new value only when it differs from the captured
                // one.
                if (!Intrinsics.areEqual(current, next)) {
                    ((Function1) second).invoke(next);
                }
                return result;
            case 11:
                PlacementScope.placeWithLayer((PlacementScope) arg, (MeasuredItem) first, 0, 0, ((LayerHolder) second).layerBlock);
                return result;
            case 12:
                DrawingScope drawScope = (DrawingScope) arg;
                // Content is drawn before the shape, so the shape appears on top.
                drawScope.drawContent();
                DrawOps.drawShape(drawScope, (ShapePath) first, (PaintSource) second, 0.0f, null, 60);
                return result;
            case 13:
                DrawingScope shapeScope = (DrawingScope) arg;
                shapeScope.drawContent();
                DrawOps.drawShape(shapeScope, ((ShapeHolder) first).path, (PaintSource) second, 0.0f, null, 60);
                return result;
            case 14:
                ((ChannelOwner) first).channel.unregister((ChannelListener) second);
                return result;
            case 15:
                ((DocumentDao) first).tagCache.insert((SQLiteConnection) arg, (NoteRecord) second);
                return result;
            case 16:
                DocumentDao dao = (DocumentDao) first;
                DocumentPosition record = (DocumentPosition) second;
                SQLiteConnection connection = (SQLiteConnection) arg;
                ConverterSlot upsert = dao.writeLock;
                try {
                    ((InsertAdapter) upsert.insertPart).insert(connection, record);
                    return result;
                } catch (SQLException e) {
                    // A failure with no message cannot be classified, so it is rethrown unchanged.
                    String message = e.getMessage();
                    if (message == null) {
                        throw e;
                    }
                    // A unique constraint violation turns the insert into an update
                    if (StringsKt.contains(message, "unique", true) || StringsKt.contains(message, "2067", false) || StringsKt.contains(message, "1555", false)) {
                        ((EntityDeleteOrUpdateAdapter) upsert.updatePart).handle(connection, record);
                        return result;
                    }
                    // Any other SQL failure propagates.
                    throw e;
                }
            case 17:
                Long archiveAt = (Long) first;
                String certificateId = (String) second;
                SQLiteConnection db = (SQLiteConnection) arg;
                SQLiteStatement statement = db.prepare("UPDATE certificates SET archiveAt = ? WHERE id = ?");
                try {
                    // A null archive time writes SQL NULL, clearing the column.
                    if (archiveAt == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindLong(1, archiveAt);
                    }
                    statement.bindText(2, certificateId);
                    statement.step();
                    return result;
                } finally {
                    // The statement is closed whether or not step succeeds.
                    statement.close();
                }
            case 18:
                IndicatorState indicator = (IndicatorState) first;
                DrawingScope indicatorScope = (DrawingScope) arg;
                indicatorScope.drawContent();
                PaintSource paint = (PaintSource) second;
                // The fill covers the area only while focused or hovered, drawn after the content.
                if (((Boolean) indicator.isFocused.getValue()).booleanValue() || ((Boolean) indicator.isHovered.getValue()).booleanValue()) {
                    DrawOps.fillRect(indicatorScope, paint, 0L, 0L, 0.0f, null, 126);
                }
                return result;
            case 19:
                DateFilter filter = (DateFilter) first;
                Locale locale = (Locale) second;
                // The list holds, in order: start millis, end millis, first year, last year and
                // display mode.
                List values = (List) arg;
                Long startMillis = (Long) values.get(0);
                Long endMillis = (Long) values.get(1);
                int firstYear = ((Integer) values.get(2)).intValue();
                int lastYear = ((Integer) values.get(3)).intValue();
                // Years form an inclusive span with step 1, e.g. 1900 and 2100 give every year in
                // between.
                IntSpan years = new IntSpan(firstYear, lastYear, 1);
                int displayMode = ((Integer) values.get(4)).intValue();
                return new RangePickerState(startMillis, endMillis, years, displayMode, filter, locale);
            case 20:
                ((Function1) first).invoke(new ShareAction((ShareTarget) arg, ((DocItem) second).id));
                return result;
            case 21:
                BuildersKt.launch((CoroutineScope) first, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new ScrollToPageTask(((Integer) arg).intValue(), (PagerState) second, null, (byte) 0));
                return result;
            case 22:
                ExportViewModel viewModel = (ExportViewModel) first;
                MutableState pdfSelected = (MutableState) second;
                ExportMode mode = (ExportMode) arg;
                // The PDF flag is true only for PDF mode. The launched task is told only whether
                // the mode is BOTH.
                pdfSelected.setValue(Boolean.valueOf(mode == ExportMode.PDF));
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new ExportModeTask(mode == ExportMode.BOTH, viewModel, null, (byte) 0));
                return result;
            case 23:
                ExportViewModel model = (ExportViewModel) first;
                DocItem info = (DocItem) second;
                Set selection = (Set) arg;
                ItemRepository repository = model.repository;
                String itemId = info.id;
                BuildersKt.launch(repository.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new UpdateSelectionTask(itemId, selection, repository, null, (byte) 0));
                return result;
            case 24:
                PreviewResult preview = (PreviewResult) arg;
                ((SnapshotStateMap) first).put(((DocItem) second).id, new PreviewFlags(!preview.pages.isEmpty(), preview.items.size() > 1));
                return result;
            case 25:
                Activity activity = (Activity) first;
                Function0 onClick = (Function0) second;
                MenuBuilder menu = (MenuBuilder) arg;
                if (activity != null) {
                    // A non-zero lock task state means the activity is pinned, so the menu offers
                    // the stop action; otherwise it offers start. A null activity adds no item.
                    if (activity.getSystemService(ActivityManager.class).getLockTaskModeState() != 0) {
                        MenuItems.addItem(menu, R.string.sverify, 2131230841, onClick, new BoundMethodRef(0, activity, Activity.class, "stopLockTask", "stopLockTask()V", 0, (byte) 5));
                    } else {
                        MenuItems.addItem(menu, R.string.spinning_off, 2131230840, onClick, new BoundMethodRef(0, activity, Activity.class, "startLockTask", "startLockTask()V", 0, (byte) 6));
                    }
                }
                return result;
            case 26:
                ((Function1) first).invoke(((TagEntity) second).id);
                return result;
            case 27:
                // Returns the captured result only when the predicate accepts the key input,
                // otherwise null.
                return ((Boolean) ((EventPredicate) first).apply((KeyInput) arg)).booleanValue() ? (KeyHandlerResult) second : null;
            case 28:
                ScreenRegistry registry = (ScreenRegistry) first;
                LinkedHashMap argumentsCache = (LinkedHashMap) second;
                Object found = registry.entriesByType.get(Reflection.getOrCreateKotlinClass(arg.getClass()));
                ScreenEntry screenEntry = found instanceof ScreenEntry ? (ScreenEntry) found : null;
                registry.instances.get(arg);
                // Arguments are cached per screen key, so the entry's factory runs at most once
                // per key. A missing entry or a null factory result caches the empty map instead.
                Object arguments = argumentsCache.get(arg);
                if (arguments == null) {
                    if (screenEntry == null || (arguments = (Map) screenEntry.argumentsFactory.apply(arg)) == null) {
                        arguments = MapsKt.emptyMap();
                    }
                    argumentsCache.put(arg, arguments);
                }
                Map map = (Map) arguments;
                // An unknown screen type fails with the screen in the message rather than
                // returning a state.
                if (screenEntry != null) {
                    return new ScreenState(arg, screenEntry.contentFactory.apply(arg), map, screenEntry.metadata);
                }
                throw new IllegalStateException("Unknown screen " + arg);
            default:
                ((HandleRegistry) first).remove((CancelHandle) second);
                return result;
        }
    }
}
