/*
 * Stylus-only variant of the hover icon modifier, matching types 3 and 4 and reporting the stylus
 * hover icon inspector name.
 */
package unnamed;

public final class StylusHoverIconModifier extends HoverIconModifierBase {
    @Override
    public final Object getInspectorName() {
        return "androidx.compose.ui.input.pointer.StylusHoverIcon";
    }

    @Override
    public final boolean isHoverIconType(int accessibilityType) {
        return accessibilityType == 3 || accessibilityType == 4;
    }

    public StylusHoverIconModifier(HoverIcon icon, HoverBounds bounds) {
        super(icon, bounds);
    }
}
