/*
 * Keys stay in ascending order in keys[0..size) so that get, put and remove can binary-search
 * them, and values sits alongside keys as a parallel array of the same length. remove only writes
 * the REMOVED marker and sets garbage. keyAt, valueAt and size then squeeze out marked slots and
 * lower size, and put does the same only when the arrays are full. Until one of these runs, the
 * size field still counts the marked slots. put reuses a marked slot when the new key lands on it
 * and otherwise shifts entries to insert, growing both arrays together.
 */
package unnamed;

import java.util.Arrays;

/**
 * Sorted map from long keys to values; removed slots are marked and compacted lazily.
 */
public final class LongSparseArray implements Cloneable {
    /**
     * Set while at least one slot in values[0..size) holds REMOVED, meaning the size field
     * overstates the number of live entries.
     */
    public boolean garbage;
    /**
     * Count of used slots, including marked ones while garbage is set; this is why the public
     * size() compacts before returning.
     */
    public int size;
    public long[] keys;
    public Object[] values;

    public LongSparseArray(int initialCapacity) {
        // A capacity of 0 shares the empty arrays, and the first put grows them to 2 slots because
        // 8 bytes round up to 20.
        if (initialCapacity == 0) {
            this.keys = ContainerHelpers.EMPTY_LONGS;
            values = ContainerHelpers.EMPTY_OBJECTS;
            return;
        }
        // round the byte size up to an allocation-friendly size
        int byteCount = initialCapacity << 3;
        // The byte size rounds up to the first value of 2^shift − 12 that is large enough; for
        // example, capacity 10 gives 80 bytes, rounded to 116, for 14 slots.
        for (int shift = 4; shift < 32; shift++) {
            int ideal = (1 << shift) - 12;
            if (byteCount <= ideal) {
                byteCount = ideal;
                break;
            }
        }
        int length = byteCount / 8;
        this.keys = new long[length];
        values = new Object[length];
    }

    public final Object get(long key) {
        long[] keys = this.keys;
        // A negative result is the bitwise complement of the insertion point, so a missing key and
        // a key whose value is REMOVED both read as null.
        int index = ContainerHelpers.binarySearch(size, key, keys);
        if (index >= 0) {
            Object value = values[index];
            if (value != CollectionsKt.REMOVED) {
                return value;
            }
        }
        return null;
    }

    public final long keyAt(int index) {
        if (index >= 0) {
            int size = this.size;
            if (index < size) {
                // Compaction runs before indexing so that positions count only live entries; for
                // example, keys [1,2,3] with 2 removed become [1,3], and keyAt(1) then returns 3.
                if (garbage) {
                    long[] keys = this.keys;
                    Object[] values = this.values;
                    int live = 0;
                    for (int i = 0; i < size; i++) {
                        Object value = values[i];
                        if (value != CollectionsKt.REMOVED) {
                            if (i != live) {
                                keys[live] = keys[i];
                                values[live] = value;
                                // Clearing the vacated slot drops the array's reference to a value
                                // that has moved down.
                                values[i] = null;
                            }
                            live++;
                        }
                    }
                    garbage = false;
                    this.size = live;
                }
                return this.keys[index];
            }
        }
        Preconditions.throwIndexError(Strings.concat("Expected index to be within 0..size()-1, but was ", index));
        return 0L;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // The key and value arrays are cloned so that put and remove on the copy leave the
        // original alone, while the stored values themselves stay shared.
        LongSparseArray copy = (LongSparseArray) super.clone();
        copy.keys = (long[]) keys.clone();
        copy.values = (Object[]) values.clone();
        return copy;
    }

