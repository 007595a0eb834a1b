/*
 * Keeps AutoCloseable resources, some under string keys and some in a plain list, and closes them
 * all once when cleared. addCloseable, getCloseable and clear share one CloseableRegistry, whose
 * lock guards both collections. After the first clear, any closeable that is added is closed at
 * once instead of stored, and onCleared runs after every clear call.
 */
package unnamed;

import java.util.Iterator;

public abstract class CloseableOwner {
    public final CloseableRegistry state = new CloseableRegistry();

    public final void addCloseable(String key, AutoCloseable closeable) {
        CloseableRegistry registry = this.state;
        // A closeable added after clear is not kept open: it is closed immediately and never
        // enters the map.
        if (registry.cleared) {
            CloseableRegistry.closeSafely(closeable);
            return;
        }
        AutoCloseable previous;
        synchronized (registry.lock) {
            previous = (AutoCloseable) registry.keyedCloseables.put(key, closeable);
        }
        // a closeable replaced under the same key is closed
        CloseableRegistry.closeSafely(previous);
    }

    public final void clear() {
        CloseableRegistry registry = this.state;
        // The flag is set before the lock is taken, so a repeated clear skips the closing but
        // still reaches onCleared.
        if (!registry.cleared) {
            registry.cleared = true;
            synchronized (registry.lock) {
                Iterator it = registry.keyedCloseables.values().iterator();
                while (it.hasNext()) {
                    CloseableRegistry.closeSafely((AutoCloseable) it.next());
                }
                Iterator it2 = registry.closeables.iterator();
                while (it2.hasNext()) {
                    CloseableRegistry.closeSafely((AutoCloseable) it2.next());
                }
                // Only the unkeyed list is emptied here; keyed entries stay in the map, so
                // getCloseable still finds them after clear.
                registry.closeables.clear();
            }
        }
        onCleared();
    }

    public final AutoCloseable getCloseable(String key) {
        CloseableRegistry registry = this.state;
        AutoCloseable closeable;
        synchronized (registry.lock) {
            closeable = (AutoCloseable) registry.keyedCloseables.get(key);
        }
        return closeable;
    }

    public void onCleared() {
    }
}
