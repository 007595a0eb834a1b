/*
 * Growable boolean storage in which only the first size entries count.
 */
package unnamed;

import java.util.Arrays;

public final class BooleanArrayList extends by2 {
    public boolean[] values;
    public int size;

    @Override
    public final Object a() {
        // Returns a copy trimmed to size, so spare slots are never exposed.
        return Arrays.copyOf(this.values, this.size);
    }

    @Override
    public final void b(int minimumCapacity) {
        boolean[] current = this.values;
        // Grows to the larger of minimumCapacity and double the length. Length 8 asked for 10
        // becomes 16, and asked for 20 becomes 20. An array that is already large enough is kept.
        if (current.length < minimumCapacity) {
            int length = current.length << 1;
            if (minimumCapacity < length) {
                minimumCapacity = length;
            }
            this.values = Arrays.copyOf(current, minimumCapacity);
        }
    }

    @Override
    public final int d() {
        return this.size;
    }
}
