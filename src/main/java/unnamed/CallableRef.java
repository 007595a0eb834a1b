/*
 * Abstract serializable description of a callable made of receiver, owner class, name, signature,
 * arity and flags. equals and hashCode are built from all of these plus isBound. getArity returns
 * the stored arity, and toString defers to ReferenceRenderer.
 */
package unnamed;

import java.io.Serializable;

public abstract class CallableRef implements ArityFunction, Serializable {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean isBound;
    public final byte arity;
    public final int flags;

    @Override
    public final int getArity() {
        return this.arity;
    }

    public CallableRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isBound = false;
        this.arity = (byte) arity;
        // arity is narrowed to a byte, and flags keep all but the lowest bit: the 4 passed by the
        // two-argument constructor is stored as 2, and inputs of 4 and 5 would compare equal.
        this.flags = flags >> 1;
    }

    public CallableRef(Class owner, String signature) {
        // Fixes arity 3, EmptyReceiver.INSTANCE as receiver and the name <init>.
        this(3, EmptyReceiver.INSTANCE, owner, "<init>", signature, 4);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof CallableRef)) {
                return false;
            }
            CallableRef ref = (CallableRef) other;
            if (this.isBound == ref.isBound) {
                // name and signature are compared with equals directly, so they must be non-null,
                // while receiver and owner go through a null-tolerant check.
                if (this.arity != ref.arity || this.flags != ref.flags || !ComposeUiHelpers.equalsNullable(this.receiver, ref.receiver) || !ComposeUiHelpers.equalsNullable(this.owner, ref.owner) || !this.name.equals(ref.name) || !this.signature.equals(ref.signature)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.receiver;
        int objHash = (obj != null ? obj.hashCode() : 0) * 31;
        Object obj2 = this.owner;
        int ownerHash = (objHash + (obj2 != null ? obj2.hashCode() : 0)) * 31;
        int nameHash = HashCombiner.combine(this.name, ownerHash, 31);
        return ((HashCombiner.combine(this.signature, nameHash, 31) + (this.isBound ? 1231 : 1237)) * 31 + this.arity) * 31 + this.flags;
    }

    @Override
    public final String toString() {
        return ReferenceRenderer.render(this);
    }
}
