/*
 * Compose foundation's TransformedTextFieldState: a the text field state (c() its value), e the
 * cached transformed text, e() the selection wedge affinity.
 */
package unnamed;

import androidx.compose.runtime.State;

public final class s64 {
    public final Source a;
    public State e;
    private final rd3 wedgeAffinity = new rd3();

    public interface Source {
        ev3 c();
    }

    public s64(Source a) {
        this.a = a;
    }

    public final rd3 e() {
        return wedgeAffinity;
    }
}
