/*
 * Holds one shared hn3 spec, built once by ui0.K with 0 and 400.
 */
package unnamed;

public abstract class Animations {
    public static final hn3 spec = ui0.K(0.0F, 400.0F, ee4.a, 1);
}
