/*
 * A Compose search bar's state: V whether it is active, W the callback told the new active value.
 */
package unnamed;

public final class SearchBarActiveState {
    public boolean V;
    public Listener W;

    public interface Listener {
        void i(boolean active);
    }
}
