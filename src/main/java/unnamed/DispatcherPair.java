/*
 * Pairs two dispatchers, either of which may be null, and rejects construction when both are null.
 */
package unnamed;

public final class DispatcherPair {
    public final uo1 navigationDispatcher;
    public final tg2 backPressedDispatcher;

    public DispatcherPair(uo1 eventDispatcher, tg2 backDispatcher) {
        this.navigationDispatcher = eventDispatcher;
        this.backPressedDispatcher = backDispatcher;
        if ((eventDispatcher == null ? backDispatcher : eventDispatcher) == null) {
            ml1.l("At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null.");
            // ml1.l is called with the message first; if it returns, throw null raises a
            // NullPointerException.
            throw null;
        }
    }
}
