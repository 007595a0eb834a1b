/*
 * A named marker object (kotlinx.coroutines' Symbol, kind 6), compared by identity.
 */
package unnamed;

public final class j91 {
    public final String symbol;
    public final byte kind;

    public j91(String symbol, byte kind) {
        this.symbol = symbol;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
