/*
 * Holds a single shared ListFilter instance created at class load.
 */
package unnamed;

public final class Defaults {
    public static final ListFilter defaultInstance = new ListFilter((byte) 0);
}
