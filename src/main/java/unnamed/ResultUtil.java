/*
 * kotlin.ResultKt.throwOnFailure for Kotlin code that resumes a continuation by hand: the stdlib
 * keeps it from Kotlin callers.
 */
package unnamed;

import kotlin.ResultKt;

public final class ResultUtil {
    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
