/*
 * What DispatchFunction kind 4 builds, holding the value kt1.f gives for kt1.b. The library class
 * is not identified; no built class runs kind 4 or reads one.
 */
package unnamed;

public final class qf1 {
    public final Object value;

    public qf1(Object value) {
        this.value = value;
    }
}
