/*
 * kotlin.ResultKt's throwOnFailure and createFailure (the raw form of a failed Result) under the
 * name the code gives them.
 */
package unnamed;

import kotlin.ResultKt;

public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
