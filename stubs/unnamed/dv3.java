/*
 * The argument of DispatchFunction kind 27, which calls f with null. Which library type and member
 * these are is not identified; no built class runs kind 27 or creates one.
 */
package unnamed;

public interface dv3 {
    void f(Object value);
}
