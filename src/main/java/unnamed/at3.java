/*
 * A node whose x flag is true between X0 and Y0 calls and false otherwise; it prints as "<tail>".
 */
package unnamed;

public final class at3 extends f82 {
    public boolean x;

    @Override
    public final void X0() {
        x = true;
    }

    @Override
    public final void Y0() {
        x = false;
    }

    @Override
    public final String toString() {
        return "<tail>";
    }
}
