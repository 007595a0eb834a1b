/*
 * A modifier element carrying a uc1 j: b creates a bs3 node holding j, and c updates an existing
 * node in place. Two elements are equal only when they hold the very same j instance.
 */
package unnamed;

final class as3 extends l82 {
    public final uc1 j;

    public as3(uc1 j) {
        this.j = j;
    }

    @Override
    public final f82 b() {
        bs3 node = new bs3(qj4.x);
        node.A = j;
        return node;
    }

    @Override
    public final void c(f82 f) {
        bs3 node = (bs3) f;
        uc1 previous = node.A;
        uc1 current = this.j;
        // On a new j, if B is set, the value is recomputed from B, and g1 runs only when that
        // value differs by wn1.B from z.
        if (previous != current) {
            node.A = current;
            ng4 ng = node.B;
            if (ng != null) {
                df4 value = (df4) current.i(ng);
                if (!wn1.B(value, node.z)) {
                    node.z = value;
                    node.g1();
                }
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        boolean z = true;
        if (this != o) {
            if (o instanceof as3) {
                uc1 other = ((as3) o).j;
                if (this.j == other) {
                    return z;
                }
            }
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return j.hashCode();
    }
}
