/*
 * Decodes an int bitmask into one boolean for each of twelve modifier bits, plus summary flags for
 * none set, only public and only protected. Equality and hashCode depend on the raw modifiers
 * value alone, and toString wraps the text produced by lazyDescription.
 */
package unnamed;

public final class AccessFlags {
    public final LazyValue lazyDescription;
    public final boolean hasNoModifiers;
    public final boolean isAbstract;
    public final boolean isFinal;
    public final boolean isInterface;
    public final boolean isNative;
    public final boolean isOnlyProtected;
    public final boolean isOnlyPublic;
    public final boolean isPrivate;
    public final boolean isProtected;
    public final boolean isPublic;
    public final boolean isStatic;
    public final boolean isStrict;
    public final boolean isSynchronized;
    public final boolean isTransient;
    public final boolean isVolatile;
    public final int modifiers;

    public AccessFlags(int modifiers) {
        this.modifiers = modifiers;
        this.isPublic = (modifiers & 1) != 0;
        this.isPrivate = (modifiers & 2) != 0;
        this.isProtected = (modifiers & 4) != 0;
        this.isStatic = (modifiers & 8) != 0;
        this.isFinal = (modifiers & 0x10) != 0;
        this.isSynchronized = (modifiers & 0x20) != 0;
        this.isStrict = (modifiers & 0x800) != 0;
        this.isVolatile = (modifiers & 0x40) != 0;
        this.isTransient = (modifiers & 0x80) != 0;
        this.isNative = (modifiers & 0x100) != 0;
        this.isInterface = (modifiers & 0x200) != 0;
        this.isAbstract = (modifiers & 0x400) != 0;
        // Number of flags that are set
        int accessCount = (this.isPublic ? 1 : 0) + (this.isPrivate ? 1 : 0) + (this.isProtected ? 1 : 0)
                + (this.isStatic ? 1 : 0) + (this.isFinal ? 1 : 0) + (this.isSynchronized ? 1 : 0)
                + (this.isStrict ? 1 : 0) + (this.isVolatile ? 1 : 0) + (this.isTransient ? 1 : 0)
                + (this.isNative ? 1 : 0) + (this.isInterface ? 1 : 0) + (this.isAbstract ? 1 : 0);
        // Bits outside the twelve checked, such as 0x1000, are not counted, so hasNoModifiers can
        // be true while modifiers is nonzero. Example: 0x1 gives a count of 1 and isOnlyPublic
        // true, while 0x9 (public and static) gives 2, so both isOnly flags are false.
        this.hasNoModifiers = accessCount == 0;
        this.isOnlyPublic = (accessCount == 1) && this.isPublic;
        this.isOnlyProtected = (accessCount == 1) && this.isProtected;
        this.lazyDescription = new LazyValue(new Invalidator(this, (byte) 16));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares the exact runtime class and the whole modifiers int, so two objects that differ
        // only in uncounted bits are still unequal.
        return obj != null && getClass() == obj.getClass() && this.modifiers == ((AccessFlags) obj).modifiers;
    }

    @Override
    public final int hashCode() {
        // Returning modifiers keeps hashCode consistent with equals.
        return this.modifiers;
    }

    @Override
    public final String toString() {
        String desc = (String) lazyDescription.getValue();
        return "ResetParamsDiffResult(" + desc + ")";
    }
}
