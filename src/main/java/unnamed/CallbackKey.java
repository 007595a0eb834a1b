/*
 * Key that keeps its callback only when built with 62 and compares callbacks by reference; DEFAULT
 * is built with 63, so it holds null.
 */
package unnamed;

public final class CallbackKey {
    public static final CallbackKey DEFAULT
            = new CallbackKey(null, 63);
    public final uc1 callback;

    public CallbackKey(uc1 callback, int apiLevel) {
        uc1 function1 = apiLevel != 62 ? null : callback;
        this.callback = function1;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof CallbackKey)) {
                return false;
            }
            uc1 function1 = ((CallbackKey) other).callback;
            uc1 function12 = this.callback;
            // Keys are equal only if they hold the same callback object or both hold null.
            return function12 == function1;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash;
        uc1 function1 = this.callback;
        if (function1 != null) {
            hash = function1.hashCode();
        } else {
            hash = 0;
        }
        // A null callback hashes to 0, matching equals treating all null keys alike.
        return hash * 28629151;
    }
}
