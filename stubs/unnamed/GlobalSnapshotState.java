/*
 * Compose runtime snapshot state of the obfuscated code (androidx.compose.runtime.snapshots.SnapshotKt):
 * c = the snapshot lock, i = the global write observers that Snapshot.registerGlobalWriteObserver
 * keeps. The library keeps that list private and replaces it on every registration, so i reads
 * the current one on each access.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotKt;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.List;

public final class GlobalSnapshotState {
    public static final Object c = SnapshotKt.getLock();

    public static final List i = new AbstractList() {
        private List current() {
            try {
                Field field = SnapshotKt.class.getDeclaredField("globalWriteObservers");
                field.setAccessible(true);
                return (List) field.get(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public Object get(int index) {
            return current().get(index);
        }

        @Override
        public int size() {
            return current().size();
        }
    };

    private GlobalSnapshotState() {
    }
}
