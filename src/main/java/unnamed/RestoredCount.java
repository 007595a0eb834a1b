/*
 * Value object compared and hashed by its count alone; toString builds its text from the count
 * with HashCombiner.i.
 */
package unnamed;

public final class RestoredCount implements ap {
    public final int count;

    public RestoredCount(int count) {
        this.count = count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so instanceof here is an exact type check.
        return other instanceof RestoredCount && this.count == ((RestoredCount) other).count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return HashCombiner.i(this.count, "Restored(count=", ")");
    }
}
