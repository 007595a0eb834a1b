/*
 * The constant b and the function f (LayoutNodeLookup.f in the first commit; LayoutNodeLookup is another class here) that
 * DispatchFunction kind 4 builds its qf1 from. Neither is identified: b is a plain marker and f
 * hands its value on. No built class runs kind 4.
 * Stands for unidentified library code (DispatchFunction kind 4 is bundled library code).
 */
package unnamed;

public final class kt1 {
    public static final Object b = new Object();

    private kt1() {
    }

    public static Object f(Object value) {
        return value;
    }
}
