/*
 * Packs nine unrelated one-argument callbacks into one class. The constructor stores four captured
 * objects and a tag, and invoke casts those objects and its argument to the types that the tag's
 * branch expects. The branches cover several jobs: animation steps that cancel a run once a target
 * is met, effect setup that starts a layout worker and registers its handle, menu and sheet
 * building, summing packed sizes, and interpolating between two zoom transforms. A branch that
 * does not return early yields the unit value, so callers get a branch-specific object, null for
 * rejected zoom input, or the unit value.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.TaskDispatcherParts.*;
import unnamed.TaskDispatcherParts.CoroutineIntrinsics;
import unnamed.TaskDispatcherParts.MathUtils;
import unnamed.TaskDispatcherParts.AnimatorHolder;
import unnamed.TaskDispatcherParts.Bounds;
import unnamed.TaskDispatcherParts.Buffer;
import unnamed.TaskDispatcherParts.ClosableResource;
import unnamed.TaskDispatcherParts.Finisher;
import unnamed.TaskDispatcherParts.FloatHolder;
import unnamed.TaskDispatcherParts.LayoutHolder;
import unnamed.TaskDispatcherParts.LayoutState;
import unnamed.TaskDispatcherParts.Measurer;
import unnamed.TaskDispatcherParts.Motion;
import unnamed.TaskDispatcherParts.ObservableState;
import unnamed.TaskDispatcherParts.Selection;
import unnamed.TaskDispatcherParts.Source;
import unnamed.TaskDispatcherParts.RegistrationHandle;
import unnamed.TaskDispatcherParts.Thunk;
import unnamed.SheetParts.*;

/**
 * The meaning of each field depends on tag, because each slot holds a different type in each
 * branch. If the captured objects do not match the tag, invoke fails with ClassCastException.
 */
