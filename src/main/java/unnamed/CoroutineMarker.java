/*
 * The COROUTINE_SUSPENDED marker of kotlin.coroutines.intrinsics under the name the code gives it.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoroutineMarker {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineMarker() {
    }
}
