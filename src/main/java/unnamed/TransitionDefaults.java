/*
 * Shared defaults: an all-ones Rect2 colour, and starting floats for UI property keys. Opacity,
 * the scales and the width and height fractions start at 1, minimum visibility at 0.01, and the
 * start and end fractions at 0.4.
 */
package unnamed;

import java.util.Map;

public abstract class TransitionDefaults {
    public static final Rect2 DEFAULT_COLOR = new Rect2(1.0f, 1.0f, 1.0f, 1.0f);
    public static final Map DEFAULT_VALUES = MapBuilder.ofPairs(new ValuePair(ComposeUiHelpers.opacityKey, Float.valueOf(1.0f)), new ValuePair(ComposeUiHelpers.scaleXKey, Float.valueOf(1.0f)), new ValuePair(ComposeUiHelpers.scaleYKey, Float.valueOf(1.0f)), new ValuePair(ComposeUiHelpers.minimumVisibilityKey, Float.valueOf(0.01f)), new ValuePair(ComposeUiHelpers.scaleKey, Float.valueOf(1.0f)), new ValuePair(ComposeUiHelpers.widthFractionKey, Float.valueOf(1.0f)), new ValuePair(ComposeUiHelpers.heightFractionKey, Float.valueOf(1.0f)), new ValuePair(ComposeUiHelpers.startFractionKey, Float.valueOf(0.4f)), new ValuePair(ComposeUiHelpers.endFractionKey, Float.valueOf(0.4f)));
}
