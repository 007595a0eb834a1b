/*
 * Bundles four longs into one value object that can serve as a composite key: equals and hashCode
 * both read all four fields, so two instances built from the same numbers match in hashed
 * collections.
 */
package unnamed;

/**
 * Immutable holder of four long values with value-based equality.
 */
public final class LongQuad {

    public final long first;

    public final long second;

    public final long third;

    public final long fourth;

    public LongQuad(long first, long second, long third, long fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object o) {
        // Fields are compared in declaration order through LongEquality.equal, and the first
        // mismatch ends the check.
        return this == o || o != null && (o instanceof LongQuad) &&
                LongEquality.equal(first, ((LongQuad) o).first) &&
                LongEquality.equal(second, ((LongQuad) o).second) &&
                LongEquality.equal(third, ((LongQuad) o).third) &&
                LongEquality.equal(fourth, ((LongQuad) o).fourth);
    }

    @Override
    public final int hashCode() {
        // The first hash is scaled by 31, then second and third are folded in through
        // HashCombiner.combine, and fourth's hash is added last.
        return Long.hashCode(fourth) + HashCombiner.combine(HashCombiner.combine(Long.hashCode(first) * 31, 31, second), 31, third);
    }
}
