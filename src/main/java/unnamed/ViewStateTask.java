/*
 * Runs one of several jobs on a SemanticsOwner, chosen by the kind byte fixed at construction.
 * Kind 1 registers for system property changes and records the view in a shared set. Kind 2 reads
 * a boolean state, kind 3 builds the current locale list, and any other value handles a pending
 * hover event. The reading kinds return a value; the others return Unit.INSTANCE.
 */
package unnamed;

import android.os.Build;
import android.os.LocaleList;
import android.os.StrictMode;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Objects;

public final class ViewStateTask implements WidgetFlow {

    public final byte kind;
    public final SemanticsOwner view;

    public ViewStateTask(SemanticsOwner view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object compute() {
        switch (kind) {
            case 0: {
                ViewGroup viewGroup = view.childContainer;
                if (viewGroup != null) {
                    int childCount = viewGroup.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        viewGroup.getChildAt(i);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                SemanticsOwner view = this.view;

                // Acts only above API 28 and while the view is attached; otherwise this kind does
                // nothing.
                if (Build.VERSION.SDK_INT > 28 && view.isAttachedToWindow()) {
                    // The callback, the reflected class and the Method sit in static fields of
                    // SemanticsOwner, so the lookup and registration run at most once per process.
                    // Later calls only add the view to attachedViews.
                    if (SemanticsOwner.systemPropertiesCallback == null) {
                        ChangeCallback runnable = new ChangeCallback((byte) 0);
                        SemanticsOwner.systemPropertiesCallback = runnable;

                        // Saved so that it can be restored after the reflective lookup, which runs
                        // under the relaxed LAX policy.
                        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();

                        // Registers the callback through the hidden SystemProperties API via reflection
                        try {
                            if (SemanticsOwner.systemPropertiesClass == null) {
                                SemanticsOwner.systemPropertiesClass = Class.forName("android.os.SystemProperties");
                            }

                            Method method = SemanticsOwner.addChangeCallbackMethod;
                            if (method == null) {
                                StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
                                Class arg = SemanticsOwner.systemPropertiesClass;
                                if (arg != null) {
                                    method = arg.getDeclaredMethod("addChangeCallback", Runnable.class);
                                } else {
                                    method = null;
                                }

                                SemanticsOwner.addChangeCallbackMethod = method;
                            }

                            if (method != null) {
                                method.invoke(null, runnable);
                            }
                        } catch (Throwable ignored) {
                        }

                        // Runs whether or not reflection failed, since any Throwable is swallowed
                        // above; a missing class or method just leaves the callback unregistered.
                        StrictMode.setVmPolicy(vmPolicy);
                    }

                    ViewSet attachedViews = SemanticsOwner.attachedViews;
                    // attachedViews is a shared static set, so additions are made while holding
                    // its monitor.
                    synchronized (attachedViews) {
                        attachedViews.add(view);
                    }
                }

                return Unit.INSTANCE;
            }
            case 2: {
                return view.booleanState.getValue();
            }
            case 3: {
                LocaleList get = view.getConfiguration().getLocales();
                LocaleSet localeSet = new LocaleSet(new LocaleListWrapper(get));
                // When the configuration has no locales, the system default list is used instead.
                if (get.isEmpty()) {
                    LocaleList locales = LocaleList.getDefault();
                    localeSet = new LocaleSet(new LocaleListWrapper(locales));
                }
                LocaleListWrapper wrapper = localeSet.platformLocales;
                int size = wrapper.locales.size();

                ArrayList collection = new ArrayList<>(size);
                // Wraps each platform Locale in a LocaleItem in list order; requireNonNull throws
                // on a null entry.
                for (int i = 0; i < size; i++) {
                    collection.add(new LocaleItem(Objects.requireNonNull(wrapper.locales.get(i))));
                }
                return new LocaleResult(collection);
            }
            default: {
                SemanticsOwner imageView = view;
                // Acts only when a stored event is a hover enter, hover move or scroll with no
                // mouse button pressed. It then stamps lastHoverTime with uptimeMillis and posts
                // motionEventRunnable to the view.
                if (imageView.previousMotionEvent != null) {
                    MotionEvent motionEvent = imageView.previousMotionEvent;
                    // hover enter, hover move and scroll actions
                    boolean mouseEvent = ArrayUtils.toList(new Integer[]{9, 7, 8}).contains(motionEvent.getActionMasked());
                    MotionEvent motionEvent1 = imageView.previousMotionEvent;
                    boolean action = motionEvent1 != null && motionEvent1.getButtonState() == 0;

                    if (mouseEvent && action) {
                        imageView.lastHoverTime = SystemClock.uptimeMillis();
                        imageView.post(imageView.motionEventRunnable);
                    }
                }
                // Runs on every call of this kind, whether or not an event was pending.
                imageView.hoverTracker.update();
                return Unit.INSTANCE;
            }
        }
    }
}
