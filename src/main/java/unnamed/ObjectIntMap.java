/*
 * Maps object keys, null included, to int values in an open-addressing table whose control array
 * holds one byte per slot, eight per long: 0x80 marks empty, 0xFE deleted, 0xFF the sentinel at
 * index capacity, and a byte below 0x80 a full slot carrying seven bits of the key's mixed hash.
 * find and findOrPrepareInsert hash a key the same way, probe eight control bytes at a time from
 * the remaining hash bits, and confirm tag matches with Equality.areEqual. put relies on
 * findOrPrepareInsert, which returns an existing slot or claims a new one, first rehashing in
 * place or growing through allocate when no growth is left. equals, hashCode and toString walk the
 * control words directly.
 */
package unnamed;

import java.util.Arrays;

public final class ObjectIntMap {
    /**
     * One control byte per slot, packed eight per long, followed by extra bytes so that an
     * eight-byte read starting at any slot stays inside the array.
     */
    public long[] control;
    public int[] values;
    /**
     * Keys by slot index; values[i] belongs to the key in slots[i], and a slot's contents count
     * only while its control byte marks it full.
     */
    public Object[] slots;
    /**
     * Used as a bit mask to wrap probe indices; it is 0 only for the empty table that shares
     * HashTables.EMPTY_GROUP.
     */
    public int capacity;
    /**
     * Empty slots that may still be claimed before a resize; claiming a deleted slot does not
     * consume it.
     */
    public int growthLeft;

    /**
     * A negative capacity is rejected; zero is accepted.
     */
    public ObjectIntMap(int capacity) {
        int resolvedCapacity;
        this.control = HashTables.EMPTY_GROUP;
        this.slots = SharedArrays.EMPTY_OBJECTS;
        this.values = IntArrayDefaults.EMPTY;

        if (capacity >= 0) {
            resolvedCapacity = capacity;
        } else {
            Failures.illegalArgument("Capacity must be a positive value.");
            // This runs only if Failures.illegalArgument returns, and then raises a
            // NullPointerException.
            throw null;
        }

        // unloadedCapacity turns the requested entry count into a table size, which allocate then
        // normalizes to at least 7.
        allocate(HashTables.unloadedCapacity(resolvedCapacity));
    }

    public ObjectIntMap() {
        this(6);
    }

    /**
     * Number of live entries; findOrPrepareInsert increments it for each newly claimed slot and
     * erase decrements it.
     */
    public int size;

    /**
     * Empties the map without shrinking it; values keep stale numbers, which is harmless because
     * every control byte now reads empty.
     */
    public final void clear() {
        size = 0;
        long[] ctrl = this.control;
        // The shared HashTables.EMPTY_GROUP array is never filled, so other empty maps are not
        // affected.
        if (ctrl != HashTables.EMPTY_GROUP) {
            ArrayOps.fillLongs(ctrl, -0x7f7f7f7f7f7f7f80L);
            long[] ctrl2 = this.control;
            int c = this.capacity;
            int idx = c >> 3;
            // Selects byte number capacity of the control array; with capacity 15 that is word 1,
            // shift 56, so the 0xFF sentinel lands in the top byte.
            long mask = 255L << ((c & 7) << 3);
            ctrl2[idx] = (ctrl2[idx] & ~mask) | mask;
        }
        Object[] slots = this.slots;
        ArrayOps.fillRange(0, this.capacity, null, slots);
        this.growthLeft = HashTables.loadedCapacity(this.capacity) - size;
    }

