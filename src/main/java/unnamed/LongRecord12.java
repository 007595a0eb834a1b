/*
 * Immutable value of twelve long parts, compared and hashed across all twelve. equals compares
 * each part pairwise through LongEquality.equal. hashCode folds the parts in declaration order, so
 * equal records always produce equal hashes, while a reordering of part values generally changes
 * the hash.
 */
package unnamed;

public final class LongRecord12 {
    public final long part1;
    public final long part2;
    public final long part3;
    public final long part4;
    public final long part5;
    public final long part6;
    public final long part7;
    public final long part8;
    public final long part9;
    public final long part10;
    public final long part11;
    public final long part12;

    public LongRecord12(long part1, long part2, long part3, long part4, long part5, long part6, long part7, long part8, long part9, long part10, long part11, long part12) {
        this.part1 = part1;
        this.part2 = part2;
        this.part3 = part3;
        this.part4 = part4;
        this.part5 = part5;
        this.part6 = part6;
        this.part7 = part7;
        this.part8 = part8;
        this.part9 = part9;
        this.part10 = part10;
        this.part11 = part11;
        this.part12 = part12;
    }

    @Override
    public final boolean equals(Object other) {
        // The identity shortcut skips the twelve comparisons.
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof LongRecord12)) {
            return false;
        }
        LongRecord12 that = (LongRecord12) other;
        // Any single differing part makes the records unequal. The comparisons short-circuit at
        // the first mismatch.
        if (!LongEquality.equal(this.part1, that.part1) || !LongEquality.equal(this.part2, that.part2) || !LongEquality.equal(this.part3, that.part3) || !LongEquality.equal(this.part4, that.part4) || !LongEquality.equal(this.part5, that.part5) || !LongEquality.equal(this.part6, that.part6) || !LongEquality.equal(this.part7, that.part7) || !LongEquality.equal(this.part8, that.part8) || !LongEquality.equal(this.part9, that.part9) || !LongEquality.equal(this.part10, that.part10) || !LongEquality.equal(this.part11, that.part11) || !LongEquality.equal(this.part12, that.part12)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from hash(part1) times 31, then feeds parts 2 through 11 through
        // LangUtils.mixHash with multiplier 31, innermost first.
        int result = LangUtils.mixHash(LangUtils.mixHash(LangUtils.mixHash(LangUtils.mixHash(LangUtils.mixHash(LangUtils.mixHash(LangUtils.mixHash(LangUtils.mixHash(LangUtils.mixHash(LangUtils.mixHash(Long.hashCode(this.part1) * 31, 31, this.part2), 31, this.part3),
                31, this.part4), 31, this.part5), 31, this.part6), 31, this.part7), 31, this.part8), 31, this.part9), 31, this.part10), 31, this.part11);
        // part12's hash is added last without another multiplication by 31.
        return Long.hashCode(this.part12) + result;
    }
}