    public final void put(long key, Object value) {
        Object removed = CollectionsKt.REMOVED;
        long[] keys = this.keys;
        int index = ContainerHelpers.binarySearch(this.size, key, keys);
        // A found key, even one currently marked removed, only has its value replaced, and garbage
        // is left as it was.
        if (index >= 0) {
            this.values[index] = value;
            return;
        }
        int insertAt = ~index;
        int size = this.size;
        if (insertAt < size) {
            Object[] values = this.values;
            // Reusing a marked slot keeps the keys ordered because the new key falls between that
            // slot's neighbours; for example, in keys [1,3,5] with 3 removed, putting 2 yields
            // [1,2,5].
            if (values[insertAt] == removed) {
                this.keys[insertAt] = key;
                values[insertAt] = value;
                return;
            }
        }
        if (garbage) {
            long[] currentKeys = this.keys;
            // Compaction happens here only when the arrays are full, since it may free enough room
            // to avoid growing.
            if (size >= currentKeys.length) {
                Object[] values = this.values;
                int live = 0;
                for (int i = 0; i < size; i++) {
                    Object entry = values[i];
                    if (entry != removed) {
                        if (i != live) {
                            currentKeys[live] = currentKeys[i];
                            values[live] = entry;
                            values[i] = null;
                        }
                        live++;
                    }
                }
                garbage = false;
                this.size = live;
                // insertAt must be searched again because the surviving entries have moved to
                // lower positions.
                insertAt = ~ContainerHelpers.binarySearch(live, key, this.keys);
            }
        }
        int count = this.size;
        if (count >= this.keys.length) {
            // Growth uses the same rounding as the constructor; for example, 14 full slots need
            // 120 bytes, which round to 244, for 30 slots.
            int byteCount = (count + 1) << 3;
            for (int shift = 4; shift < 32; shift++) {
                int ideal = (1 << shift) - 12;
                if (byteCount <= ideal) {
                    byteCount = ideal;
                    break;
                }
            }
            int newLength = byteCount / 8;
            this.keys = Arrays.copyOf(this.keys, newLength);
            this.values = Arrays.copyOf(this.values, newLength);
        }
        int current = this.size;
        if (current - insertAt != 0) {
            long[] movedKeys = this.keys;
            int target = insertAt + 1;
            // Entries from insertAt through size − 1 move up by one slot, opening insertAt for the
            // new key while the order stays sorted.
            ArrayUtils.copyLongs(movedKeys, movedKeys, target, insertAt, current);
            Object[] movedValues = this.values;
            ArrayUtils.copyObjects(movedValues, movedValues, target, insertAt, this.size);
        }
        this.keys[insertAt] = key;
        this.values[insertAt] = value;
        this.size++;
    }

    /**
     * Removing a missing key, or one already marked, changes nothing.
     */
    public final void remove(long key) {
        long[] keys = this.keys;
        int index = ContainerHelpers.binarySearch(size, key, keys);
        if (index >= 0) {
            Object[] values = this.values;
            Object value = values[index];
            Object removed = CollectionsKt.REMOVED;
            if (value != removed) {
                values[index] = removed;
                garbage = true;
            }
        }
    }

    public final int size() {
        if (garbage) {
            int size = this.size;
            long[] keys = this.keys;
            Object[] values = this.values;
            int live = 0;
            for (int i = 0; i < size; i++) {
                Object value = values[i];
                if (value != CollectionsKt.REMOVED) {
                    if (i != live) {
                        keys[live] = keys[i];
                        values[live] = value;
                        values[i] = null;
                    }
                    live++;
                }
            }
            garbage = false;
            this.size = live;
        }
        return this.size;
    }

    public final Object valueAt(int index) {
        if (index >= 0) {
            int size = this.size;
            if (index < size) {
                if (garbage) {
                    long[] keys = this.keys;
                    Object[] values = this.values;
                    int live = 0;
                    for (int i = 0; i < size; i++) {
                        Object value = values[i];
                        if (value != CollectionsKt.REMOVED) {
                            if (i != live) {
                                keys[live] = keys[i];
                                values[live] = value;
                                values[i] = null;
                            }
                            live++;
                        }
                    }
                    garbage = false;
                    this.size = live;
                }
                return this.values[index];
            }
        }
        Preconditions.throwIndexError(Strings.concat("Expected index to be within 0..size()-1, but was ", index));
        return null;
    }

    @Override
    public final String toString() {
        // Because size() compacts, the loop visits only live entries; 28 characters per entry is
        // just a starting capacity for the builder.
        if (size() <= 0) {
            return "{}";
        }
        StringBuilder stringBuilder = new StringBuilder(this.size * 28);
        stringBuilder.append('{');
        int size = this.size;
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                stringBuilder.append(", ");
            }
            stringBuilder.append(keyAt(i));
            stringBuilder.append('=');
            Object valueAt = valueAt(i);
            // A map stored as its own value prints as "(this Map)" instead of recursing without
            // end.
            if (valueAt != this) {
                stringBuilder.append(valueAt);
            } else {
                stringBuilder.append("(this Map)");
            }
        }
        return stringBuilder.append('}').toString();
    }

    /**
     * The default capacity of 10 rounds up to 14 slots.
     */
    public LongSparseArray() {
        this(10);
    }
}
