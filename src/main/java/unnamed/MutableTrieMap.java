/*
 * Edits a hash trie in place, starting from a MapBase's root and size, and can freeze the current
 * state back into a MapBase. Each key operation hashes the key, with null hashing to 0, and passes
 * the root to an o74 method along with depth 0 and this map. Those calls report back through
 * fields here: previousValue for put and remove, and size. A null root returned by a removal is
 * replaced by o74.e, the same root that clear installs.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class MutableTrieMap extends AbstractMap implements Map, qp1 {
    public MapBase baseMap;
    public MutationAllocator allocator;
    public int size;
    // Written by trie node operations; returned by put and remove.
    public Object previousValue;
    public o74 root;
    public int modCount;

    public MutableTrieMap(MapBase mapBase) {
        this.baseMap = mapBase;
        this.allocator = new MutationAllocator((byte) 4);
        this.root = mapBase.root;
        this.size = mapBase.size;
    }

    public MapBase snapshot() {
        MapBase mapBase;
        o74 trieNode = this.root;
        mapBase = this.baseMap;
        // An unchanged root means nothing was edited since the last snapshot, so the cached
        // MapBase is returned as is. Otherwise a new MapBase is built from the current root and
        // size, and a new allocator is installed for the edits that follow.
        if (trieNode != mapBase.root) {
            MutationAllocator mutationAllocator = new MutationAllocator((byte) 4);
            this.allocator = mutationAllocator;
            mapBase = new MapBase(this.root, this.size);
        }
        this.baseMap = mapBase;
        return mapBase;
    }

    public MapBase build() {
        return snapshot();
    }

    public final void setSize(int size) {
        this.size = size;
        // Every size write bumps modCount, even when the value does not change, as when clear runs
        // on an empty map.
        modCount++;
    }

    @Override
    public final void clear() {
        this.root = o74.e;
        setSize(0);
    }

    @Override
    public boolean containsKey(Object obj) {
        int i4;
        o74 trieNode = this.root;
        if (obj != null) {
            i4 = obj.hashCode();
        } else {
            i4 = 0;
        }
        return trieNode.d(i4, 0, obj);
    }

    @Override
    public final Set entrySet() {
        // Each call builds a new view over this map, and the byte tag picks entries or keys.
        return new MapView(this, (byte) 0);
    }

    @Override
    public Object get(Object obj) {
        int i4;
        o74 trieNode = this.root;
        if (obj != null) {
            i4 = obj.hashCode();
        } else {
            i4 = 0;
        }
        return trieNode.g(i4, 0, obj);
    }

    @Override
    public final Set keySet() {
        return new MapView(this, (byte) 1);
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        int i4;
        // Cleared first so that a put of a new key returns null rather than a value left over from
        // an earlier call.
        this.previousValue = null;
        o74 trieNode = this.root;
        if (obj != null) {
            i4 = obj.hashCode();
        } else {
            i4 = 0;
        }
        this.root = trieNode.l(i4, obj, obj2, 0, this);
        return this.previousValue;
    }

    @Override
    public final void putAll(Map map) {
        MapBase mapBase;
        MutableTrieMap mutableTrieMap;
        if (map instanceof MapBase) {
            mapBase = (MapBase) map;
        } else {
            mapBase = null;
        }
        if (mapBase == null) {
            if (map instanceof MutableTrieMap) {
                mutableTrieMap = (MutableTrieMap) map;
            } else {
                mutableTrieMap = null;
            }
            if (mutableTrieMap != null) {
                // Taking a snapshot of another builder also updates that builder's baseMap and may
                // replace its allocator.
                mapBase = mutableTrieMap.snapshot();
            } else {
                mapBase = null;
            }
        }
        if (mapBase != null) {
            SizeCounter sizeCounter = new SizeCounter();
            sizeCounter.count = 0;
            int i4 = this.size;
            o74 trieNode2 = this.root;
            this.root = trieNode2.m(mapBase.root, 0, sizeCounter, this);
            // sizeCounter.count is subtracted from the sum of the two sizes. For example, 3
            // entries here and 4 there with a count of 2 gives 5. setSize runs only when that
            // result differs from the current size.
            int i5 = (mapBase.size + i4) - sizeCounter.count;
            if (i4 != i5) {
                setSize(i5);
                return;
            }
            return;
        }
        // Maps of any other type go through AbstractMap.putAll, which does one put per entry.
        super.putAll(map);
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        int i4;
        int oldSize = this.size;
        o74 trieNode = this.root;
        if (obj != null) {
            i4 = obj.hashCode();
        } else {
            i4 = 0;
        }
        o74 removeEntry = trieNode.o(i4, obj, obj2, 0, this);
        if (removeEntry == null) {
            removeEntry = o74.e;
        }
        this.root = removeEntry;
        // Success is judged by a change in size, because the node call returns only the new root.
        return oldSize != this.size;
    }

    @Override
    public Object remove(Object obj) {
        int i4;
        this.previousValue = null;
        o74 trieNode = this.root;
        if (obj != null) {
            i4 = obj.hashCode();
        } else {
            i4 = 0;
        }
        o74 removeKey = trieNode.n(i4, obj, 0, this);
        if (removeKey == null) {
            removeKey = o74.e;
        }
        this.root = removeKey;
        // A null result means either the key was absent or it mapped to null.
        return this.previousValue;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Collection values() {
        return new ValuesView(this, (byte) 1);
    }
}
