/*
 * A Compose lazy list pool: e the wanted items, k.c the items held, b.a() adds one held item.
 */
package unnamed;

import java.util.List;

public final class LazyItemPool {
    public List e;
    public Held k;
    public Filler b;

    public static final class Held {
        public Object c;
    }

    public interface Filler {
        void a();
    }
}
