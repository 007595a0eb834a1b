/*
 * R8's throw helper (an obfuscated class): c() stands where a value is cast to a class that no code
 * creates, so any such value fails the cast.
 */
package unnamed;

public final class CastThrowHelper {
    private CastThrowHelper() {
    }

    public static void c() {
        throw new ClassCastException();
    }
}
