/*
 * The exceptions the composables throw where the Kotlin they were compiled from would: first() of
 * an empty collection, error(), and a when without a matching branch.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Failures {
    public static void noElement() {
        throw new java.util.NoSuchElementException("Collection is empty.");
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void unexpectedBranch() {
        throw new NoWhenBranchMatchedException();
    }
}
