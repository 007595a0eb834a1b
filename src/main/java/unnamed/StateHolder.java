/*
 * Holds four observable states. The config and list states come from the constructor, while the
 * default and data states start from fixed empty values. The constructor never sets store, so it
 * starts as null.
 */
package unnamed;

import java.util.List;

public final class StateHolder {
    public final ObservableState configState;
    public final ObservableState defaultState;
    public final ObservableState dataState;
    public StateStore store;
    public final ObservableState listState;

    public StateHolder(ConfigSource config, List list) {
        this.defaultState = StateFactory.create(Defaults.EMPTY);
        this.listState = StateFactory.create(list);
        this.configState = StateFactory.create(config);
        this.dataState = StateFactory.create(NoItems.INSTANCE);
    }
}