    /**
     * Returns the first empty or deleted slot on the probe path starting at hash; it loops until
     * one is found, so callers depend on the table holding such a slot.
     */
    public final int findFirstEmpty(int hash) {
        int offset = 0;
        int next = hash;

        do {
            next &= capacity;
            long[] array = control;
            int wordIndex = next >> 3;
            // Bit offset of slot next inside its word; when it is 0, the mask term below zeroes
            // the second word, because Java treats a shift by 64 as a shift by 0.
            int bitIndex = (next & 7) << 3;
            // The 8 control bytes starting at next may span two words
            long hi = (array[wordIndex] >>> bitIndex)
                    | ((array[wordIndex + 1] << (64 - bitIndex)) & (-((long) bitIndex) >> 63));

            long mask = 0x8080808080808080L;
            // Keeps the top bit of bytes whose high bit is set and lowest bit clear: 0x80 and 0xFE
            // pass, while 0xFF and full bytes below 0x80 do not.
            long result = hi & ~(hi << 7) & mask;

            if (result != 0) {
                long lowest = Long.numberOfTrailingZeros(result);
                // The trailing-zero count divided by 8 gives the byte position; a count of 23
                // means the third byte, slot next + 2.
                return (next + (int) (lowest >> 3)) & capacity;
            }
            offset += 8;
            // Offsets grow by 8 each round, so probes start at next, next + 8, next + 24, next +
            // 48 and so on, each wrapped by capacity.
            next = (next + offset) & capacity;
        } while (true);
    }

