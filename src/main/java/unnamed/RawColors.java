/*
 * Colours of the obfuscated code as raw Color values: b black, c white, g transparent;
 * b(alpha, color) = Color.copy(alpha).
 */
package unnamed;

public final class RawColors {
    public static final long b = ComposeBridge.black();
    public static final long c = ComposeBridge.white();
    public static final long g = ComposeBridge.transparent();

    private RawColors() {
    }

    public static long b(float alpha, long color) {
        return ComposeBridge.copyAlpha(color, alpha);
    }
}
