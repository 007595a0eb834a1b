/*
 * A measure scope over a js1 state. Density, unit and layout calls are forwarded to the state's
 * ds1 j, while P composes or reuses slot content by id and returns its measurables. E and Q0
 * convert with j.c(), so at density 2, E(3) is 6 and Q0(6) is 3.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class as1 implements tp3, h52 {
    public final js1 k;
    public final ds1 j;

    public as1(js1 k) {
        this.k = k;
        j = k.q;
    }

    @Override
    public final long B(float f) {
        return j.B(f);
    }

    @Override
    public final long D(long l) {
        return j.D(l);
    }

    @Override
    public final float E(float f) {
        return j.c() * f;
    }

    @Override
    public final long E0(float f) {
        return j.E0(f);
    }

    @Override
    public final float M0(int i) {
        return j.M0(i);
    }

    @Override
    public final List P(yc1 yc, Object o) {
        js1 state = this.k;
        vr1 root = state.j;
        eb2 active = state.p;
        vr1 node = (vr1) active.g(o);
        // A node already active for this id whose index among the root's children is below m is
        // reused as is; its m() list is returned without touching the approach bookkeeping.
        if (node != null && ((pb2) ((sa2) root.o()).k).i(node) < state.m) {
            return node.m();
        }
        eb2 approachStates = state.u;
        eb2 approachNodes = state.s;
        pb2 slotIds = state.v;
        if (slotIds.l < state.n) {
            pk1.a("Error: currentApproachIndex cannot be greater than the size of theapproachComposedSlotIds list.");
        }
        vr1 existing = (vr1) active.g(o);
        int size = slotIds.l;
        int index = state.n;
        // n is the next position in slotIds: the id is appended when n equals the size and written
        // over the old entry otherwise, then n advances.
        if (size == index) {
            slotIds.b(o);
        } else {
            Object[] ids = slotIds.j;
            Object previous = ids[index];
            ids[index] = o;
        }
        state.n++;
        boolean composed = approachNodes.b(o);
        int i = 0;
        l1: {
            // An id already composed in this pass skips straight to the recompose checks below; a
            // new id with no active node is composed fresh, its state is stored and the block is
            // left.
            if (!composed) {
                if (existing == null) {
                    state.k(o, yc, false);
                    approachStates.n(o, state.e(o));
                    break l1;
                }
                // An active node is moved from its current index to the end of the root's
                // children, counted in x, and shifted from the active map into the approach map.
                state.j(((pb2) ((sa2) root.o()).k).i(existing), ((pb2) ((sa2) root.o()).k).l);
                state.x++;
                active.l(o);
                approachNodes.n(o, existing);
                approachStates.n(o, state.e(o));
                if (root.I()) {
                    state.h();
                }
            }
            vr1 current = (vr1) approachNodes.g(o);
            wr2 none = null;
            bs1 bs;
            if (current != null) {
                bs = (bs1) state.o.g(current);
            } else {
                bs = null;
            }
            // The node's stored bs1 triggers a recompose when d is set and a call to c when f is
            // non-null.
            if (bs != null && bs.d) {
                state.m(current, o, false, yc);
            }
            if ((bs != null ? bs.f : none) != null) {
                state.c(bs, true);
            }
        }
        vr1 current = (vr1) approachNodes.g(o);
        List list;
        if (current != null) {
            // Every measurable of the node gets o.b set to true before the list is returned; an id
            // with no node yields the empty r01.j.
            list = current.N.p.l0();
            sa2 sa = (sa2) list;
            int count = ((pb2) sa.k).l;
            for (; i < count; i++) {
                ((e52) sa.get(i)).o.b = true;
            }
        } else {
            list = r01.j;
        }
        return list;
    }

    @Override
    public final float Q0(float f) {
        return f / j.c();
    }

    @Override
    public final int S(long l) {
        return j.S(l);
    }

    @Override
    public final g52 T(int i, int i1, Map map, b1 b, uc1 uc) {
        return j.T(i, i1, map, b, uc);
    }

    @Override
    public final float V(long l) {
        return j.V(l);
    }

    @Override
    public final float c() {
        return j.k;
    }

    @Override
    public final int c0(float f) {
        return j.c0(f);
    }

    @Override
    public final cr1 getLayoutDirection() {
        return j.j;
    }

    @Override
    public final float q() {
        return j.l;
    }

    @Override
    public final long q0(long l) {
        return j.q0(l);
    }

    @Override
    public final float v0(long l) {
        return j.v0(l);
    }

    @Override
    public final boolean w() {
        return j.w();
    }

    @Override
    public final g52 w0(int i, int i1, Map map, uc1 uc) {
        return j.T(i, i1, map, null, uc);
    }
}
