/*
 * Holds one shared ko3 built with tag 1 when the class initialises.
 */
package unnamed;

public final class ModuleHolder {
    public static final ko3 defaultDispatcher
            = new ko3((byte) 1);
}
