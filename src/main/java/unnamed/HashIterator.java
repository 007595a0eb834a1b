/*
 * Walks the slots of a HashStorage and yields one item per slot depending on kind: 0 builds a
 * HashEntry, 1 reads keys, and any other value reads values. Slots with a negative link are
 * skipped, so index always rests on a live slot or at size. Each call compares modCount with the
 * copy taken at construction and throws ConcurrentModificationException if they differ. remove
 * deletes the last returned slot and re-syncs that copy.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

public final class HashIterator implements Iterator, IteratorMarker {
    public final byte kind;
    public final HashStorage collection;
    /**
     * Slot of the element last returned by next, or -1 when there is none to remove.
     */
    public int lastReturned;
    public int expectedModCount;
    public int index;

    public HashIterator(HashStorage map, byte kind) {
        this.kind = kind;
        this.collection = map;
        this.lastReturned = -1;
        this.expectedModCount = this.collection.modCount;
        // Moves index from 0 to the first live slot, so hasNext can compare against size alone.
        seekNext();
    }

    public final void checkForComodification() {
        if (this.collection.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    // Skips slots whose link is negative (removed entries)
    public final void seekNext() {
        int nextFreeIndex = this.index;
        int size = this.collection.size;
        while (nextFreeIndex < size && this.collection.links[nextFreeIndex] < 0) {
            nextFreeIndex++;
            this.index = nextFreeIndex;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.collection.size;
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0:
                checkForComodification();
                // Example: if the links at slots 0 to 3 are 0, -1, -1 and 3, this returns slot 0,
                // steps index to 1, and seekNext then moves it on to 3.
                int currentIndex = this.index;
                if (currentIndex < this.collection.size) {
                    this.index = currentIndex + 1;
                    this.lastReturned = currentIndex;
                    HashEntry hashEntry = new HashEntry(this.collection, currentIndex);
                    seekNext();
                    return hashEntry;
                } else {
                    CoroutineIntrinsics.throwNoSuchElement();
                    return null;
                }
            case 1:
                checkForComodification();
                int keyIndex = this.index;
                if (keyIndex < this.collection.size) {
                    this.index = keyIndex + 1;
                    this.lastReturned = keyIndex;
                    Object key = this.collection.keys[keyIndex];
                    seekNext();
                    return key;
                } else {
                    CoroutineIntrinsics.throwNoSuchElement();
                    return null;
                }
            default:
                checkForComodification();
                int valueIndex = this.index;
                if (valueIndex < this.collection.size) {
                    this.index = valueIndex + 1;
                    this.lastReturned = valueIndex;
                    Object value = this.collection.values[this.lastReturned];
                    seekNext();
                    return value;
                } else {
                    CoroutineIntrinsics.throwNoSuchElement();
                    return null;
                }
        }

    }

    @Override
    public final void remove() {
        checkForComodification();
        int lastIndex = this.lastReturned;
        if (lastIndex != -1) {
            this.collection.checkMutable();
            // Reading modCount again after removeAt keeps this iterator's own removal from
            // tripping the next check. Resetting lastReturned sends a second remove without an
            // intervening next to the error branch.
            this.collection.removeAt(lastIndex);
            this.lastReturned = -1;
            this.expectedModCount = this.collection.modCount;
        } else {
            CoroutineIntrinsics.throwIllegalState("Call next() before removing element from the iterator.");
        }
    }
}
