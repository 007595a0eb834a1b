/*
 * Composable body with three parameters whose byte switchId picks one of two layouts built from
 * seven captured objects and a flag. Case 0 pads a container by the given insets, remembers a
 * scroll callback and emits fn2.q with rp0 content. Any other id builds an x34 panel with g34
 * content. Both return u94.a.
 */
package unnamed;

public final class ComposableLambda2 implements zc1 {
    public final byte switchId;
    // Captured variables
    public final Object capturedA;
    public final Object capturedB;
    public final Object capturedC;
    public final Object capturedD;
    public final Object capturedE;
    public final Object capturedF;
    public final Object capturedG;
    public final boolean capturedFlag;

    public ComposableLambda2(Object a, Object b, Object c, Object d, boolean flag, Object e, Object f, Object g, byte switchId) {
        this.switchId = switchId;
        this.capturedA = a;
        this.capturedB = b;
        this.capturedC = c;
        this.capturedD = d;
        this.capturedFlag = flag;
        this.capturedE = e;
        this.capturedF = f;
        this.capturedG = g;
    }

    @Override
    public final Object c(Object scope, Object composer, Object idx) {
        u94 unit = u94.a;
        d80 sentinel = e80.a;
        switch (switchId) {
            case 0: {
                ek0 page = (ek0) this.capturedA;
                kb2 scroll = (kb2) this.capturedB;
                dd4 mode = (dd4) this.capturedC;
                CertificateState state = (CertificateState) this.capturedD;
                mq0 certVm = (mq0) this.capturedE;
                uc1 importVm = (uc1) this.capturedF;
                yl3 shared = (yl3) this.capturedG;
                km2 insets = (km2) scope;
                wd1 composer2 = (wd1) composer;
                int changed = (Integer) idx;
                // When bits 1 and 2 of changed are unset, they are filled from whether insets
                // changed: 4 if it did and 2 if not, so changed 0 with changed insets becomes 4.
                if ((changed & 6) == 0) {
                    changed |= 2 << (composer2.f(insets) ? 1 : 0);
                }
                // When R returns false the whole body is skipped and U is called instead; changed
                // 18, for example, passes false as R's second argument.
                if (composer2.R(changed & 1, (changed & 0x13) != 18)) {
                    cr1 layoutDirection = (cr1) composer2.j(s80.n);
                    // Left and right come from the insets resolved against the current layout
                    // direction and top from insets.d(); the bottom padding is always 0.
                    float left = wn1.E(insets, layoutDirection);
                    float top = insets.d();
                    float right = wn1.D(insets, layoutDirection);
                    g82 pdfModifier = wn1.Y(d82.j, left, top, right, 0.0f, 8);
                    l41 verticalArrangement = mj3.c;
                    g82 paddedModifier = ui0.u(pdfModifier.R(verticalArrangement));
                    // Inlined layout: emits the node, then applies its measure policy, locals, key hash and modifier
                    f52 measurePolicy = hu.c(a6.k, false);
                    int keyHash = Long.hashCode(composer2.T);
                    rs2 locals = composer2.l();
                    g82 materialized = g00.B(composer2, paddedModifier);
                    // d0 opens the node and the q(true) call below closes it, so both must stay
                    // paired on every path; S chooses between k and m0.
                    composer2.d0();
                    if (composer2.S) {
                        composer2.k(vr1.Z);
                    } else {
                        composer2.m0();
                    }
                    qn2.W(a6.T, composer2, measurePolicy);
                    qn2.W(a6.S, composer2, locals);
                    qn2.W(a6.U, composer2, Integer.valueOf(keyHash));
                    qn2.S(composer2);
                    qn2.W(a6.R, composer2, materialized);
                    boolean scrollChanged = composer2.f(scroll);
                    Object obj = composer2.M();
                    // M returns the remembered slot. A new dc is built and stored with j0 only
                    // when scroll changed or the slot still holds the sentinel e80.a, so the same
                    // callback survives recompositions.
                    if (scrollChanged || obj == sentinel) {
                        obj = new dc(scroll, (byte) 10);
                        composer2.j0(obj);
                    }
                    fn2.q(page, verticalArrangement, null, null, null, null, false, (uc1) obj, null, null, null,
                            oy.e0(-475829415, new rp0(mode, state, this.capturedFlag, certVm, importVm, scroll, shared), composer2),
                            composer2, 48);
                    composer2.q(true);
                } else {
                    composer2.U();
                }
                return unit;
            }
            default: {
                o6 owner = (o6) this.capturedA;
                y24 content = (y24) this.capturedB;
                x81 error = (x81) this.capturedC;
                x81 indexedGroup = (x81) this.capturedD;
                m81 groupedRow = (m81) this.capturedE;
                x81 thumbnail = (x81) this.capturedF;
                x81 playback = (x81) this.capturedG;
                ga2 anchor = (ga2) scope;
                wd1 composer2 = (wd1) composer;
                a44 mode = owner.j;
                // circleshape compares anchor with x34.a when mode.b() is 1 and with x34.b
                // otherwise. op needs mode.j and b() equal to 0, so op and compact never both
                // hold.
                boolean circleshape = anchor == (mode.b() == 1 ? x34.a : x34.b);
                boolean compact = mode.b() == 1;
                boolean op = mode.j && mode.b() == 0;
                g82 stackedContent = mj3.k(d82.j, 256.0f);
                Object selAnimatable = composer2.M();
                // No key is compared here, so the xr3 is created on the first pass and reused on
                // every later one.
                if (selAnimatable == sentinel) {
                    selAnimatable = new xr3((byte) 24);
                    composer2.j0(selAnimatable);
                }
                x34.a(xd3.b(stackedContent, false, (uc1) selAnimatable), 0.39453125f,
                        oy.e0(-99063847, new g34(content, anchor, op, owner, compact, error, indexedGroup, this.capturedFlag, groupedRow, circleshape, thumbnail, playback), composer2),
                        composer2, 384);
                return unit;
            }
        }
    }
}
