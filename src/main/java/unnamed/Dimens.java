/*
 * Holds an 8.0 elevation constant; class initialisation also calls wn1.o(2, 8.0f) and keeps no
 * result.
 */
package unnamed;

public abstract class Dimens {
    public static final float ELEVATION;

    static {
        wn1.o(2, 8.0f);
        ELEVATION = 8.0f;
    }
}
