/*
 * A named marker object (kotlinx.coroutines' Symbol, kind 6), compared by identity.
 */
package unnamed;

public final class NamedMarker {
    public final String symbol;
    public final byte kind;

    public NamedMarker(String symbol, byte kind) {
        this.symbol = symbol;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
