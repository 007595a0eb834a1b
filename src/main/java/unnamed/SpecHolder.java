/*
 * A two-argument function, the kind picks it: 23 is the default equivalence of
 * Flow.distinctUntilChanged (equals).
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SpecHolder implements Function2 {
    public final byte kind;

    public SpecHolder(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object old, Object now) {
        return Intrinsics.areEqual(old, now);
    }
}
