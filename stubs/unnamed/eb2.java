/*
 * androidx.collection's MutableScatterMap, the members the obfuscated code reads: a the control
 * bytes (eight a long), c the values.
 */
package unnamed;

public final class eb2 {
    public long[] a = new long[0];
    public Object[] c = new Object[0];
}