public final class TaskDispatcher implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 through 8 have their own cases, and any other value
     * reaches the zoom interpolation branch.
     */
    public final byte tag;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public TaskDispatcher(Object first, Object second, Object third, Object fourth, byte tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object value) {
        byte tag = this.tag;

        switch(tag) {
            case 0 -> {
                LayoutHolder holder = (LayoutHolder) this.first;
                StateCell cell = (StateCell) this.second;
                Function1 callback = (Function1) this.third;
                Buffer buffer = (Buffer) this.fourth;
                AnimationRun run = (AnimationRun) value;

                // The holder's own cell is read before attach and before the value comparison, so
                // the update below writes to the same cell that was attached to the run.
                StateCell previousCell = holder.cell;

                MathUtils.attach(run, previousCell);

                ObservableState state = run.valueState;
                Object computed = holder.compute(state.getValue());
                // When compute returns a different value, the holder's cell and the captured cell
                // both receive it, the callback fires, the run is cancelled and buffer.ready is
                // set. When compute returns an equal value (null counts as equal to null), only
                // the callback fires and the run continues.
                if (!ComposeUiHelpers.equalsNullable(computed, state.getValue())) {
                    // Both cells are updated before the callback runs, so the callback sees the
                    // new value through the holder.
                    previousCell.value.setValue(computed);
                    cell.value.setValue(computed);
                    if (callback != null) {
                        callback.invoke(holder);
                    }

                    run.cancel();
                    buffer.ready = true;
                } else {
                    if (callback != null) {
                        callback.invoke(holder);
                    }
                }
            }
            // Work starts only when the selection is active. An EffectResult with tag 1 is
            // returned either way, so the caller gets the same kind of result whether or not
            // anything was registered.
            case 1 -> {
                Selection selection = (Selection) this.first;
                MeasureDispatcher dispatcher = (MeasureDispatcher) this.second;
                Bounds bounds = (Bounds) this.third;
                Callbacks callbacks = (Callbacks) this.fourth;
                DisposableEffectScope scope = (DisposableEffectScope) value;

                if (selection.isActive()) {
                    AnimatorHolder animator = selection.animator;
                    LayoutDensity primaryDensity = selection.primaryDensity;
                    LayoutDensity secondaryDensity = selection.secondaryDensity;

                    // results is handed to the Measurer while it is still empty. It receives the
                    // registration handle only after consumer.start has returned.
                    ObjectHolder results = new ObjectHolder();
                    Measurer initializer = new Measurer(animator, primaryDensity, results, (byte) 1);
                    LayoutWorker consumer = dispatcher.job;

                    consumer.start(bounds, callbacks, initializer, secondaryDensity);

                    RegistrationHandle disposable = new RegistrationHandle(dispatcher, consumer);
                    // The same handle is stored in three places (the dispatcher's pending
                    // reference, the results holder and the selection), so each of them can reach
                    // the registration later.
                    dispatcher.pending.set(disposable);

                    results.value = disposable;
                    selection.disposable = disposable;
                }

                return new EffectResult((byte) 1);
            }
            // Adds the captured element to the visible set on every call; a repeat call leaves the
            // set unchanged if the element is already there. Returns a SetEntry with tag 0 that
            // carries the element, both sets and the mutable holder.
            case 2 -> {
                Set visible = (Set) this.first;
                Set stateSetter = (Set) this.third;
                MutableState holder = (MutableState) this.fourth;
                DisposableEffectScope scope = (DisposableEffectScope) value;

                Object element = this.second;
                visible.add(element);
                return new SetEntry(element, stateSetter, visible, holder, (byte) 0);
            }
            // Builds a menu section. An enabled context gets one selector entry with tag 2. A
            // disabled context gets a selector with tag 3 plus two entries that route to ref with
            // tags 6 and 7. In both cases a final ref entry with tag 2 is appended.
            case 3 -> {
                DocItem contextProvider = (DocItem) this.first;
                Function0 any = (Function0) this.second;
                DocumentListViewModel bool = (DocumentListViewModel) this.fourth;
                Function1 ref = (Function1) this.third;
                Section options = (Section) value;
                // getClass throws NullPointerException for a null section before any entry is
                // added.
                options.getClass();

                if (contextProvider.archived) {
                    UiUtils.addView(options, 2131689852, 2131230908, any, new OpActionTask(bool, contextProvider, (byte) 2));
                } else {
                    UiUtils.addView(options, 2131689509, 2131230801, any, new OpActionTask(bool, contextProvider, (byte) 3));
                    UiUtils.addView(options, 2131689765, 2131230861, any, new Wrap(ref, (byte) 6));
                    UiUtils.addView(options, 2131689512, 2131230823, any, new Wrap(ref, (byte) 7));
                }

                UiUtils.addView(options, 2131689553, 2131230819, any, new Wrap(ref, (byte) 2));
            }
            // Fills a sheet. A new section may start with the profile's action entry and always
            // gets a toggle driven by permission.success. The section's content is added to the
            // sheet's items before the copy action is registered.
            case 4 -> {
                UserProfileResult hashedString = (UserProfileResult) this.first;
                Opt permission = (Opt) this.second;
                Function0 supplier = (Function0) this.third;
                Activity longPress = (Activity) this.fourth;
                Sheet viewBuilder = (Sheet) value;
                viewBuilder.getClass();

                ArrayList lastUsed = viewBuilder.items;
                Section menu = new Section();

                Function0 openSearch = (Function0) hashedString.action;
                // The action entry is skipped when the profile has no action, so the toggle can be
                // the section's only entry.
                if (openSearch != null) {
                    UiUtils.addView(menu, 2131689537, 2131230867, supplier, openSearch);
                }

                UiUtils.addToggle(menu, new Token((byte) 12), permission.success, new BoundAction(hashedString, (byte) 27), new Token((byte) 13));
                lastUsed.add(menu.content);

                viewBuilder.addAction(new CopyAction(longPress, supplier, (byte) 25));
            }
            // Sums one packed dimension over all placeables and records the total. Example:
            // vertical orientation with two sizes whose low halves are 40 and 60 gives a total of
            // 100.
            case 5 -> {
                ArrayList layoutProp = (ArrayList) this.first;
                Counter itemSizeProvider = (Counter) this.second;
                List measurementStrategy = (List) this.third;
                Inbox orientation = (Inbox) this.fourth;
                LayoutState result = (LayoutState) value;

                PlaceableList placeables = result.placeables;
                // A missing placeable list counts as zero items, so the total stays 0, and 0 is
                // still recorded.
                int count = placeables != null ? placeables.count() : 0;

                int total = 0;
                for (int index = 0; index < count; ++index) {
                    LayoutOrientation direction = orientation.orientation;
                    // The list and the orientation are read again for each item. If the list is
                    // null at that point, size stays 0 and the item adds nothing.
                    PlaceableList current = result.placeables;
                    long size = 0L;
                    long extent;

                    // vertical layouts sum the low half of each packed size, horizontal ones the high half
                    if (direction == LayoutOrientation.Vertical) {
                        if (current != null) {
                            size = current.sizeAt(index);
                        }

                        extent = size & 0xffffffffL;
                    } else {
                        if (current != null) {
                            size = current.sizeAt(index);
                        }

                        // This is an arithmetic shift, then the result is narrowed by the int
                        // cast. Example: size 0x0000006400000028 gives 100 here and 40 in the
                        // vertical branch.
                        extent = size >> 32;
                    }

                    total += (int) extent;
                }

                // layoutProp is optional. When it is null, the total is computed but not stored.
                if (layoutProp != null) {
                    layoutProp.add(Integer.valueOf(total));
                }

                // The counter advances by one on each call until it equals the strategy list's
                // size. Example: with a list of size 3 and index 2, index becomes 3, and later
                // calls leave it at 3.
                if (itemSizeProvider.index != measurementStrategy.size()) {
                    itemSizeProvider.index++;
                }
            }
            // Stores a new Reference built from the three captured objects into the config holder,
            // replacing any earlier one. Returns a Thunk with tag 9 over that holder.
            case 6 -> {
                ConfigHolder bounds = (ConfigHolder) this.first;
                Source creationCallback = (Source) this.second;
                Spec callback = (Spec) this.third;
                Extras format = (Extras) this.fourth;
                DisposableEffectScope p = (DisposableEffectScope) value;

                bounds.reference = new Reference(creationCallback, callback, format);
                return new Thunk(bounds, (byte) 9);
            }
            case 7 -> {
                FloatHolder previousValue = (FloatHolder) this.first;
                Motion smoothingFactor = (Motion) this.second;
                Limits maxValue = (Limits) this.third;
                FloatCallback callback = (FloatCallback) this.fourth;
                AnimationRun run = (AnimationRun) value;

                // delta is the gap between the run's current value and the last value applied to
                // previousValue.
                float delta = ((Number) run.valueState.getValue()).floatValue() - previousValue.value;
                // A delta that isSettled accepts skips straight to the callback test. Otherwise
                // the motion's next step is subtracted from delta. If that remainder is not
                // settled, the run is cancelled and the branch exits without updating
                // previousValue or calling the callback.
                if (!UiUtils.isSettled(delta)) {
                    if (!UiUtils.isSettled(delta - smoothingFactor.next(maxValue, delta))) {
                        run.cancel();
                        break;
                    }

                    // Adding the whole delta makes previousValue equal to the run's current value.
                    previousValue.value += delta;
                }

                // The callback decides completion: true cancels the run, false lets it continue.
                if ((Boolean) callback.invoke(previousValue.value)) {
                    run.cancel();
                }
            }
            // The lock supplier always runs first. The resource is closed unless a check exists
            // and returns false, so a null check means the resource is always closed. finish(f)
            // runs afterwards in both cases, but it is skipped if any earlier call throws.
            case 8 -> {
                Function0 lock = (Function0) this.first;
                CloseCheck inputMsg = (CloseCheck) this.second;
                Finisher transactionContext = (Finisher) this.third;
                FinishState f = (FinishState) this.fourth;
                ClosableResource source = (ClosableResource) value;

                lock.invoke();
                if (inputMsg == null || ((Boolean) inputMsg.check()).booleanValue()) {
                    source.close();
                }

                transactionContext.finish(f);
            }
            // Interpolates between the start and stop zoom transforms by fraction and passes the
            // result to the controller. Inconsistent origins are rejected with a warning.
            default -> {
                ZoomTransform source = (ZoomTransform) this.first;
                ZoomTransform from = (ZoomTransform) this.second;
                ZoomableController controller = (ZoomableController) this.third;
                String label = (String) this.fourth;
                float fraction = (Float) value;

                source.getClass();
                float startRotation = source.rotation;
                long startScale = source.scale;
                long startRotationOrigin = source.rotationOrigin;
                from.getClass();
                float stopRotation = from.rotation;
                long stopRotationOrigin = from.rotationOrigin;
                long stopScale = from.scale;
                long startScaleOrigin = source.scaleOrigin;
                long stopScaleOrigin = from.scaleOrigin;
                // Different scale origins are accepted only when at least one side's scale is
                // unspecified. Otherwise a warning is logged and null is returned without touching
                // the controller.
                if (!OriginUtils.sameOrigin(startScaleOrigin, stopScaleOrigin)) {
                    if (!PackedScale.equalsPacked(startScale, PackedScaleOps.unspecified()) && !PackedScale.equalsPacked(stopScale, PackedScaleOps.unspecified())) {
                        CoroutineIntrinsics.logWarning("When both start and stop TransformCompat's scale are not empty, their scaleOrigin must be the same: start.scaleOrigin=", OriginUtils.originText(startScaleOrigin), ", stop.scaleOrigin=", OriginUtils.originText(stopScaleOrigin));
                        return null;
                    }
                }

                // Different rotation origins are accepted only when one of the rotations is
                // exactly zero.
                if (OriginUtils.sameOrigin(startRotationOrigin, stopRotationOrigin) || startRotation == 0.0F || stopRotation == 0.0F) {
                    ZoomTransform scaleOriginSource;
                    // When scale origins differ, the stop side's origin is used if its scale is
                    // specified, otherwise the start side's origin. When they are equal, the start
                    // side's origin is used.
                    if (!OriginUtils.sameOrigin(startScaleOrigin, stopScaleOrigin)) {
                        if (!PackedScale.equalsPacked(stopScale, PackedScaleOps.unspecified())) {
                            scaleOriginSource = from;
                        } else {
                            scaleOriginSource = source;
                        }
                    } else {
                        scaleOriginSource = source;
                    }

                    long scaleOrigin = scaleOriginSource.scaleOrigin;
                    // The stop rotation origin is used only when the origins differ and the stop
                    // rotation is nonzero. In all other cases the start side's origin is used.
                    long rotationOrigin = (!OriginUtils.sameOrigin(startRotationOrigin, stopRotationOrigin) && stopRotation != 0.0F ? from : source).rotationOrigin;
                    // The scale is interpolated per axis, the offset per coordinate, and the
                    // rotation as a single float, all with the same fraction.
                    long scale = PackedScaleOps.pack(Lerp.lerp(PackedScale.scaleX(startScale), PackedScale.scaleX(stopScale), fraction),
                            Lerp.lerp(PackedScale.scaleY(startScale), PackedScale.scaleY(stopScale), fraction));
                    long startOffset = source.offset;
                    long stopOffset = from.offset;
                    long offset = OffsetPacker.pack(Lerp.lerp(OffsetBits.x(startOffset), OffsetBits.x(stopOffset), fraction), Lerp.lerp(OffsetBits.y(startOffset), OffsetBits.y(stopOffset), fraction));
                    float rotation = Lerp.lerp(startRotation, stopRotation, fraction);
                    ZoomTransform transform = new ZoomTransform(scale, offset, rotation, scaleOrigin, rotationOrigin);
                    // The log text is built only when level 1 is loggable, so the string
                    // concatenation is skipped on calls where that level is off.
                    if (controller.logger.isLoggable(1)) {
                        Logs.log(1, "ZoomImage",
                                "ZoomableState. " + label + ". animated running. fraction=" + fraction
                                + ", userTransform=" + TransformFormat.toShortString(transform));
                    }

                    controller.updateUserTransform(transform);
                    break;
                }

                CoroutineIntrinsics.logWarning("When both start and stop TransformCompat's rotation are not zero, their rotationOrigin must be the same: start.rotationOrigin=",
                        OriginUtils.originText(startRotationOrigin), ", stop.rotationOrigin=", OriginUtils.originText(stopRotationOrigin));
                return null;
            }
        }

        // Reached by every branch that does not return earlier, including case 0, case 3 and case
        // 7's cancel path.
        return UnitValue.INSTANCE;
    }
}
