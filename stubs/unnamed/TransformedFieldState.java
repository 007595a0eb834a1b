/*
 * Compose foundation's TransformedTextFieldState: a the text field state (c() its value), e the
 * cached transformed text, e() the selection wedge affinity.
 */
package unnamed;

import androidx.compose.runtime.State;

public final class TransformedFieldState {
    public final Source a;
    public State e;
    private final WedgeAffinity wedgeAffinity = new WedgeAffinity();

    public interface Source {
        TextFieldChars c();
    }

    public TransformedFieldState(Source a) {
        this.a = a;
    }

    public final WedgeAffinity e() {
        return wedgeAffinity;
    }
}
