/*
 * What compiled Kotlin throws after a call that returns Nothing came back after all
 * (kotlin.KotlinNothingValueException, public to Java only).
 */
package unnamed;

import kotlin.KotlinNothingValueException;

public final class NeverReturns {
    private NeverReturns() {
    }

    public static Void raise() {
        throw new KotlinNothingValueException();
    }
}
