/*
 * Composable body that lays out an optional title line followed by a field bound to the state
 * holder, with an optional description slot, and with colors, shape and typography passed through.
 * d receives the composer and a changed-flags integer. When the body must run, it opens a
 * container node, writes its layout policy, composition locals, hash key and modifier, emits the
 * children, and closes the node with q(true). Otherwise it calls U to skip.
 */
package unnamed;

public final class ChipContent implements yc1 {
    public final String title;
    public final String description;
    public final boolean enabled;
    public final boolean selected;
    public final ValueSupplier colors;
    public final TimerHandle shape;
    public final kb2 state;
    public final fe4 typography;
    public final String contentDescription;

    public ChipContent(String title, String description, boolean enabled, boolean selected,
                       ValueSupplier colors, TimerHandle shape, kb2 state, fe4 typography, String contentDescription) {
        this.title = title;
        this.description = description;
        this.enabled = enabled;
        this.selected = selected;
        this.colors = colors;
        this.shape = shape;
        this.state = state;
        this.typography = typography;
        this.contentDescription = contentDescription;
    }

    @Override
    public final Object d(Object o, Object o2) {
        wd1 composer = (wd1) o;
        int intValue = ((Integer) o2).intValue();
        // The low two bits of the flags decide, through R, whether this body runs; with flags
        // equal to 2 the second argument is false.
        if (composer.R(intValue & 1, (intValue & 3) != 2)) {
            e50 a = ComposeMemo.rememberCachedEntry(new pl(8.0f, true, new y6((byte) 20)), a6.w, composer, 6);
            int i = Long.hashCode(composer.T);
            ImmutableHashMap l = composer.l();
            d82 baseModifier = d82.j;
            g82 b = g00.B(composer, baseModifier);
            w70.f.getClass();
            composer.d0();
            // When S is set, a new node is created with the vr1.Z factory; otherwise m0 is called,
            // and the W writes that follow then fill in that node.
            if (composer.S) {
                composer.k(vr1.Z);
            } else {
                composer.m0();
            }
            MathUtils.W(a6.T, composer, a);
            MathUtils.W(a6.S, composer, l);
            Integer backupState = i;
            MathUtils.W(a6.U, composer, backupState);
            MathUtils.S(composer);
            MathUtils.W(a6.R, composer, b);
            String str = this.title;
            // Both branches open and close a group with its own key, so the slot layout stays
            // aligned whether or not a title is present.
            if (str == null) {
                composer.a0(-1018579554);
                composer.q(false);
            } else {
                composer.a0(-1018579553);
                sz3.b(str, null, 0, 0, 0, null, 0, 0, false, 0, 0, null, composer, 0, 0, 262142);
                composer.q(false);
            }
            kb2 value = state;
            gz3 fieldValue = (gz3) value.getValue();
            String desc = description;
            r60 descriptionContent;
            boolean hasDesc;
            // The description becomes a composable lambda only when it is present, and hasDesc
            // mirrors that so iz.g gets a matching flag.
            if (desc != null) {
                composer.a0(-1018300677);
                descriptionContent = Mathf.e0(-1312881038, new oo(desc, (byte) 7), composer);
                composer.q(false);
                hasDesc = true;
            } else {
                composer.a0(-1018300678);
                composer.q(false);
                descriptionContent = null;
                hasDesc = false;
            }
            boolean enabled = this.enabled;
            // Selection sets the first value and enabled sets the second, so a selected, enabled
            // chip yields rq1(7, 7, 115), and an unselected, disabled one yields rq1(1, 1, 115).
            rq1 options = new rq1((int) (selected ? 7 : 1), (int) (!enabled ? 1 : 7), 115);
            ValueSupplier colors = this.colors;
            boolean changedColors = composer.f(colors);
            Object cached = composer.M();
            ListFilter defaultInstance = Defaults.defaultInstance;
            // The og callback is remembered in the composer slot and rebuilt only when colors
            // changed or the slot still holds Defaults.defaultInstance, so recompositions reuse
            // one instance.
            if (changedColors || cached == defaultInstance) {
                cached = new og(colors, (byte) 4);
                composer.j0(cached);
            }
            uc1 onAction = (uc1) cached;
            CallbackKey callbackKey = new CallbackKey(onAction, 62);
            g82 fieldModifier = e84.u(mj3.a, this.shape);
            boolean changedState = composer.f(value);
            Object cached2 = composer.M();
            // Same remember pattern for the dc wrapper, keyed on the state holder; iz.g receives
            // it right after the current gz3 value.
            if (changedState || cached2 == defaultInstance) {
                cached2 = new dc(value, (byte) 9);
                composer.j0(cached2);
            }
            // The last int argument before the trailing nulls follows enabled: it is 1 when
            // enabled and 6 when not.
            iz.g(fieldValue, (uc1) cached2, fieldModifier, false, null, Mathf.e0(-1976939635, new oo(this.contentDescription, (byte) 8), composer), descriptionContent, hasDesc, this.typography, options, callbackKey, enabled, (int) (enabled ? 1 : 6), 0, null, null, composer, 1572864);
            composer.q(true);
        } else {
            composer.U();
        }
        return u94.a;
    }
}
