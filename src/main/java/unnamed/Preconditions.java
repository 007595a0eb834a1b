/*
 * Helpers that always throw: IllegalArgumentException or IllegalStateException carrying the given
 * message. The Void-returning variants fit in expression position but never return normally.
 */
package unnamed;

public abstract class Preconditions {
    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final Void illegalArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static final Void illegalState(String str) {
        throw new IllegalStateException(str);
    }

    public static final void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
