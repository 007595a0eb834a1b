/*
 * One Runnable class runs many unrelated posted tasks, and the tag chosen at construction picks
 * which one. Each case casts target to the type that its tag expects, so a mismatched pair throws
 * ClassCastException only when run is called. The cases cover frame callbacks, activity recreation
 * with reflective relaunch on older SDKs, semantics and content-capture change checks, emoji font
 * metadata loading, process lifecycle events, and applying queued text-input commands. Several
 * cases read or clear flags on their target, so those flags change only if the case finishes
 * without throwing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.view.ActionMode;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.Iterator;

public final class TaggedRunnable implements Runnable {
    /**
     * Values 0 to 12 each have their own case, and any other value reaches the default text-input
     * case.
     */
    public final byte tag;
    public final Object target;

    public TaggedRunnable(Object obj, byte b) {
        this.tag = b;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.tag) {
            case 0:
                ((FrameCallback) this.target).onFrame();
                return;
            case 1: {
                Activity activity = (Activity) this.target;
                // Nothing is recreated or registered for an activity that is already finishing.
                if (activity.isFinishing()) {
                    return;
                }
                Handler handler = ActivityRecreateHelper.mainHandler;
                Method method = ActivityRecreateHelper.relaunchMethod;
                int sdkInt = Build.VERSION.SDK_INT;
                // From SDK 28 the framework recreate is called directly, and the reflective path
                // is never tried.
                if (sdkInt >= 28) {
                    activity.recreate();
                    return;
                }
                // On SDK 26 or 27 the reflective path needs relaunchMethod, and without it control
                // drops to the plain recreate at the end. Below 26 the path runs if either stop
                // method was resolved.
                if (!((sdkInt == 26 || sdkInt == 27) && method == null)) {
                    if ((ActivityRecreateHelper.performStopMethod != null) || ActivityRecreateHelper.legacyPerformStopMethod != null) {
                        try {
                            // The token and the activity thread are read reflectively. If either
                            // is null, or any read or call throws, control falls through to the
                            // plain recreate at the end.
                            Object token = ActivityRecreateHelper.tokenField.get(activity);
                            if (token != null) {
                                Object activityThread = ActivityRecreateHelper.activityThreadField.get(activity);
                                if (activityThread != null) {
                                    Application application = activity.getApplication();
                                    RecreateLifecycleCallbacks callbacks = new RecreateLifecycleCallbacks(activity);
                                    // The callbacks are registered before the relaunch or
                                    // recreate, and a PostedCallback carrying the token is queued
                                    // on the main handler ahead of it.
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                    handler.post(new PostedCallback(callbacks, token, (byte) 1));
                                    // Only SDK 26 and 27 invoke relaunchMethod on the activity
                                    // thread. Versions below 26 that reach here call recreate
                                    // while the callbacks are registered.
                                    boolean useRelaunch = sdkInt == 26 || sdkInt == 27;
                                    try {
                                        if (useRelaunch) {
                                            method.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        // This sits in finally, so the PostedCallback with the
                                        // application and callbacks is queued even if the invoke
                                        // or recreate throws.
                                        if (useRelaunch) {
                                            handler.post(new PostedCallback(application, callbacks, (byte) 2));
                                        } else {
                                            handler.post(new PostedCallback(application, callbacks, (byte) 2));
                                        }
                                    }
                                    // Returning here keeps the activity from also reaching the
                                    // plain recreate below.
                                    return;
                                }
                            }
                        } catch (Throwable th) {
                            // Fall back to a plain recreate below.
                        }
                    }
                }
                activity.recreate();
                return;
            }
            case 2:
                ((DeferredAction) this.target).execute();
                return;
            case 3: {
                SemanticsAccessibilityDelegate delegate = (SemanticsAccessibilityDelegate) this.target;
                // Measure and layout are forced before the semantics check, so the check runs
                // after a completed layout pass. Each step has its own trace section, closed in
                // finally.
                Trace.beginSection("Compose:semantics:measureAndLayout");
                try {
                    delegate.view.measureAndLayout(true);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("Compose:semantics:checkForSemanticsChanges");
                try {
                    delegate.checkForSemanticsChanges();
                } finally {
                    Trace.endSection();
                }
                // The pending flag is cleared only after both steps return; if either throws, it
                // stays set.
                delegate.semanticsChangeCheckPending = false;
                return;
            }
            case 4: {
                ContentCaptureManager manager = (ContentCaptureManager) this.target;
                // When capture is disabled nothing runs, and checkingForChanges keeps its previous
                // value.
                boolean enabled = manager.isEnabled();
                ComposeHostView view = manager.view;
                if (enabled) {
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        view.measureAndLayout(true);
                        // Each pending node id that is missing from the current semantics nodes
                        // gets a ContentCaptureEvent with type 2 and the current timestamp. The
                        // notify channel is offered a unit value once per such id.
                        PackedIntSet pending = manager.pendingNodeIds;
                        int[] elements = pending.elements;
                        long[] metadata = pending.metadata;
                        int lastIndex = metadata.length - 2;
                        // Walk the occupied slots of the packed set, eight per metadata word.
                        if (lastIndex >= 0) {
                            int index = 0;
                            while (true) {
                                long word = metadata[index];
                                // A word whose masked high bits equal this constant is skipped
                                // whole. Otherwise each low byte below 128 marks an occupied slot,
                                // whose element sits at index * 8 + slot.
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // For every word before the last, ~(negative) >>> 31 is 0, so
                                    // count is 8. At index == lastIndex, ~0 >>> 31 is 1, so only 7
                                    // slots are read. For example, with lastIndex 3, words 0 to 2
                                    // read 8 slots and word 3 reads 7.
                                    int count = 8 - (~(index - lastIndex) >>> 31);
                                    for (int slot = 0; slot < count; slot++) {
                                        if ((0xffL & word) < 128L) {
                                            int id = elements[(index << 3) + slot];
                                            if (!manager.currentSemanticsNodes().contains(id)) {
                                                manager.events.add(new ContentCaptureEvent(id, manager.currentTimestamp, 2, null));
                                                manager.notifyChannel.offer(UnitValue.INSTANCE);
                                            }
                                        }
                                        word >>= 8;
                                    }
                                    // Only the final word yields a count of 7, so this break ends
                                    // the scan after it.
                                    if (count != 8) {
                                        break;
                                    }
                                }
                                // This ends the scan when the final word was skipped by the mask
                                // test.
                                if (index == lastIndex) {
                                    break;
                                }
                                index++;
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            // Appear events compare the current root with previousRoot, then
                            // changes are checked and the snapshot updated. checkingForChanges is
                            // cleared only if all of this completes.
                            manager.sendAppearEvents(view.getSemanticsOwner().getRootNode(), manager.previousRoot);
                        } finally {
                            Trace.endSection();
                        }
                        manager.checkForChanges(manager.currentSemanticsNodes());
                        manager.updateSnapshot();
                        manager.checkingForChanges = false;
                    } finally {
                        Trace.endSection();
                    }
                    return;
                }
                return;
            }
            case 5: {
                ActionMode actionMode = ((ActionModeHost) this.target).actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                return;
            }
            case 6: {
                RunnableHolder holder = (RunnableHolder) this.target;
                Runnable pendingRunnable = holder.pendingRunnable;
                if (pendingRunnable != null) {
                    // The holder is cleared only after the runnable returns, so a runnable that
                    // throws stays in place.
                    pendingRunnable.run();
                    holder.pendingRunnable = null;
                }
                return;
            }
            case 7:
                ScheduledRunner.runScheduled((ScheduledRunner) this.target);
                return;
            case 8: {
                FontMetadataLoader loader = (FontMetadataLoader) this.target;
                // With no callback set, the whole font fetch is skipped. The lock is held only for
                // this read.
                synchronized (loader.lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }
                Throwable failure;
                try {
                    FontResult info = loader.retrieveFontInfo();
                    int resultCode = info.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Any non-zero result code is thrown and caught below, so the callback
                    // receives onFailed with this RuntimeException.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    EmojiMetadataRepo repo;
                    try {
                        // The trace sections nest: buildTypeface contains createFromFontInfo
                        // (begun through TraceSections, ended with Trace.endSection), then
                        // MetadataRepo.create. Each is closed in finally.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = loader.context;
                        FontResult[] infos = {info};
                        TraceSections.begin("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = TypefaceFactory.impl.createFromFontInfo(context, infos, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = SharedUtils.mapFontBuffer(loader.context, info.uri);
                        // A null buffer or a null typeface counts as a failure and is reported
                        // through onFailed.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            repo = new EmojiMetadataRepo(typeface, MetadataReader.read(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock before use. onLoaded runs inside
                    // the try, so a throw from it is caught and onFailed is then called as well.
                    synchronized (loader.lock) {
                        LoadCallback callback = loader.callback;
                        if (callback != null) {
                            callback.onLoaded(repo);
                        }
                    }
                    loader.cleanUp();
                    return;
                } catch (Throwable th) {
                    failure = th;
                }
                synchronized (loader.lock) {
                    LoadCallback callback = loader.callback;
                    if (callback != null) {
                        callback.onFailed(failure);
                    }
                }
                // cleanUp runs after either outcome, outside the lock.
                loader.cleanUp();
                return;
            }
            case 9: {
                // Only the first listener is examined. getClass throws on a null entry, any
                // listener present leads to ErrorHelpers.raise, and an empty collection returns
                // quietly.
                Iterator iterator = ((ListenerOwner) this.target).listeners.iterator();
                if (iterator.hasNext()) {
                    iterator.next().getClass();
                    ErrorHelpers.raise();
                }
                return;
            }
            case 10: {
                ProcessLifecycleTracker tracker = (ProcessLifecycleTracker) this.target;
                LifecycleStateRegistry registry = tracker.registry;
                // ON_PAUSE is sent only when resumedCount is 0. ON_STOP also needs startedCount 0
                // and pauseSent, so it is never dispatched before ON_PAUSE.
                if (tracker.resumedCount == 0) {
                    tracker.pauseSent = true;
                    registry.handleEvent(LifecycleEvent.ON_PAUSE);
                }
                if (tracker.startedCount == 0 && tracker.pauseSent) {
                    registry.handleEvent(LifecycleEvent.ON_STOP);
                    tracker.stopSent = true;
                }
                return;
            }
            case 11:
                PendingTask.execute((PendingTask) this.target);
                return;
            case 12: {
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            }
            default: {
                TextInputSession session = (TextInputSession) this.target;
                ObjectTriple inputTarget = session.inputTarget;
                // pendingFrame is cleared first, whether the queue is applied or dropped below.
                session.pendingFrame = null;
                ObjectVector commands = session.commandQueue;
                View view = session.view;
                // If this view lacks focus and another text editor in its window holds focus, the
                // queued commands are discarded without being applied.
                if (!view.isFocused()) {
                    View focused = view.getRootView().findFocus();
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        commands.clear();
                        return;
                    }
                }
                Object[] content = commands.content;
                int size = commands.size;
                Boolean startInput = null;
                Boolean showKeyboard = null;
                // Commands fold into two results. Ordinal 0 sets startInput and showKeyboard to
                // TRUE, and ordinal 1 sets both to FALSE. Ordinals 2 and 3 set showKeyboard from
                // whether the command is ShowKeyboard, unless startInput is already FALSE. For
                // example, [ordinal 1, ShowKeyboard] leaves both FALSE, so the keyboard is hidden.
                for (int i = 0; i < size; i++) {
                    TextInputCommand command = (TextInputCommand) content[i];
                    int ordinal = command.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2 && ordinal != 3) {
                                BranchErrors.unreachable();
                                return;
                            }
                            if (!Equality.areEqual(startInput, Boolean.FALSE)) {
                                showKeyboard = command == TextInputCommand.ShowKeyboard;
                            }
                            continue;
                        }
                        startInput = Boolean.FALSE;
                    } else {
                        startInput = Boolean.TRUE;
                    }
                    showKeyboard = startInput;
                }
                commands.clear();
                // Input is restarted before a show when it was started, and after a hide when it
                // was stopped. A null startInput restarts nothing.
                if (Equality.areEqual(startInput, Boolean.TRUE)) {
                    ((InputMethodManager) ((LazyValue) inputTarget.second).getValue()).restartInput((View) inputTarget.first);
                }
                if (showKeyboard != null) {
                    if (showKeyboard) {
                        ((KeyboardController) ((KeyboardController) inputTarget.third).delegate).show();
                    } else {
                        ((KeyboardController) ((KeyboardController) inputTarget.third).delegate).hide();
                    }
                }
                if (Equality.areEqual(startInput, Boolean.FALSE)) {
                    ((InputMethodManager) ((LazyValue) inputTarget.second).getValue()).restartInput((View) inputTarget.first);
                }
                return;
            }
        }
    }
}
