/*
 * Singleton document state with no fields: every PasswordRequired equals every other, all share
 * one fixed hash, and toString returns the class name.
 */
package unnamed;

public final class PasswordRequired implements LoadResult {
    public static final PasswordRequired instance;
    @Override
    public final boolean equals(final Object that) {
        return this == that || that instanceof PasswordRequired;
    }

    @Override
    public final int hashCode() {
        return -2100083432;
    }

    @Override
    public final String toString() {
        return "PasswordRequired";
    }

    static {
        instance = new PasswordRequired();
    }
}
