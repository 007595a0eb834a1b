/*
 * Converts the type mask with InsetsConverter and the insets to their platform form, then hands
 * both to insetsTarget.
 */
package unnamed;

public class InsetsApplier extends InsetsHelperBase {
    public InsetsApplier() {}

    @Override
    public void applyInsets(int types, Insets insets) {
        insetsTarget.setInsets(InsetsConverter.convert(types), insets.toPlatform());
    }

    public InsetsApplier(WindowInsetsState windowInsets) {
        super(windowInsets);
    }
}
