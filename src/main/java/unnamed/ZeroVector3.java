/*
 * Singleton color-space provider whose lookup and toString both use the REFERENCE color space's
 * name. zeroVector holds three zero components tied to this instance.
 */
package unnamed;

public final class ZeroVector3 implements ColorSpaceProvider {
    public static final ZeroVector3 INSTANCE;
    public final ColorVector zeroVector = new ColorVector(new float[]{0.0f, 0.0f, 0.0f}, this);

    static {
        INSTANCE = new ZeroVector3();
    }

    @Override
    public final ColorSpaceRef getColorSpace() {
        return ColorSpaces.lookup(ColorSpaces.REFERENCE.name);
    }

    @Override
    public final String toString() {
        return ColorSpaces.REFERENCE.name;
    }
}
