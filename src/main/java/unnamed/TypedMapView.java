/*
 * Map builder over Key-to-Value entries that inherits its storage from us2 and hands out an
 * ImmutableHashMap snapshot through a and b. The snapshot is reused while the builder's root node
 * l is still the one it was built from; a different root produces a new snapshot and a new
 * TrieAllocator. Lookups check instanceof first, so foreign key types report absence instead of
 * failing on a cast.
 */
package unnamed;

// Builder over Key/Value entries that caches the ImmutableHashMap it builds
public final class TypedMapView extends us2 {
    public ImmutableHashMap keySetCache;

    public TypedMapView(ss2 root) {
        super(root);
    }

    @Override
    public final ss2 b() {
        // b delegates to a, so both return the same cached snapshot.
        return a();
    }

    // Inputs that are not a Key (or Value) are reported as absent instead of being cast
    @Override
    public final boolean containsKey(Object key) {
        return !(key instanceof Key) ? false : super.containsKey((Key) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        return !(value instanceof Value) ? false : super.containsValue((Value) value);
    }

    // Rebuilds the cached map when the root node has changed since it was built
    @Override
    public final ImmutableHashMap a() {
        Node root = this.l;
        ImmutableHashMap keySetCache = this.keySetCache;

        if (root != keySetCache.baseMap) {
            this.k = new TrieAllocator((byte) 4);
            keySetCache = new ImmutableHashMap(this.l, this.o);
        }

        this.keySetCache = keySetCache;
        return this.keySetCache;
    }

    @Override
    public final Object get(Object key) {
        return !(key instanceof Key) ? null : (Value) super.get((Key) key);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        // A non-Key key returns defaultValue untouched; otherwise the default is cast to Value, so
        // a non-Value default throws ClassCastException.
        return !(key instanceof Key) ? defaultValue : (Value) super.getOrDefault((Key) key, (Value) defaultValue);
    }

    @Override
    public final Object remove(Object key) {
        return !(key instanceof Key) ? null : (Value) super.remove((Key) key);
    }
}
