/*
 * Component holding the app graph and a Lazy that wraps a ScreenModelProvider. self always refers
 * to this same instance.
 */
package unnamed;

public final class ScreenComponent implements ScreenFactory, ScreenInjector, ScreenLifecycle {
    public final ScreenComponent self = this;
    public final AppGraph graph;
    public final Lazy lazyViewModel$delegate;

    public ScreenComponent(AppGraph graph) {
        this.graph = graph;
        this.lazyViewModel$delegate = Lazies.of(new ScreenModelProvider());
    }
}
