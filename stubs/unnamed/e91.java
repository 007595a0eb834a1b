/*
 * The argument of DispatchFunction kind 21, which returns what f1 gives. Which library type and
 * member these are is not identified; no built class runs kind 21 or creates one.
 */
package unnamed;

public interface e91 {
    Object f1();
}
