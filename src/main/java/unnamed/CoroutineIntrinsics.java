/*
 * The failure helpers of the obfuscated code (Kotlin's require/check/when): l and n throw
 * IllegalArgumentException (n joins its parts), t throws IllegalStateException, h throws
 * NoWhenBranchMatchedException.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class CoroutineIntrinsics {
    private CoroutineIntrinsics() {
    }

    public static void l(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void n(Object... parts) {
        StringBuilder message = new StringBuilder();
        for (Object part : parts) {
            message.append(part);
        }
        throw new IllegalArgumentException(message.toString());
    }

    public static void t(String message) {
        throw new IllegalStateException(message);
    }

    public static void h() {
        throw new NoWhenBranchMatchedException();
    }
}
