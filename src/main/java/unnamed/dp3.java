/*
 * The build's always-throwing stand-in for a call whose target it removed (the receiver's type is
 * never created, so the call can only be reached with a value that cannot exist): c throws.
 */
package unnamed;

public final class dp3 {
    private dp3() {
    }

    public static void c() {
        throw new IncompatibleClassChangeError();
    }
}
