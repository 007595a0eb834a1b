/*
 * Persistent map over a HashNode tree. put never changes this instance: it returns a new map
 * rooted at the updated node, or this same map when nothing changed. The lookups take Object to
 * fit the Map interface. Any argument that is not a HashKey or HashValue becomes a miss or the
 * default before the call reaches the base class.
 */
package unnamed;

import java.util.Map;

public final class ImmutableHashMap extends BaseHashMap implements ImmutableMapApi {
  public static final ImmutableHashMap EMPTY = new ImmutableHashMap(HashNode.emptyNode, 0);

  public ImmutableHashMap(HashNode base, int size) {
    super(base, size);
  }

  @Override
  public final PersistentHashMap keyIterator() {
    // Both iterator methods return the same kind of view, with its key set cache pointing back at
    // this map.
    TypedMapView view = new TypedMapView(this);
    view.keySetCache = this;
    return view;
  }

  @Override
  public final PersistentHashMap valueIterator() {
    TypedMapView view = new TypedMapView(this);
    view.keySetCache = this;
    return view;
  }

  @Override
  public final boolean containsKey(Object key) {
    if (!(key instanceof HashKey)) {
      return false;
    }
    return super.containsKey((HashKey) key);
  }

  @Override
  public final boolean containsValue(Object value) {
    if (!(value instanceof HashValue)) {
      return false;
    }
    return super.containsValue((HashValue) value);
  }

  public final ImmutableHashMap put(HashKey key, HashValue value) {
    int hash = key.hashCode();
    ValueSlot slot = base.upsert(hash, 0, key, value);
    // A null slot from upsert means the tree was left unchanged.
    if (slot == null) {
      return this;
    }
    // slot.value is the new root, and size grows by one only when slot.enabled is set.
    return new ImmutableHashMap((HashNode) slot.value, size + (slot.enabled ? 1 : 0));
  }

  @Override
  public final Object get(Object key) {
    if (!(key instanceof HashKey)) {
      return null;
    }
    return (HashValue) super.get((HashKey) key);
  }

  @Override
  public final Object getOrDefault(Object key, Object defaultValue) {
    if (!(key instanceof HashKey)) {
      return defaultValue;
    }
    return (HashValue) super.getOrDefault((HashKey) key, (HashValue) defaultValue);
  }
}
