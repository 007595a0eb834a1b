/*
 * Keeps a growable int array used either as a plain int stack or as a list of triples (start,
 * spanned length, new length). addSegment records one triple per edit, and mapOffset uses
 * segmentRange to carry an offset across every triple, widening it to a range where it falls
 * inside an edited segment. push, pop, peekOr, pushFourValues and pushOffsetSegment count size in
 * single ints, while addSegment and mapOffset count it in triples, so one instance must keep to
 * one of the two uses.
 */
package unnamed;

import java.util.Arrays;

public final class IntSegmentList {
    /**
     * Backing store; in triple mode, entry i occupies indices 3i, 3i+1 and 3i+2.
     */
    public int[] data;
    /**
     * Number of used ints for the stack methods, or number of triples for addSegment and
     * mapOffset.
     */
    public int size;

    /**
     * The capacity counts ints; addSegment treats length / 3 as its triple capacity.
     */
    public IntSegmentList(int initialCapacity) {
        data = new int[initialCapacity];
    }

    // Maps an offset across one recorded segment and returns the packed (start, end) range.
    public static final long segmentRange(boolean reverse, int offset, int segmentStart, int firstLength, int secondLength) {
        // In reverse, the two lengths trade roles, so the same cases map offsets the other way
        // across the segment.
        if (reverse) {
            int swap = secondLength;
            secondLength = firstLength;
            firstLength = swap;
        }
        // Offsets before the segment are untouched, and the range collapses to the offset itself.
        if (offset < segmentStart) {
            return oa4.h(offset, offset);
        }
        if (offset == segmentStart) {
            // At the start, a segment whose second length is zero widens the result over the whole
            // first-length span: start 5, first 2, second 0 gives (5, 7); otherwise the result
            // stays at (5, 5).
            return secondLength == 0 ? oa4.h(segmentStart, firstLength + segmentStart) : oa4.h(segmentStart, segmentStart);
        }
        // Strictly inside the second-length span the offset has no exact image, so it maps to the
        // whole first-length span, or to the start when that span is empty.
        if (offset < segmentStart + secondLength) {
            return firstLength == 0 ? oa4.h(segmentStart, segmentStart) : oa4.h(segmentStart, firstLength + segmentStart);
        }
        // Past the segment the offset shifts by the length difference: start 5, first 2, second 3
        // and offset 10 give 10 - 3 + 2 = 9.
        int shifted = (offset - secondLength) + firstLength;
        return oa4.h(shifted, shifted);
    }

    /**
     * Swaps the three ints starting at first with the three starting at second; each index needs
     * two more slots after it.
     */
    public final void swapSegments(int first, int second) {
        int[] values = this.data;
        int firstValue = values[first];
        int secondValue = values[second];
        values[first] = secondValue;
        values[second] = firstValue;
        int firstNext = first + 1;
        int secondNext = second + 1;
        int firstNextValue = values[firstNext];
        int secondNextValue = values[secondNext];
        values[firstNext] = secondNextValue;
        values[secondNext] = firstNextValue;
        int firstLast = first + 2;
        int secondLast = second + 2;
        int firstLastValue = values[firstLast];
        int secondLastValue = values[secondLast];
        values[firstLast] = secondLastValue;
        values[secondLast] = firstLastValue;
    }

    /**
     * Starts from the collapsed range (pointer, pointer) and passes both ends through every
     * triple, keeping the smallest start and the largest end, so a range that has widened stays
     * wide. With reverse false the triples are visited newest first; with reverse true they are
     * visited oldest first and the lengths swap inside segmentRange. An empty list returns
     * (pointer, pointer).
     */
    public final long mapOffset(int pointer, boolean reverse) {
        int[] data = this.data;
        int size = this.size;
        int min = pointer;
        int max;
        if (size >= 0) {
            if (!reverse) {
                max = min;
                for (int listIndex = size - 1; -1 < listIndex; listIndex--) {
                    int segmentOffset = listIndex * 3;
                    int data0 = data[segmentOffset];
                    int data1 = data[segmentOffset + 1];
                    int data2 = data[segmentOffset + 2];
                    long range1 = segmentRange(reverse, min, data0, data1, data2);
                    long range2 = segmentRange(reverse, max, data0, data1, data2);
                    // The high 32 bits of each packed result hold the start and the low 32 bits
                    // hold the end.
                    min = Math.min((int) (range1 >> 32), (int) (range2 >> 32));
                    max = Math.max((int) (range1 & 0xFFFFFFFFL), (int) (range2 & 0xFFFFFFFFL));
                }
            } else {
                max = min;
                for (int listIndex = 0; listIndex < size; listIndex++) {
                    int segmentOffset = listIndex * 3;
                    int data0 = data[segmentOffset];
                    int data1 = data[segmentOffset + 1];
                    int data2 = data[segmentOffset + 2];
                    long range1 = segmentRange(reverse, min, data0, data1, data2);
                    long range2 = segmentRange(reverse, max, data0, data1, data2);
                    min = Math.min((int) (range1 >> 32), (int) (range2 >> 32));
                    max = Math.max((int) (range1 & 0xFFFFFFFFL), (int) (range2 & 0xFFFFFFFFL));
                }
            }
        } else {
            max = min;
        }
        return oa4.h(min, max);
    }

