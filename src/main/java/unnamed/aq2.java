/*
 * A long-valued state, printed as MutableLongState, kept in a chain of ol3 records under the kl3
 * snapshot system. It can be read as a boxed value and written to a Parcel as a plain long; reads
 * go through kl3.s and writes through h.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class aq2 extends io3 implements Parcelable, pl3, zn3, kb2 {
    public static final Parcelable.Creator<aq2> CREATOR = new k4((byte) 13);
    public ol3 k;

    /**
     * The first record carries the current snapshot's id from g(); outside a te1 snapshot a second
     * record with id 1 and the same value is chained on b.
     */
    public aq2(long l) {
        dl3 snapshot = kl3.h();
        ol3 record = new ol3(snapshot.g(), l);
        if (!(snapshot instanceof te1)) {
            record.b = new ol3(1L, l);
        }
        k = record;
    }

    @Override
    public final jo3 a() {
        return k;
    }

    @Override
    public final jo3 b(jo3 previous, jo3 current, jo3 applied) {
        ol3 first = (ol3) current;
        ol3 second = (ol3) applied;
        return first.c != second.c ? null : current;
    }

    @Override
    public final void c(jo3 jo) {
        k = (ol3) jo;
    }

    @Override
    public final rl3 d() {
        return gp3.k;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final long g() {
        return ((ol3) kl3.s(k, this)).c;
    }

    @Override
    public final Object getValue() {
        return g();
    }

    /**
     * Nothing is written when the value is unchanged; otherwise the writable record is fetched and
     * set under the kl3.c lock, and kl3.l runs afterwards outside the lock.
     */
    public final void h(long c) {
        ol3 state = (ol3) kl3.f(this.k);
        if (state.c != c) {
            ol3 current = this.k;
            dl3 snapshot;
            synchronized (kl3.c) {
                snapshot = kl3.h();
                ((ol3) kl3.n(current, this, snapshot, state)).c = c;
            }
            kl3.l(snapshot, this);
        }
    }

    @Override
    public final void setValue(Object o) {
        h(((Number) o).longValue());
    }

    @Override
    public final String toString() {
        return "MutableLongState(value=" + ((ol3) kl3.f(k)).c + ")@" + hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(g());
    }
}