    /**
     * Returns the slot already holding key, or the bitwise complement of a freshly claimed slot
     * whose control byte is set but whose key and value the caller must still write.
     */
    public final int findOrPrepareInsert(Object key) {
        int h = (key == null) ? 0 : key.hashCode();
        // Operator precedence makes this x ^ (x << 16), with x the hash times the multiplier, the
        // same mixing that find and both rehash paths apply.
        h = h * 0xCC9E2D51 ^ h * 0xCC9E2D51 << 16;
        // The low 7 bits go into the control byte, the rest selects the probe start
        long tag = h & 0x7F;
        // The seven tag bits are shifted out, so the probe start uses only the higher bits.
        h >>>= 7;

        int slotIndex = h & capacity;
        int group = slotIndex;
        int i = 0;

        while (true) {
            int idx = group & capacity;

            long ctrl1 = control[idx >> 3] >>> ((idx & 7) << 3);
            long ctrl2 = control[(idx >> 3) + 1] << (64 - ((idx & 7) << 3));

            long bitKey = ctrl1 | (ctrl2 & (-((long) ((idx & 7) << 3)) >> 63));

            long mask = 0x8080808080808080L;

            // The tag is copied into all eight bytes so the xor zeroes each matching control byte,
            // and the subtraction then flags zero bytes; flags are only candidates, and each one
            // is confirmed by key equality.
            long xorVal = tag * 0x0101010101010101L;
            long diff = bitKey ^ xorVal;

            long candidates = diff - 0x0101010101010101L & ~diff & mask;

            while (candidates != 0) {
                long bitIndex = Long.numberOfTrailingZeros(candidates) >> 3;
                int checkSlot = (int) ((group + bitIndex) & capacity);

                if (Equality.areEqual(slots[checkSlot], key)) {
                    return checkSlot;
                }

                // Clears the lowest flag to move on to the next candidate byte.
                candidates &= (candidates - 1);
            }

            // High bit set and bit 1 clear selects only 0x80 bytes; a group with a truly empty
            // slot ends the search because the key could not have been placed past it, while
            // deleted slots do not end it.
            long matchEmpty = (bitKey & ~(bitKey << 6)) & mask;
            if (matchEmpty != 0) {
                // The new entry goes to the first empty or deleted slot on the key's probe path,
                // which can come before the group where the empty byte was seen.
                int emptySlot = findFirstEmpty(h);

                // A resize is needed only when no growth is left and the chosen slot is not a
                // reusable deleted slot.
                if (growthLeft == 0 && (control[emptySlot >> 3] >> ((emptySlot & 7) << 3) & 0xFF) != 0xFE) {
                    // Reclaims deleted slots in place when capacity exceeds 8 and size times 32 is
                    // at most capacity times 25; with capacity 15, size 11 gives 352 against 375
                    // and rehashes in place, while size 12 gives 384 and grows instead.
                    if (capacity > 8 && Long.compareUnsigned((long) size << 5, capacity * 25L) <= 0) {
                        // Rehash in place: full slots become deleted, deleted become empty
                        long[] oldCtrl = control;
                        int oldCap = capacity;
                        Object[] oldSlots = slots;
                        int[] oldVals = values;

                        int maxWord = (oldCap + 7) >> 3;
                        for (int k = 0; k < maxWord; k++) {
                            long v = oldCtrl[k];
                            long lowBit = v & 0x8080808080808080L;
                            // Per byte, a clear high bit gives 0xFF masked to 0xFE, and a set high
                            // bit gives 0x7F plus 1, which is 0x80; no carry crosses into the next
                            // byte.
                            oldCtrl[k] = (~lowBit + (lowBit >>> 7)) & 0xFEFEFEFEFEFEFEFEL;
                        }

                        int lastIndex = ArrayOps.lastIndex(oldCtrl);
                        // The conversion also turned the sentinel into 0x80, so its byte is set
                        // back to 0xFF; with capacity 15 the array has three words, and byte 7 of
                        // word 1 is slot 15. The last word is then refreshed from word 0.
                        oldCtrl[lastIndex - 1] = (oldCtrl[lastIndex - 1] & 0xFFFFFFFFFFFFFFL) | 0xFF00000000000000L;
                        oldCtrl[lastIndex] = oldCtrl[0];

                        int newCap = oldCap;
                        int m = 0;
                        while (m != newCap) {
                            int idxOff = m >> 3;
                            long ctrlWord = oldCtrl[idxOff];
                            int shift8 = (m & 7) << 3;
                            long flag = (ctrlWord >> shift8) & 0xFF;

                            // Only bytes marked 0xFE, the entries that were full before the
                            // conversion, are reinserted.
                            if (flag != 0x80 && flag == 0xFE) {
                                Object k = oldSlots[m];
                                int sst = (k == null ? 0 : k.hashCode()) * 0xCC9E2D51;
                                int mixed = sst ^ sst << 16;
                                int hx = mixed >>> 7;

                                int prep = findFirstEmpty(hx);
                                int posNew = hx & newCap;
                                int posOld = m;

                                // If the new target and the current slot lie in the same
                                // eight-slot group counted from the key's ideal position, the
                                // entry stays and only gets its tag back; with capacity 15, ideal
                                // 3, current 4 and target 6, both distances divide to group 0.
                                boolean sameGroup = ((((prep - posNew) & newCap)) / 8
                                        == ((posOld - posNew) & newCap) / 8);

                                if (sameGroup) {
                                    oldCtrl[idxOff] = (oldCtrl[idxOff] & ~(255L << shift8))
                                            | ((long) (mixed & 0x7F) << shift8);

                                    oldCtrl[oldCtrl.length - 1] =
                                            (oldCtrl[0] & 0xFFFFFFFFFFFFFFL) | 0x8000000000000000L;

                                    m++;
                                    continue;
                                }

                                int idxNew = prep >> 3;
                                long ctrlNew = oldCtrl[idxNew];
                                int shiftNew = (prep & 7) << 3;
                                long flagNew = (ctrlNew >> shiftNew) & 0xFF;

                                // An empty target takes the entry, and the old slot becomes empty.
                                if (flagNew == 0x80) {
                                    oldCtrl[idxNew] = (ctrlNew & ~(255L << shiftNew))
                                            | ((long) (mixed & 0x7F) << shiftNew);

                                    oldCtrl[idxOff] = (oldCtrl[idxOff] & ~(255L << shift8))
                                            | (0x80L << shift8);

                                    oldSlots[prep] = oldSlots[posOld];
                                    oldSlots[posOld] = null;

                                    oldVals[prep] = oldVals[posOld];
                                    oldVals[posOld] = 0;

                                } else {
                                    // Swap with the entry at the target slot and process this index again
                                    oldCtrl[idxNew] = (ctrlNew & ~(255L << shiftNew))
                                            | ((long) (mixed & 0x7F) << shiftNew);

                                    Object tmp = oldSlots[prep];
                                    oldSlots[prep] = oldSlots[posOld];
                                    oldSlots[posOld] = tmp;

                                    int tmpVal = oldVals[prep];
                                    oldVals[prep] = oldVals[posOld];
                                    oldVals[posOld] = tmpVal;

                                    // The old slot's byte stays 0xFE, so after this decrement and
                                    // the m++ below, the swapped-in entry is handled at the same
                                    // index.
                                    m--;
                                }

                                // Rebuilds the last word from the low seven bytes of word 0 after
                                // each move, with its top byte set to 0x80.
                                oldCtrl[oldCtrl.length - 1] =
                                        (oldCtrl[0] & 0xFFFFFFFFFFFFFFL) | 0x8000000000000000L;
                            }
                            m++;
                        }
                        // All former deleted slots are now empty, so growth is recomputed from the
                        // live count.
                        growthLeft = HashTables.loadedCapacity(capacity) - size;
                    } else {
                        // Grows to nextCapacity and reinserts every full slot straight into the
                        // new arrays; the keys are already distinct, so no equality checks are
                        // needed, and allocate has already set growthLeft from size.
                        int newCapacity = HashTables.nextCapacity(capacity);
                        long[] oldControl = control;
                        Object[] oldSlots = slots;
                        int[] oldValues = values;
                        int oldCapacity = capacity;

                        allocate(newCapacity);

                        long[] newControl = control;
                        Object[] newSlots = slots;
                        int[] newValues = values;
                        int newCap = capacity;

                        for (int k = 0; k < oldCapacity; k++) {
                            // A control byte below 0x80 marks a full slot in the old table.
                            if ((oldControl[k >> 3] >> ((k & 7) << 3) & 0xFFL) < 0x80L) {
                                Object movedKey = oldSlots[k];
                                int hk = (movedKey == null ? 0 : movedKey.hashCode()) * 0xCC9E2D51;
                                int mixed = hk ^ hk << 16;
                                int target = findFirstEmpty(mixed >>> 7);
                                int word = target >> 3;
                                int shift = (target & 7) << 3;
                                // The same word is written twice when the target is 7 or more; for
                                // a target below 7, the first index is the mirrored tail word, so
                                // capacity 15 and target 2 give (11 + 7) >> 3, word 2.
                                newControl[((target - 7) & newCap) + (newCap & 7) >> 3] = newControl[word] =
                                        (newControl[word] & ~(255L << shift)) | ((long) (mixed & 0x7F) << shift);
                                newSlots[target] = movedKey;
                                newValues[target] = oldValues[k];
                            }
                        }
                    }
                    // The slot is chosen again because the table layout has changed.
                    emptySlot = findFirstEmpty(h);
                }

                size++;
                long[] ctrl = control;
                int wordIndex = emptySlot >> 3;
                long word = ctrl[wordIndex];
                int shift = (emptySlot & 7) << 3;
                // Only a truly empty slot uses up growth; reusing a deleted one leaves growthLeft
                // unchanged.
                if (((word >> shift) & 0xFFL) == 0x80L) {
                    growthLeft--;
                }
                // Also mirror the word into the cloned tail
                ctrl[((emptySlot - 7) & capacity) + (capacity & 7) >> 3] = ctrl[wordIndex] =
                        (word & ~(255L << shift)) | (tag << shift);

                // Always negative, so put can tell a new slot from an existing one; slot 5 comes
                // back as -6.
                return ~emptySlot;
            }
            i += 8;
            group = (group + i) & capacity;
        }

    }

