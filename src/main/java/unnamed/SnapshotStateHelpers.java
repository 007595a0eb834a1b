/*
 * Snapshot state helpers of the obfuscated code: s = mutableStateOf (structural equality),
 * w = rememberUpdatedState.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class SnapshotStateHelpers {
    private SnapshotStateHelpers() {
    }

    public static MutableState s(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static MutableState w(Object value, Composer composer) {
        return (MutableState) SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }
}
