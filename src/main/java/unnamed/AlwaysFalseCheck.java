/*
 * Check implementation whose check() always returns false.
 */
package unnamed;

public final class AlwaysFalseCheck implements Check {
    public AlwaysFalseCheck() {}

    @Override
    public final boolean check() { return false; }
}
