/*
 * An owner of one kept ViewModelStore: a the stores (null when none are kept), b its key.
 * Stands for an unidentified library class (a ViewModelStore owner).
 */
package unnamed;

public final class rd4 {
    public final jd4 a;
    public final Long b;

    public rd4(jd4 a, Long b) {
        this.a = a;
        this.b = b;
    }
}
