/*
 * Three-valued toggle state, allowing a state that is neither on nor off.
 */
package unnamed;

public enum ToggleState {
    On,
    Off,
    Indeterminate;

    private ToggleState() {
    }
}
