/*
 * The result of a restore that added count documents: a value object compared and hashed by its
 * count alone.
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
        return "Restored(count=" + this.count + ")";
    }
}
