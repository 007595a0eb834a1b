/*
 * Holds the arguments for one Mathf.renderParam call and replays them with the composer when
 * invoked, returning u94.a.
 */
package unnamed;

public final class ParamLambda implements yc1 {
    public final ValueSupplier end;
    public final int flags;
    public final String key;
    public final String label;
    public final String name;
    public final byte mask;
    public final ValueSupplier start;

    public ParamLambda(String name, String label, ValueSupplier start, ValueSupplier end, String key, int flags, int mask) {
        this.name = name;
        this.label = label;
        this.start = start;
        this.end = end;
        this.key = key;
        this.flags = flags;
        // The narrowing cast keeps only the low 8 bits: 300 becomes 44, and 255 becomes -1.
        this.mask = (byte) mask;
    }

    @Override
    public final Object d(Object composer, Object i) {
    ((Integer) i).intValue();
    // OR with 1 forces the lowest bit on, so flags 6 becomes 7.
    final int changed = this.flags | 1;
    wd1 typedComposer = (wd1) composer;
    Mathf.renderParam(this.name, this.label, this.start, this.end, this.key, typedComposer, oa4.W(changed), this.mask);
    return u94.a;
}
}