    /**
     * Returns the slot holding key, or -1 once a probed group contains an empty slot; deleted
     * slots do not end the search.
     */
    public final int find(Object key) {
        int h = (key == null) ? 0 : key.hashCode();
        h = h * 0xCC9E2D51 ^ h * 0xCC9E2D51 << 16;

        int tag = h & 0x7F;
        int hash = h >>> 7;
        int group = hash & capacity;
        int step = 0;

        do {
            int idx = group & capacity;

            long ctrl1 = control[idx >> 3] >>> ((idx & 7) << 3);
            long ctrl2 = control[(idx >> 3) + 1] << (64 - ((idx & 7) << 3));

            long bitset = ctrl1 | (ctrl2 & (-((long) ((idx & 7) << 3)) >> 63));

            long mask = 0x8080808080808080L;

            long xor = bitset ^ (tag * 0x0101010101010101L);
            long inRange = (xor - 0x0101010101010101L) & ~xor & mask;

            while (inRange != 0) {
                long bitIndex = Long.numberOfTrailingZeros(inRange) >> 3;
                int slot = (int) ((group + bitIndex) & capacity);

                if (Equality.areEqual(slots[slot], key)) {
                    return slot;
                }

                inRange &= (inRange - 1);
            }

            long isEmpty = (bitset & ~(bitset << 6)) & mask;
            if (isEmpty != 0) {
                return -1;
            }

            step += 8;
            group = (group + step) & capacity;

        } while (true);
    }

