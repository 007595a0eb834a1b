/*
 * Wraps one s9 bitmap as a LoadResult value; two instances are equal only when they hold the very
 * same bitmap reference, and hashing delegates to that bitmap's own hashCode.
 */
package unnamed;

public final class LoadedBitmap implements LoadResult {
    public final s9 bitmap;

    public LoadedBitmap(s9 bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            return (o instanceof LoadedBitmap && this.bitmap == ((LoadedBitmap) o).bitmap);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.bitmap.hashCode();
    }

    @Override
    public final String toString() {
        return "Loaded(bitmap=" + this.bitmap + ")";
    }
}
