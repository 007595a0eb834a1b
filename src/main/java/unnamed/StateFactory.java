/*
 * Snapshot state and the supervisor job as ComposeUtils creates them.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

public final class StateFactory {
    private StateFactory() {
    }

    /**
     * Structural equality means setting a value that equals the current one does not invalidate
     * readers.
     */
    public static MutableState mutableStateOf(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * Must be called during composition with the current composer; the returned State holds the
     * value passed at the latest recomposition.
     */
    public static State rememberUpdatedState(Object value, Composer composer) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    /**
     * With no parent job, a failing child does not cancel its siblings or this job.
     */
    public static CompletableJob supervisorJob() {
        return SupervisorKt.SupervisorJob(null);
    }
}