    /**
     * Replaces all three arrays with fresh ones and discards their contents, so growth code must
     * read the old arrays first.
     */
    public final void allocate(int newCap) {
        int capacity;

        if (newCap > 0) {
            // A request of 1 or more is normalized and raised to at least 7; 0 or less gives the
            // empty table.
            capacity = Math.max(7, HashTables.normalizeCapacity(newCap));
        } else {
            capacity = 0;
        }
        this.capacity = capacity;
        // capacity + 8 bytes cover the slots, the sentinel and the mirrored tail, rounded up to
        // whole longs: capacity 7 needs two words and capacity 15 needs three.
        long[] control = capacity == 0
                ? HashTables.EMPTY_GROUP
                : new long[((capacity + 8) + 7) >> 3];

        if (capacity != 0) {
            Arrays.fill(control, 0, control.length, -0x7f7f7f7f7f7f7f80L);
        }
        int idx = capacity >> 3;
        // Places the 0xFF sentinel at index capacity, a byte that findFirstEmpty never selects.
        control[idx] |= 255L << ((capacity & 7) << 3);
        this.control = control;
        // Subtracts the current size, so the count stays right when allocate is called while
        // entries are being moved.
        this.growthLeft = HashTables.loadedCapacity(capacity) - this.size;
        this.slots = new Object[capacity];
        this.values = new int[capacity];
    }

    /**
     * Two maps are equal when their sizes match and every entry here is found in other with the
     * same value; since keys are distinct, this one-way check covers both directions.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ObjectIntMap)) return false;

        ObjectIntMap other = (ObjectIntMap) o;

        if (other.size != size) return false;

        Object[] keys = slots;
        int[] vals = values;
        long[] ctrls = control;

        int groups = ctrls.length - 2;

        for (int i = 0; i <= groups; i++) {
            long group = ctrls[i];

            long mask = 0x8080808080808080L;
            long t1 = ~group << 7;

            // A byte with its high bit set and lowest bit clear is empty or deleted; a word where
            // all eight bytes are like that holds no entries and is skipped.
            if ((t1 & group & mask) != 0x8080808080808080L) {
                int limit = (i - groups);
                int startShift = 8;
                // len is 8 except on the last scanned word, where it is 7 so the sentinel byte is
                // not read: with capacity 15, word 0 covers slots 0 to 7 and word 1 covers slots 8
                // to 14.
                int endShift = (~limit >>> 31);
                int len = startShift - endShift;

                for (int j = 0; j < len; j++) {
                    long b = 0xFF;

                    if ((group & b) < 0x80) {
                        int slot = (i << 3) + j;

                        Object k = keys[slot];
                        int v = vals[slot];

                        int idx = other.find(k);

                        // A missing key or a different value makes the maps unequal.
                        if (idx < 0 || v != other.values[idx]) {
                            return false;
                        }
                    }

                    group >>= 8;
                }

                if (len != 8) {
                    break;
                }
            }
        }

        return true;
    }

    /**
     * index must be a full slot, such as one returned by find; its byte becomes the 0xFE deleted
     * marker, growthLeft is unchanged and the value is left in place.
     */
    public final void erase(int index) {

        size--;

        long[] ctrl = control;
        int i = index;

        int byteIndex = i >> 3;
        int bitOffset = (i & 7) << 3;

        int prevIndex = (i - 7) & capacity;
        // Index of the mirrored word: with capacity 15, index 3 gives (12 + 7) >> 3, the tail word
        // 2, while index 9 gives word 1, the slot's own word.
        int targetSlot = (prevIndex + (capacity & 7)) >> 3;

        long byteMask = 255L << bitOffset;

        // Mark the slot as deleted and mirror the word into the cloned tail
        ctrl[targetSlot] = ctrl[byteIndex] = (ctrl[byteIndex] & ~byteMask) | (0xFEL << bitOffset);

        slots[i] = null;
    }