    public IntSegmentList(byte b) {
        // A byte of 2 gets room for ten triples; any other value gets ten ints.
        this.data = b != 2 ? new int[10] : new int[30];
    }

    /**
     * Returns the top value without removing it, or fallback when the stack is empty.
     */
    public final int peekOr(int fallback) {
        int index = this.size - 1;
        if (index < 0) {
            return fallback;
        }
        return this.data[index];
    }

    /**
     * Requires size > 0; only size shrinks, and the value stays in the array.
     */
    public final int pop() {
        int[] values = this.data;
        int index = this.size - 1;
        this.size = index;
        return values[index];
    }

    public final void push(int value) {
        int[] values = this.data;
        int count = this.size;
        int length = values.length;
        if (count >= length) {
            values = Arrays.copyOf(values, length << 1);
            this.data = values;
        }
        values[count] = value;
        this.size = count + 1;
    }

    public final void pushFourValues(int start, int end, int offset, int value) {
        int[] values = this.data;
        int count = this.size;
        // Grows when four or fewer slots remain, doubling once before the four writes.
        if (count + 4 >= values.length) {
            values = Arrays.copyOf(values, values.length << 1);
            this.data = values;
        }
        values[count] = start;
        values[count + 1] = end;
        values[count + 2] = offset;
        values[count + 3] = value;
        this.size = count + 4;
    }

    /**
     * Stores (minSegment + offset, maxSegment + offset, offset) and advances size by three, so
     * size counts ints here, matching the int indices that sortRange takes.
     */
    public final void pushOffsetSegment(int minSegment, int maxSegment, int offset) {
        int[] data = this.data;
        int size = this.size;
        if (size + 3 >= data.length) {
            data = Arrays.copyOf(data, data.length << 1);
            this.data = data;
        }
        data[size] = minSegment + offset;
        data[size + 1] = maxSegment + offset;
        data[size + 2] = offset;
        this.size = size + 3;
    }

    // Quicksort over triples, ordered by their first value and then by their second.
    public final void sortRange(int from, int to) {
        // from and to are int indices of the first and last triple, both inclusive, and the last
        // triple is the pivot; for three triples call sortRange(0, 6).
        if (from < to) {
            // boundary marks the start of the last triple known to sort at or before the pivot,
            // and it begins one triple before from.
            int boundary = from - 3;
            for (int idx = from; idx < to; idx += 3) {
                int[] arr = this.data;
                int fromPtr = arr[idx];
                int toPtr = arr[to];
                boolean isLessOrEqual = fromPtr < toPtr || (fromPtr == toPtr && arr[idx + 1] <= arr[to + 1]);
                if (isLessOrEqual) {
                    boundary += 3;
                    swapSegments(boundary, idx);
                }
            }
            // Moves the pivot just after the smaller-or-equal block, then sorts each side,
            // skipping the pivot at boundary + 3.
            swapSegments(boundary + 3, to);
            sortRange(from, boundary);
            sortRange(boundary + 6, to);
        }
    }

    /**
     * Appends one triple (lower index, spanned length, new length), at least doubling the triple
     * capacity when full.
     */
    public final void addSegment(int start, int end, int newLength) {
        if (newLength < 0) {
            // A newLength below zero is passed to sk1.a with a message.
            sk1.a("Expected newLen to be \u2265 0, was " + newLength);
        }
        int minIndex = Math.min(start, end);
        // rangeLength is end - start when end >= start and zero otherwise, because the max is
        // taken with minIndex rather than start.
        int rangeLength = Math.max(minIndex, end) - minIndex;
        // Nothing is stored when the spanned length equals newLength and is 0 or 1: start 4, end
        // 5, newLength 1 is skipped, while start 3, end 7, newLength 1 stores (3, 4, 1).
        if (rangeLength >= 2 || rangeLength != newLength) {
            int newCount = this.size + 1;
            int[] values = this.data;
            int capacity = values.length / 3;
            if (newCount > capacity) {
                int newCapacity = Math.max(newCount << 1, capacity << 1);
                values = Arrays.copyOf(this.data, newCapacity * 3);
                this.data = values;
            }
            int base = this.size * 3;
            values[base] = minIndex;
            values[base + 1] = rangeLength;
            values[base + 2] = newLength;
            this.size = newCount;
        }
    }
}
