/*
 * Packs two object slots, primary and secondary, with a kind byte, and gives each constructor its
 * own meaning for the slots. Kinds seen here include a hex codec (14), color and stop arrays (13),
 * an undo history with a pending edit (29), emoji wiring for an EditText (9 and its default), a
 * fragment callback list (12), a saved-state controller (26), a loader manager (20) and a
 * key-counting cache policy (19). Every method casts the slots to the types its own constructor
 * stored, so calling it on a holder built another way fails with ClassCastException. Only toString
 * reads kind.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.File;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

// Holds two values whose roles depend on the constructor used; `kind` tells them apart.
public final class MultiRoleHolder implements b13, dm1, vp3, zy, ri2, bl3, p83 {
    /**
     * Built once in the static initializer through the three-argument constructor, with kind 1.
     */
    public static final MultiRoleHolder DEFAULT;

    public static String tag;

    public static final Object registryLock = new Object();

    public static HashSet pendingTasks = new HashSet<>();

    public static if2 sharedStore;

    public static final Object monitor = new Object();

    static {
        // The three-argument constructor swaps its arguments, so this value ends up in primary and
        // the other bm1 in secondary.
        bm1 second = new bm1((byte) 24);
        DEFAULT = new MultiRoleHolder(new bm1((byte) 25), second, (byte) 1);
    }

    /**
     * Set once per constructor. The byte constructors take it from the caller, and the others fix
     * it. Only toString branches on it.
     */
    public final byte kind;
    public final Object primary;
    public final Object secondary;

    /**
     * Kind 22 creates two eb2, kind 14 builds the hex tables, and any other byte creates two
     * vb4(2, true).
     */
    public MultiRoleHolder(byte kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.primary = new vb4(2, true);
                this.secondary = new vb4(2, true);
                break;
            case 22:
                this.primary = new eb2();
                this.secondary = new eb2();
                break;
            case 14: {
                // Lower-case hex digits and a reverse table that also accepts upper case.
                byte[] digits = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};
                this.primary = digits;
                // The table has 128 entries, one for each char code below 128, which is how
                // decodeHex indexes it.
                byte[] map = new byte[128];
                this.secondary = map;
                for (int i = 0; i < 128; i++) {
                    // Every entry starts at -1, so any character that is not a digit decodes to a
                    // negative value.
                    map[i] = -1;
                }
                // Each digit character maps to its position in digits, which runs from 0 to 15.
                for (int i = 0; i < digits.length; i++) {
                    map[digits[i]] = (byte) i;
                }
                // The six extra entries copy the values of the six letter entries, so both letter
                // cases decode the same way.
                map[65] = map[97];
                map[66] = map[98];
                map[67] = map[99];
                map[68] = map[100];
                map[69] = map[101];
                map[70] = map[102];
                break;
            }
        }
    }

    /**
     * Kind 11. The context goes in primary and the uk host in secondary.
     */
    public MultiRoleHolder(Context context, uk host) {
        this.kind = 11;
        tj0 defaults = tj0.k;
        this.primary = context;
        this.secondary = host;
    }

    /**
     * Kind 19. The mu1 in primary maps keys to anchors for a(up3) and i(...), and the fresh qa2 in
     * secondary holds the per-anchor counts.
     */
    public MultiRoleHolder(mu1 keySelector) {
        this.kind = 19;
        this.primary = keySelector;
        qa2 empty = qf2.a;
        this.secondary = new qa2();
    }

    /**
     * Kind 23. The im in secondary starts at 0 and is only read by cancel.
     */
    public MultiRoleHolder(ek continuation) {
        this.kind = 23;
        this.primary = continuation;
        this.secondary = new im(0);
    }

    /**
     * Kind 29. The q94 history goes in primary, and secondary becomes the pending-edit holder that
     * appendOrReplaceText and flushPendingValue read as cq2.
     */
    public MultiRoleHolder(w04 operation, q94 history) {
        this.kind = 29;
        this.primary = history;
        this.secondary = on2.s(operation);
    }

    /**
     * Kind 13. Colors and stops are paired by index into parallel int and float arrays.
     */
    public MultiRoleHolder(ArrayList colors, ArrayList stops) {
        this.kind = 13;
        // The count comes only from colors, so stops needs at least as many elements, and a null
        // element fails when it is unboxed.
        int count = colors.size();
        this.primary = new int[count];
        this.secondary = new float[count];
        for (int i = 0; i < count; i++) {
            ((int[]) this.primary)[i] = (Integer) colors.get(i);
            ((float[]) this.secondary)[i] = (Float) stops.get(i);
        }
    }

    /**
     * Takes the owner's store through its ld4 view and builds a kind-20 holder from it.
     */
    public static MultiRoleHolder create(dx1 owner) {
        return new MultiRoleHolder(owner, ((ld4) owner).k());
    }

    /**
     * NumberKeyListener instances, listeners already wrapped in a01, and null come back unchanged.
     * Anything else is wrapped once, so calling this again does not wrap twice.
     */
    public static KeyListener wrapKeyListener(KeyListener listener) {
        boolean isNumberListener = listener instanceof NumberKeyListener;
        if (!isNumberListener && !(listener instanceof a01) && listener != null) {
            listener = new a01(listener);
        }
        return listener;
    }

    /**
     * Kind 20 only. The loader map is the b field of the j02 found in the constructor, and l is
     * its entry count.
     */
    public final void dump(String prefix, PrintWriter writer) {
        om3 loaders = ((j02) this.secondary).b;
        // When there are no loaders, nothing is printed at all.
        if (loaders.l > 0) {
            writer.print(prefix);
            writer.println("Loaders:");
            if (loaders.l > 0) {
                if (loaders.e(0) == null) {
                    writer.print(prefix);
                    writer.print("  #");
                    writer.print(loaders.c(0));
                    writer.print(": ");
                    throw null;
                }
                dp3.c();
            }
        }
    }

    @Override
    public final void a(up3 cache) {
        // Counts how often each mapped key is seen and drops an entry once its key reached seven.
        qa2 counts = (qa2) secondary;
        // The count map is reset with a() before each walk, so counts never carry over from one
        // pass to the next.
        counts.a();
        va2 entries = (va2) cache.k;
        Object[] keys = entries.b;
        long[] meta = entries.c;
        int at = entries.e;
        // Walks the cache's linked entries, starting at index e. Integer.MAX_VALUE marks the end
        // of the chain.
        while (at != Integer.MAX_VALUE) {
            // The next index is unpacked from bits 31 to 61 of the metadata word. It is read
            // before any removal, so the walk can go on after the current key is dropped.
            int after = (int) ((meta[at] >> 31) & 0x7fffffffL);
            Object key = keys[at];
            // Keys that map to the same anchor share a single counter.
            Object anchor = ((mu1) primary).b(key);
            int i = counts.d(anchor);
            // An anchor not yet in the map counts as 0.
            int gets = (i >= 0) ? counts.c[i] : 0;
            // The first seven keys for an anchor store counts 1 through 7. The eighth finds 7 and
            // is removed, and so is every later key, because the count stays at 7.
            if (gets == 7) {
                cache.remove(key);
            } else {
                counts.h(gets + 1, anchor);
            }
            at = after;
        }
    }

    @Override
    public final int b(a13 key, Object value) {
        // Asks the n80 in primary first. A missing delegate, or an answer of 0, is treated as 1.
        n80 delegate = (n80) this.primary;
        int result;
        if (delegate == null || (result = delegate.b(key, value)) == 0) {
            result = 1;
        }
        // An answer of 1 adds the pair as an fo2 to target.f through g40.J0 and returns 2. Any
        // other answer, such as 3, is returned unchanged and nothing is recorded.
        if (result == 1) {
            m92 target = (m92) this.secondary;
            target.f = g40.J0(target.f, new fo2(key, value));
            result = 2;
        }
        return result;
    }

    /**
     * Kind 20. Gets the j02 from the given store under a key built from a fixed prefix and the
     * class's canonical name.
     */
    public MultiRoleHolder(dx1 lifecycleOwner, jd4 store) {
        this.kind = 20;
        this.primary = lifecycleOwner;
        // getClass() here serves as a null check: a null store fails at once.
        store.getClass();
        mc0 extras = mc0.b;
        extras.getClass();
        uo1 provider = new uo1(store, j02.c, extras);
        v20 modelClass = y13.a(j02.class);
        String canonicalName = modelClass.a();
        // Local and anonymous classes have no canonical name, so no key can be built, and ml1.l
        // reports the error before the throw.
        if (canonicalName == null) {
            ml1.l("Local and anonymous classes can not be ViewModels");
            throw null;
        }
        this.secondary = (j02) provider.f(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
    }

    /**
     * Kind 0. Secondary comes from ey.C, and getInputMethodManager reads its value through ms1.
     */
    public MultiRoleHolder(View view) {
        this.kind = 0;
        this.primary = view;
        this.secondary = ey.C(3, new qa(this, (byte) 25));
    }

    /**
     * Kind 2. Caches the notification system service from the context, which Android may return as
     * null.
     */
    public MultiRoleHolder(Context context) {
        this.kind = 2;
        this.primary = context;
        this.secondary = (NotificationManager) context.getSystemService("notification");
    }

    /**
     * Kind 17. getStateValue later reads secondary through cq2.
     */
    public MultiRoleHolder(vr1 lastInitializer, f52 initializer) {
        this.kind = 17;
        this.primary = lastInitializer;
        this.secondary = on2.s(initializer);
    }

    /**
     * Kind 12. A CopyOnWriteArrayList lets the set* methods iterate over a snapshot while
     * callbacks are added or removed elsewhere.
     */
    public MultiRoleHolder(ob1 fragmentManager) {
        this.kind = 12;
        this.primary = fragmentManager;
        this.secondary = new CopyOnWriteArrayList<>();
    }

    /**
     * Kind 26. refreshAll, restoreSavedState and saveState use the controller, and containsId
     * reads the list inside the fi.
     */
    public MultiRoleHolder(k83 controller) {
        this.kind = 26;
        this.primary = controller;
        this.secondary = new fi(controller);
    }

    /**
     * Kind 9 wires emoji handling into the EditText. Any other kind stores an a42 helper, which
     * loadFromAttributes, wrapInputConnection and setEmojiEnabled rely on.
     */
    public MultiRoleHolder(EditText editText, byte kind) {
        this.kind = kind;
        switch (kind) {
            case 9: {
                this.primary = editText;
                i01 watcher = new i01(editText);
                this.secondary = watcher;
                // The watcher is attached before the editable factory is installed.
                editText.addTextChangedListener(watcher);
                // Double-checked creation under the vz0.a lock, so concurrent callers build only
                // one shared vz0.
                if (vz0.b == null) {
                    synchronized (vz0.a) {
                        if (vz0.b == null) {
                            vz0 instance = new vz0();
                            try {
                                // Failures of this reflective lookup are swallowed, which leaves
                                // vz0.c unset when the class cannot be loaded.
                                vz0.c = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, vz0.class.getClassLoader());
                            } catch (Throwable th) {
                            }
                            // The instance is published only after vz0.c has been set.
                            vz0.b = instance;
                        }
                    }
                }
                // Every kind-9 holder installs the same shared factory.
                editText.setEditableFactory(vz0.b);
                break;
            }
            default:
                this.primary = editText;
                this.secondary = new a42(editText);
                break;
        }
    }

    /**
     * Two values stored as colors at stops 0 and 1.
     */
    public MultiRoleHolder(int time, int hold) {
        this.kind = 13;
        this.primary = new int[]{time, hold};
        this.secondary = new float[]{0.0f, 1.0f};
    }

    /**
     * Three values stored as colors at stops 0, 0.5 and 1.
     */
    public MultiRoleHolder(int arg, int color, int color2) {
        this.kind = 13;
        this.primary = new int[]{arg, color, color2};
        this.secondary = new float[]{0.0f, 0.5f, 1.0f};
    }

    @Override
    public final void h(Object value) {}

    /**
     * Maps both arguments through the mu1 in primary and compares the results with wn1.B, so two
     * keys with the same anchor count as equal.
     */
    @Override
    public final boolean i(Object receiver, Object parameter) {
        mu1 state = (mu1) this.primary;
        return wn1.B(state.b(receiver), state.b(parameter));
    }

    /**
     * Forwards to the ri2 in primary.
     */
    @Override
    public final boolean g() {
        return ((ri2) this.primary).g();
    }

    /**
     * Calls the continuation's a() unless compareAndSet(1, 1) succeeds, that is, unless the flag
     * already reads 1. The value itself is never changed.
     */
    @Override
    public final void cancel() {
        im isComplete = (im) this.secondary;
        if (!isComplete.compareAndSet(1, 1)) {
            ((ek) this.primary).a();
        }
    }

    /**
     * Forwards to the uc1 in secondary.
     */
    @Override
    public final Object f(Object previousItem) {
        uc1 selector = (uc1) this.secondary;
        return selector.i(previousItem);
    }

    /**
     * The page size is the base size plus the spacing from m. When it is 0, the result is 0.
     */
    @Override
    public final float e(float velocity, float decay) {
        ek0 state = (ek0) this.primary;
        int pageSizeBase = state.o();
        cq2 spacingState = state.m;
        int pageSize = ((ln2) spacingState.getValue()).c + pageSizeBase;
        float flingDistance = 0.0f;
        if (pageSize != 0) {
            int currentPage = state.e;
            // A negative velocity moves the starting page forward by one.
            if (velocity < 0.0f) {
                currentPage++;
            }
            // The target is the current page plus the number of whole pages that decay covers. It
            // is then clamped to 0 through n().
            int targetPage = (int) (decay / pageSize) + currentPage;
            int pageCount = state.n();
            int distance = 0;
            int coercedTarget = qn2.r(targetPage, 0, pageCount);
            state.o();
            int pageSpacing = ((ln2) spacingState.getValue()).c;
            long current = currentPage;
            long previous = current - 1L;
            long next = current + 1L;
            // The target is clamped again to within one page of the current page, with those
            // neighbours kept inside the int range and 0 through n(). One page size is then
            // subtracted from the absolute offset. With page size 100, current page 3, a positive
            // velocity and decay 250, the target 5 becomes 4, and |(4-3)*100| - 100 gives 0.
            int rawDistance = Math.abs((qn2.r(qn2.r(coercedTarget, (int) (previous < 0L ? 0L : previous), (int) (next > 2147483647L ? 2147483647L : next)),
                    0, state.n()) - currentPage) * pageSize) - pageSize;
            // A negative raw distance is floored at 0.
            if (rawDistance >= 0) {
                distance = rawDistance;
            }
            // The distance takes the sign of the velocity, and zero stays zero.
            flingDistance = distance == 0 ? distance : Math.signum(velocity) * distance;
        }
        return flingDistance;
    }

    /**
     * For each visible page, finds the closest offset at or before the snap position (lowerBound)
     * and at or after it (upperBound). Page distances of -40, 60 and 160 give -40 and 60.
     */
    @Override
    public final float j(float velocity) {
        ek0 pagerState = (ek0) this.primary;
        gc2 layout = pagerState.m().n;
        List pages = pagerState.m().a;
        int size = pages.size();
        float lowerBound = Float.NEGATIVE_INFINITY;
        float upperBound = Float.POSITIVE_INFINITY;
        for (int index = 0; index < size; index++) {
            i52 pageInfo = (i52) pages.get(index);
            gn2.s(pagerState.m());
            int afterPadding = pagerState.m().f;
            int beforePadding = pagerState.m().d;
            int viewportSize = pagerState.m().b;
            int offset = pageInfo.k;
            pagerState.n();
            float distance = (float) offset - layout.g();
            if (distance <= 0.0f && distance > lowerBound) {
                lowerBound = distance;
            }
            if (distance >= 0.0f && distance < upperBound) {
                upperBound = distance;
            }
        }
        // If only one side has a page, both bounds take that side's value. With no pages, both
        // stay positive infinity.
        if (lowerBound == Float.NEGATIVE_INFINITY) {
            lowerBound = upperBound;
        }
        if (upperBound == Float.POSITIVE_INFINITY) {
            upperBound = lowerBound;
        }
        // When c() is false, the upper bound is forced to 0, and both bounds are if qn2.I says the
        // velocity points forward.
        if (!pagerState.c()) {
            if (qn2.I(pagerState, velocity)) {
                lowerBound = 0.0f;
                upperBound = 0.0f;
            } else {
                upperBound = 0.0f;
            }
        }
        // When a() is false, the lower bound is forced to 0, and the upper one too if the velocity
        // does not point forward.
        if (!pagerState.a()) {
            boolean forward = qn2.I(pagerState, velocity);
            lowerBound = 0.0f;
            if (!forward) {
                upperBound = 0.0f;
            }
        }
        // The v5 in secondary picks the final offset from the velocity and the two bounds.
        float floatValue = ((Number) ((v5) this.secondary).c(velocity, lowerBound, upperBound)).floatValue();
        // Any pick other than one of the bounds or 0 is reported through sk1.c.
        if (floatValue != lowerBound && floatValue != upperBound && floatValue != 0.0f) {
            sk1.c("Final Snapping Offset Should Be one of " + lowerBound + ", " + upperBound + " or 0.0");
        }
        // An infinite pick, which happens when no page was visible, becomes 0.
        if (floatValue == Float.POSITIVE_INFINITY || floatValue == Float.NEGATIVE_INFINITY) {
            return 0.0f;
        }
        return floatValue;
    }

    @Override
    public final void d() {}

    /**
     * Primary is a uo1 whose a is the ActionMode.Callback, b the context and d the menu cache.
     * Secondary is the uh it belongs to. The callback hears about the destroy first, and the uh
     * cleanup follows.
     */
    public final void finishActionMode(c4 mode) {
        uo1 wrapper = (uo1) this.primary;
        ((ActionMode.Callback) wrapper.a).onDestroyActionMode(wrapper.e(mode));
        uh impl = (uh) this.secondary;
        // When x is set, the pending runnable y is removed from the decor view.
        if (impl.x != null) {
            impl.o.getDecorView().removeCallbacks(impl.y);
        }
        if (impl.w != null) {
            // Any earlier td4 in z gets b() before a new one for w, with a(0.0f), replaces it. z
            // therefore only ever holds the latest one.
            td4 td4Var = impl.z;
            if (td4Var != null) {
                td4Var.b();
            }
            td4 b = uc4.a(impl.w);
            b.a(0.0f);
            impl.z = b;
            b.d(new lh(this, (byte) 2));
        }
        // Clears v, then requests insets and runs y() so the layout reflects that no mode is
        // active.
        impl.v = null;
        View view = impl.C;
        WeakHashMap weakHashMap = uc4.a;
        view.requestApplyInsets();
        impl.y();
    }

    /**
     * Requests insets first, then hands the callback the wrapped mode and a Menu wrapper for
     * menuBuilder.
     */
    public final boolean prepareActionMode(c4 mode, u52 menuBuilder) {
        View view = ((uh) this.secondary).C;
        WeakHashMap weakHashMap = uc4.a;
        view.requestApplyInsets();
        uo1 wrapper = (uo1) this.primary;
        ActionMode.Callback callback = (ActionMode.Callback) wrapper.a;
        tq3 wrappedMode = wrapper.e(mode);
        wi3 menus = (wi3) wrapper.d;
        Menu menu = (Menu) menus.get(menuBuilder);
        // Each menuBuilder gets one g72 wrapper, created on first use and reused from the wi3
        // cache afterwards.
        if (menu == null) {
            menu = new g72((Context) wrapper.b, menuBuilder);
            menus.put(menuBuilder, menu);
        }
        return callback.onPrepareActionMode(wrappedMode, menu);
    }

    /**
     * Gets items from the ri2 in primary. When the ak3's v is 0 or more, they are combined with
     * the entry built by n42.u for that index; a negative v returns them as they are.
     */
    @Override
    public final List c(Integer previousItem) {
        List items = ((ri2) this.primary).c(null);
        ak3 destination = (ak3) this.secondary;
        int comboIndex = destination.v;
        if (comboIndex >= 0) {
            return g40.I0(n42.u(destination, previousItem, comboIndex, Integer.valueOf(destination.F(destination.b, comboIndex))), items);
        }
        return items;
    }

    /**
     * Kind 26. Calls the controller's a().
     */
    public final void refreshAll() {
        ((k83) this.primary).a();
    }

    /**
     * Calls a() first if the controller's e flag is not set yet. Restoring is only allowed while
     * the owner's lifecycle is before STARTED.
     */
    public final void restoreSavedState(Bundle savedState) {
        k83 controller = (k83) this.primary;
        dx1 dx1Var = controller.a;
        if (!controller.e) {
            controller.a();
        }
        if (dx1Var.l().i.compareTo(uw1.STARTED) < 0) {
            // A second restore is reported through ml1.t and leaves f as it was.
            if (controller.g) {
                ml1.t("SavedStateRegistry was already restored.");
            } else {
                // Keeps only the bundle stored under the registry key, or null when the bundle or
                // the key is missing, and marks the registry restored.
                controller.f = (savedState == null || !savedState.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) ? null : if3.G("androidx.lifecycle.BundlableSavedStateRegistry.key", savedState);
                controller.g = true;
            }
        } else {
            // From STARTED onward, ml1.r reports the error together with the current state.
            ml1.r(dx1Var.l().i, "performRestore cannot be called when owner is ");
        }
    }

    public final void saveState(Bundle outReportData) {
        k83 controller = (k83) this.primary;
        // Bundles restored earlier and not yet used are copied in first, so a provider that saves
        // under the same key overwrites them.
        Bundle report = wn1.C(Arrays.copyOf(new fo2[0], 0));
        Bundle previous = controller.f;
        if (previous != null) {
            report.putAll(previous);
        }
        // Provider bundles are collected while holding controller.c, so no provider can be
        // registered or removed during the loop.
        synchronized (controller.c) {
            for (Map.Entry entry : (Set<Map.Entry>) controller.d.entrySet()) {
                String reason = (String) entry.getKey();
                Bundle v = ((j83) entry.getValue()).a();
                reason.getClass();
                report.putBundle(reason, v);
            }
        }
        // Nothing is written when the report is empty, so outReportData gets no registry key.
        if (!report.isEmpty()) {
            outReportData.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", report);
        }
    }

    /**
     * Only builds the path under the context's files directory. The File constructor neither
     * creates nor checks the file.
     */
    public final File getFileInFilesDir(String name) {
        return new File(((Context) this.primary).getFilesDir(), name);
    }

    /**
     * Kind 0. Reads the value held by the ms1 in secondary.
     */
    public final InputMethodManager getInputMethodManager() {
        return (InputMethodManager) ((ms1) this.secondary).getValue();
    }

    /**
     * Forwards to the yc1 in primary.
     */
    @Override
    public final Object k(o73 description, Object arg) {
        return ((yc1) this.primary).d(description, arg);
    }

    /**
     * Reads the current value of the state holder in secondary.
     */
    public final f52 getStateValue() {
        return (f52) ((cq2) this.secondary).getValue();
    }

    /**
     * Reads boolean attribute index 14 of vz2.i. When it is absent, the value defaults to true.
     */
    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray array = ((EditText) this.primary).getContext().obtainStyledAttributes(attrs, vz2.i, defStyleAttr, 0);
        boolean enabled;
        try {
            enabled = array.hasValue(14) ? array.getBoolean(14, true) : true;
        } finally {
            // Recycled in finally, so the TypedArray is released even when reading it throws.
            array.recycle();
        }
        setEmojiEnabled(enabled);
    }

    /**
     * A null connection stays null. One that is already an xz0 is returned as it is, so it is
     * never wrapped twice.
     */
    public final xz0 wrapInputConnection(InputConnection inputConnection, EditorInfo outAttrs) {
        a42 helper = (a42) this.secondary;
        InputConnection wrapped;
        if (inputConnection == null) {
            wrapped = null;
        } else {
            // The helper's k is a holder whose primary is the EditText that the new xz0 is bound
            // to.
            MultiRoleHolder inner = (MultiRoleHolder) helper.k;
            wrapped = !(inputConnection instanceof xz0) ? new xz0(outAttrs, inputConnection, (EditText) inner.primary) : inputConnection;
        }
        return (xz0) wrapped;
    }

    /**
     * A b of 0 means success: the callback gets the typeface through a w3 posted to the executor.
     * Any other b posts an ny instead.
     */
    public final void applyTypefaceResult(z91 result) {
        ps executor = (ps) this.secondary;
        nq callback = (nq) this.primary;
        if (result.b == 0) {
            Typeface typeface = result.a;
            executor.execute(new w3(callback, typeface, (byte) 4));
        } else {
            executor.execute(new ny((byte) 0));
        }
    }

    /**
     * When y is set, the call first goes to the manager reached through y's j().o, and only then
     * are the local callbacks consulted.
     */
    public final void setMenuVisibility(boolean isVisibleToUser) {
        za1 za1Var = ((ob1) this.primary).y;
        if (za1Var != null) {
            za1Var.j().o.setMenuVisibility(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        it.getClass();
        if (it.hasNext()) {
            if (it.next() == null) {
                throw null;
            }
            dp3.c();
        }
    }

    /**
     * Same parent-first order as setMenuVisibility.
     */
    public final void setLoadingState(boolean loadingState) {
        ob1 fragmentManager = (ob1) this.primary;
        cb1 host = fragmentManager.w.n;
        za1 za1Var = fragmentManager.y;
        if (za1Var != null) {
            za1Var.j().o.setLoadingState(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        it.getClass();
        if (it.hasNext()) {
            if (it.next() == null) {
                throw null;
            }
            dp3.c();
        }
    }

    public final void setRefreshing(boolean refreshing) {
        ob1 fragmentManager = (ob1) this.primary;
        za1 za1Var = fragmentManager.y;
        if (za1Var != null) {
            za1Var.j().o.setRefreshing(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        it.getClass();
        if (it.hasNext()) {
            if (it.next() == null) {
                throw null;
            }
            dp3.c();
        }
    }

    public final void setExpanded(boolean expanded) {
        ob1 fragmentManager = (ob1) this.primary;
        za1 za1Var = fragmentManager.y;
        if (za1Var != null) {
            za1Var.j().o.setExpanded(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        it.getClass();
        if (it.hasNext()) {
            if (it.next() == null) {
                throw null;
            }
            dp3.c();
        }
    }

    /**
     * The i01 watcher is reached through the a42 helper and its holder. Nothing happens unless the
     * flag actually changes.
     */
    public final void setEmojiEnabled(boolean enabled) {
        i01 emojiEnabled = (i01) ((MultiRoleHolder) ((a42) this.secondary).k).secondary;
        if (emojiEnabled.l != enabled) {
            // A pending init callback is removed from rz0's callback set under its write lock
            // before the flag changes. The lock is released in finally.
            if (emojiEnabled.k != null) {
                rz0 epoch = rz0.a();
                h01 emojiLimit = emojiEnabled.k;
                epoch.getClass();
                qn2.n(emojiLimit, "initCallback cannot be null");
                ReentrantReadWriteLock lock = epoch.a;
                lock.writeLock().lock();
                try {
                    epoch.b.remove(emojiLimit);
                } finally {
                    lock.writeLock().unlock();
                }
            }
            emojiEnabled.l = enabled;
            // Turning emoji back on runs i01.a on the watched text with rz0's current c() value.
            if (enabled) {
                i01.a(emojiEnabled.j, rz0.a().c());
            }
        }
    }

    /**
     * Same parent-first order as setMenuVisibility.
     */
    public final void setSelectable(boolean isSelectable) {
        ob1 fragmentManager = (ob1) this.primary;
        za1 za1Var = fragmentManager.y;
        if (za1Var != null) {
            za1Var.j().o.setSelectable(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        it.getClass();
        if (it.hasNext()) {
            if (it.next() == null) {
                throw null;
            }
            dp3.c();
        }
    }

    public final void setPressed(boolean pressed) {
        ob1 fragmentManager = (ob1) this.primary;
        za1 za1Var = fragmentManager.y;
        if (za1Var != null) {
            za1Var.j().o.setPressed(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        it.getClass();
        if (it.hasNext()) {
            if (it.next() == null) {
                throw null;
            }
            dp3.c();
        }
    }

    /**
     * Same parent-first order as setMenuVisibility.
     */
    public final void setChecked(boolean checkedState) {
        ob1 fragmentManager = (ob1) this.primary;
        cb1 host = fragmentManager.w.n;
        za1 za1Var = fragmentManager.y;
        if (za1Var != null) {
            za1Var.j().o.setChecked(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        it.getClass();
        if (it.hasNext()) {
            if (it.next() == null) {
                throw null;
            }
            dp3.c();
        }
    }

    public final void setFocusable(boolean focusable) {
        ob1 fragmentManager = (ob1) this.primary;
        za1 za1Var = fragmentManager.y;
        if (za1Var != null) {
            za1Var.j().o.setFocusable(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        it.getClass();
        if (it.hasNext()) {
            if (it.next() == null) {
                throw null;
            }
            dp3.c();
        }
    }

    /**
     * Same parent-first order as setMenuVisibility.
     */
    public final void setClickable(boolean clickable) {
        ob1 fragmentManager = (ob1) this.primary;
        za1 za1Var = fragmentManager.y;
        if (za1Var != null) {
            za1Var.j().o.setClickable(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        it.getClass();
        if (it.hasNext()) {
            if (it.next() == null) {
                throw null;
            }
            dp3.c();
        }
    }

    public final void setEnabledState(boolean enabledState) {
        ob1 fragmentManager = (ob1) this.primary;
        za1 za1Var = fragmentManager.y;
        if (za1Var != null) {
            za1Var.j().o.setEnabledState(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        it.getClass();
        if (it.hasNext()) {
            if (it.next() == null) {
                throw null;
            }
            dp3.c();
        }
    }

    /**
     * Same parent-first order as setMenuVisibility.
     */
    public final void setActivated(boolean activated) {
        ob1 fragmentManager = (ob1) this.primary;
        za1 za1Var = fragmentManager.y;
        if (za1Var != null) {
            za1Var.j().o.setActivated(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        it.getClass();
        if (it.hasNext()) {
            if (it.next() == null) {
                throw null;
            }
            dp3.c();
        }
    }

    public final void setHovered(boolean isHovered) {
        ob1 fragmentManager = (ob1) this.primary;
        za1 za1Var = fragmentManager.y;
        if (za1Var != null) {
            za1Var.j().o.setHovered(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        it.getClass();
        if (it.hasNext()) {
            if (it.next() == null) {
                throw null;
            }
            dp3.c();
        }
    }

    /**
     * Same parent-first order as setMenuVisibility.
     */
    public final void setDragging(boolean isDragging) {
        ob1 fragmentManager = (ob1) this.primary;
        za1 za1Var = fragmentManager.y;
        if (za1Var != null) {
            za1Var.j().o.setDragging(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        it.getClass();
        if (it.hasNext()) {
            if (it.next() == null) {
                throw null;
            }
            dp3.c();
        }
    }

    /**
     * Always throws. The message is the text in primary plus the input from secondary, shortened
     * through e84.O with a limit of 64.
     */
    @Override
    public final zl1 toInstant() {
        throw new am1((String) this.primary + " when parsing an Instant from \"" + e84.O((String) this.secondary, 64) + '\"');
    }

    /**
     * Kind 20 prints the holder's identity hash and the owner's class and identity hash, for
     * example LoaderManager{1a2b in Foo{3c4d}}. All other kinds use Object.toString.
     */
    @Override
    public final String toString() {
        switch (kind) {
            case 20: {
                StringBuilder sb = new StringBuilder(128);
                sb.append("LoaderManager");
                sb.append("{");
                sb.append(Integer.toHexString(System.identityHashCode(this)));
                sb.append(" in ");
                dx1 owner = (dx1) primary;
                String simpleName = owner.getClass().getSimpleName();
                // Anonymous classes have an empty simple name, so the part of the full name after
                // the last dot is used. a.b.Foo$1 gives Foo$1.
                if (!(simpleName.length() > 0)) {
                    simpleName = owner.getClass().getName();
                    int lastIndexOf = simpleName.lastIndexOf('.');
                    if (lastIndexOf > 0) {
                        simpleName = simpleName.substring(lastIndexOf + 1);
                    }
                }
                sb.append(simpleName);
                sb.append("{");
                sb.append(Integer.toHexString(System.identityHashCode(owner)));
                sb.append("}}");
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }

    // Merges an edit into the pending one when both are mergeable edits of the same type made
    // within five seconds of each other and without line breaks; otherwise the pending edit is
    // committed to the history first.
    public final void appendOrReplaceText(w04 newEvent) {
        cq2 pending = (cq2) this.secondary;
        String finalText = newEvent.c;
        // The pending value is read with the snapshot switched by a12.t. a12.x restores it in
        // finally, even when getValue throws.
        dl3 snapshot = a12.q();
        uc1 readObserver;
        if (snapshot != null) {
            readObserver = snapshot.e();
        } else {
            readObserver = null;
        }
        dl3 previousSnapshot = a12.t(snapshot);
        w04 current;
        try {
            current = (w04) pending.getValue();
        } finally {
            a12.x(snapshot, previousSnapshot, readObserver);
        }
        // With no pending edit, the new one becomes pending and nothing goes into the history.
        if (current == null) {
            pending.setValue(newEvent);
            return;
        }
        boolean currentMergeable = current.g;
        String currentDeleted = current.b;
        String currentInserted = current.c;
        int currentIndex = current.a;
        int currentType = current.h;
        w04 merged = null;
        if (currentMergeable) {
            boolean mergeable = newEvent.g;
            String deleted = newEvent.b;
            int index = newEvent.a;
            if (mergeable) {
                long time = newEvent.f;
                long currentTime = current.f;
                // Both edits must be mergeable and of the same type h, and neither may insert a
                // line break. The new one may not be older and must come less than 5000 ms after
                // the pending one.
                if (time >= currentTime && time - currentTime < 5000L && !wn1.B(currentInserted, "\n") && !wn1.B(currentInserted, "\r\n")
                        && !wn1.B(finalText, "\n") && !wn1.B(finalText, "\r\n") && currentType == newEvent.h) {
                    // Insertions merge when the new one starts exactly where the pending text
                    // ends. Pending "ab" at 10 and new text at 12 give 10 + 2 = 12, so the texts
                    // are joined through sr1.m at index 10.
                    if (currentType == 1 && currentInserted.length() + currentIndex == index) {
                        merged = new w04(current.a, "", sr1.m(currentInserted, finalText), current.d, newEvent.e, current.f, false, 64);
                    } else if (currentType == 2 && current.a() == newEvent.a() && (current.a() == 1 || current.a() == 2)) {
                        // A backward delete merges when the new one ends at the pending start.
                        // Pending at 5 deleting "x" and new at 4 deleting "y" give 4 + 1 = 5, so
                        // the merged edit starts at 4 with the new text placed first.
                        if (currentIndex == deleted.length() + index) {
                            merged = new w04(newEvent.a, sr1.m(deleted, currentDeleted), "", current.d, newEvent.e, current.f, false, 64);
                        } else {
                            int startIndex = current.a;
                            // A forward delete at the same start appends the new deleted text
                            // after the pending one.
                            if (startIndex == index) {
                                merged = new w04(startIndex, currentDeleted + deleted, "", current.d, newEvent.e, current.f, false, 64);
                            }
                        }
                    }
                }
            }
        }
        // A merge only replaces the pending edit. Otherwise the pending edit is committed first
        // and the new one becomes pending.
        if (merged != null) {
            pending.setValue(merged);
        } else {
            flushPendingValue();
            pending.setValue(newEvent);
        }
    }

    // Moves the pending edit onto the undo stack, clearing the redo stack and dropping the oldest
    // entries beyond the capacity.
    public final void flushPendingValue() {
        cq2 pending = (cq2) this.secondary;
        dl3 snapshot = a12.q();
        uc1 readObserver;
        if (snapshot != null) {
            readObserver = snapshot.e();
        } else {
            readObserver = null;
        }
        dl3 previousSnapshot = a12.t(snapshot);
        w04 current;
        try {
            current = (w04) pending.getValue();
        } finally {
            a12.x(snapshot, previousSnapshot, readObserver);
        }
        // Committing clears the redo stack, then trims from the oldest undo entry until there is
        // room. With a capacity of 3 and three undo entries, one is dropped before the add, which
        // brings the count back to 3.
        if (current != null) {
            q94 history = (q94) primary;
            wl3 undoStack = history.b;
            wl3 redoStack = history.c;
            redoStack.clear();
            while (undoStack.size() + redoStack.size() > history.a - 1) {
                if (undoStack.isEmpty()) {
                    dp3.e("List is empty.");
                    return;
                }
                undoStack.remove(0);
            }
            undoStack.add(current);
        }
        // The pending slot is cleared whether or not anything was committed.
        pending.setValue(null);
    }

    /**
     * The eb2 in secondary maps the dispatcher to a single k92 or to a ua2 of them, whose first b
     * slots are used. Each one is passed to z92.c together with the eb2 in primary.
     */
    public final void notifyObservers(m92 eventDispatcher) {
        Object g = ((eb2) this.secondary).g(eventDispatcher);
        if (g != null) {
            if (g instanceof ua2) {
                ua2 ua2Var = (ua2) g;
                Object[] objArr = ua2Var.a;
                int i = ua2Var.b;
                for (int i2 = 0; i2 < i; i2++) {
                    Object obj = objArr[i2];
                    obj.getClass();
                    z92.c((eb2) this.primary, (k92) obj, new rv0(eventDispatcher, (byte) 22));
                }
            } else {
                z92.c((eb2) this.primary, (k92) g, new rv0(eventDispatcher, (byte) 22));
            }
        }
    }

    /**
     * Linear search for the first kv2 whose a matches itemId under fn2.A. Returns that entry's h
     * flag, or false when no entry matches.
     */
    public final boolean containsId(long itemId) {
        Object obj;
        ArrayList list = (ArrayList) ((fi) this.secondary).a;
        int size = list.size();
        int i = 0;
        while (true) {
            if (i < size) {
                obj = list.get(i);
                if (fn2.A(((kv2) obj).a, itemId)) {
                    break;
                }
                i++;
            } else {
                obj = null;
                break;
            }
        }
        kv2 kv2Var = (kv2) obj;
        return kv2Var != null && kv2Var.h;
    }

    public final byte[] decodeHex(String hexString, int offset, int numberOfBytes) {
        byte[] decodeTable = (byte[]) this.secondary;
        // Written as offset > length - n rather than offset + n > length, so a large offset and
        // count cannot overflow and pass the check.
        if (offset < 0 || numberOfBytes < 0 || offset > hexString.length() - numberOfBytes) {
            x40.k("invalid offset and/or length specified");
            return null;
        }
        // An odd character count cannot form whole bytes. It is reported through y6.e and the
        // result is null.
        if ((numberOfBytes & 1) != 0) {
            y6.e("a hexadecimal encoding must have an even number of characters");
            return null;
        }
        // Each output byte takes two input characters.
        int i = numberOfBytes >>> 1;
        byte[] bArr = new byte[i];
        int i2 = offset;
        for (int i3 = 0; i3 < i; i3++) {
            int i4 = i2 + 1;
            char c0 = hexString.charAt(i2);
            byte b = c0 < 128 ? decodeTable[c0] : -1;
            i2 += 2;
            // A pair whose table values are 4 and 10 gives (4 << 4) | 10 = 74. A -1 from either
            // character makes the combined value negative.
            char c1 = hexString.charAt(i4);
            int i5 = (b << 4) | (c1 < 128 ? decodeTable[c1] : -1);
            if (i5 < 0) {
                y6.e("invalid characters encountered in Hex string");
                return null;
            }
            bArr[i3] = (byte) i5;
        }
        return bArr;
    }

    /**
     * Stores first in secondary and second in primary, the reverse of the parameter order.
     */
    public MultiRoleHolder(Object first, Object second, byte kind) {
        this.kind = kind;
        this.secondary = first;
        this.primary = second;
    }
}