    /**
     * Overwrites the value when key is present, and otherwise fills the slot findOrPrepareInsert
     * has just claimed.
     */
    public final void put(int value, Object key) {
        int idx = findOrPrepareInsert(key);
        if (idx < 0) {
            idx = ~idx;
        }
        slots[idx] = key;
        values[idx] = value;
    }

    /**
     * Sums key hash xor value for each entry, so slot order does not matter and maps that are
     * equal by equals get the same hash.
     */
    @Override
    public final int hashCode() {
        int sum = 0;

        Object[] keys = slots;
        int[] vals = values;
        long[] ctrls = control;

        int last = ctrls.length - 2;

        for (int i = 0; i <= last; i++) {
            long group = ctrls[i];

            long mask = 0x8080808080808080L;
            long v = group & (~(group << 7)) & mask;

            if (v != 0x8080808080808080L) {
                int limit = i - last;
                int delta = ~limit >>> 31;
                int len = 8 - delta;

                for (int j = 0; j < len; j++) {
                    long b = 0xFF;

                    if ((group & b) < 0x80) {
                        int idx = (i << 3) + j;

                        Object k = keys[idx];
                        int val = vals[idx];

                        int kh = (k == null ? 0 : k.hashCode());
                        int vh = Integer.hashCode(val);

                        sum += (kh ^ vh);
                    }

                    group >>= 8;
                }

                if (len != 8) {
                    break;
                }
            }
        }

        return sum;
    }

    /**
     * Prints entries in slot order as key=value pairs, showing a key that is this map as (this) so
     * it does not recurse into itself.
     */
    @Override
    public final String toString() {
        if (size == 0) return "{}";

        StringBuilder sb = new StringBuilder();
        sb.append("{");

        Object[] keys = slots;
        int[] vals = values;
        long[] ctrls = control;

        int last = ctrls.length - 2;
        int count = 0;

        for (int i = 0; i <= last; i++) {
            long group = ctrls[i];

            long mask = 0x8080808080808080L;
            long v = group & (~(group << 7)) & mask;

            if (v != 0x8080808080808080L) {
                int limit = i - last;
                int delta = ~limit >>> 31;
                int len = 8 - delta;

                for (int j = 0; j < len; j++) {
                    long b = 0xFF;

                    if ((group & b) < 0x80) {
                        int idx = (i << 3) + j;

                        Object k = keys[idx];
                        int val = vals[idx];

                        sb.append(k == this ? "(this)" : String.valueOf(k))
                                .append("=")
                                .append(val);

                        count++;
                        // Comparing count with size decides whether a separator follows, so no
                        // trailing comma appears.
                        if (count < size) {
                            sb.append(", ");
                        }
                    }

                    group >>= 8;
                }

                if (len != 8) {
                    break;
                }
            }
        }

        sb.append('}');
        return sb.toString();
    }
}
