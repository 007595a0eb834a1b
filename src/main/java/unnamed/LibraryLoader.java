/*
 * Loads the native library once, when this class is first initialized.
 */
package unnamed;

public final class LibraryLoader implements Loadable {
    static {
        NativeLibrary.load();
    }
}
