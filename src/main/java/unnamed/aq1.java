/*
 * A gm2 subclass whose equality, hash and check a all defer to the inherited j; clone builds a new
 * aq1 around the same j, and two instances are equal when their j values are equal.
 */
package unnamed;

import java.math.BigInteger;

public final class aq1 extends gm2 {
    @Override
    public final boolean a(ai4 ai) {
        return j.a(ai);
    }

    @Override
    public final Object clone() {
        return new aq1(j);
    }

    @Override
    public final boolean equals(Object o) {
        boolean z;
        if (!(o instanceof aq1)) {
            z = false;
        } else {
            gm2 gm = (aq1) o;
            z = j.equals(gm.j);
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return j.hashCode();
    }

    public aq1(bi4 bi) {
        super(bi);
    }

    public aq1(zh4 zh, BigInteger integer, byte[] bs) {
        super(zh, integer, bs);
    }
}
