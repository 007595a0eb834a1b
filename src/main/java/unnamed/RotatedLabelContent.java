/*
 * Draws a bitmap inside a sized, clipped box whose dimensions come from the incoming constraints.
 * Each call takes padding off both sides and picks the smaller of two values: a width, halved when
 * isCompact, and a height scaled by widthFraction. From that it derives a box whose width to
 * height ratio is widthFraction. It then emits one layout node with a box measure policy and a
 * clip, background and padding modifier of that size, and draws the image inside it. The
 * constructor fields are final, so the change bits only track the constraints argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;

public final class RotatedLabelContent implements ComposableContent2 {
    public final float widthFraction;
    public final boolean isCompact;
    public final boolean isRotated;
    public final BitmapImage image;

    public RotatedLabelContent(
        final float widthFraction,
        final boolean isCompact,
        final boolean isRotated,
        final BitmapImage image
    ) {
        this.widthFraction = widthFraction;
        this.isCompact = isCompact;
        this.isRotated = isRotated;
        this.image = image;
    }

    @Override
    public final Object invoke(
        final Object scope,
        final Object $composer,
        final Object $changed
    ) {
        final ConstraintsScope constraints = (ConstraintsScope) scope;
        final Composer composer = (Composer) $composer;
        int $dirty1 = ((Integer) $changed).intValue();
        constraints.getClass();

        // When the caller passed no change bits for the constraints (bits 1 and 2 clear), the
        // composer is asked: a changed value adds 4 (2 shifted by 1) and an unchanged one adds 2.
        if ((($dirty1 & 6) == 0)) {
            $dirty1 |= 2 << (composer.changed(constraints) ? 1 : 0);
        }

        // shouldExecute gets the low bit and whether the bits masked by 0x13 differ from 18; when
        // it refuses, the else branch skips to the group end and the earlier output stays.
        if (composer.shouldExecute(($dirty1 & 0x13) != 18, $dirty1 & 1)) {
            final float maxWidth = constraints.getMaxWidth();
            final float maxHeight = constraints.getMaxHeight();
            final float offset = InsetUtils.inset(maxHeight);
            final float itemPadding = offset + 24;
            final float availWidth = (maxWidth - (2 * itemPadding));

            final Dps width = new Dps(availWidth * (isCompact ? 0.5f : 1f));
            final Dps height = new Dps((maxHeight - (2 * itemPadding)) * widthFraction);
            // Worked example: with itemPadding 40, a 400 by 800 space, isCompact false and
            // widthFraction 0.75, width is 320 and height is 720 times 0.75, which is 540, so
            // boxSize is 320.
            final float boxSize = (width.compareTo(height) > 0 ? height : width).value;
            // Continuing the example, the box is 320 wide and 320 / 0.75, about 426.7, tall.
            final long boxSizeVector = LayoutUtils.dpSize(boxSize, boxSize / widthFraction);

            final float boxWidth = DpSizeUtils.width(boxSizeVector);
            final float boxHeight = DpSizeUtils.height(boxSizeVector);

            final BoxAlignment alignment = JobKey.alignment;

            final RoundedShape defaultMinSize = Shapes.rounded(24.0f);
            final EmptyModifier modifier = EmptyModifier.INSTANCE;
            final ColorBrush paddingValues = ColorBrush.defaultBrush;
            final ShapeStyle backgroundShape = ShapeStyle.rectangle;

            final androidx.compose.ui.Modifier sizedModifier = SizeModifiers.size(
                SizeModifiers.padding(
                    Backgrounds.background(
                        ContentSetter.clip(modifier, defaultMinSize),
                        paddingValues,
                        backgroundShape
                    ),
                    InsetUtils.inset(constraints.getMaxHeight())
                ),
                boxWidth,
                boxHeight
            );

            final MeasurePolicy measurePolicy = BoxPolicies.measurePolicy(alignment, false);
            final int compoundKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            final CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            final androidx.compose.ui.Modifier modifier1 = ComposedModifierKt.materializeModifier(composer, sizedModifier);

            // The node is started, then created or reused, then given its measure policy, local
            // map, key hash and modifier, all before end(true) closes it.
            composer.startReusableNode();

            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }

            MathUtils.set(JobKey.setMeasurePolicy, composer, measurePolicy);
            MathUtils.set(JobKey.setLocalMap, composer, localMap);
            MathUtils.set(JobKey.setCompositeKeyHash, composer, compoundKeyHash);
            MathUtils.syncCompositeKeyHash(composer);
            MathUtils.set(JobKey.setModifier, composer, modifier1);

            final String contentDescription = StringResources_androidKt.stringResource(2131689801, composer, 0);
            final ScaleRule contentScale = JobKey.contentScale;

            // A rotated image is laid out with width and height swapped, then turned by 90 degrees
            final boolean rotated = isRotated;
            final androidx.compose.ui.Modifier rotatedModifier = CursorUtil.rotate(rotated ? SizeModifiers.requiredSize(modifier, boxHeight, boxWidth) : SizeModifiers.requiredSize(modifier, boxWidth, boxHeight), rotated ? 90f : 0f);

            Mathf.drawImage(image, contentDescription, rotatedModifier, contentScale, composer, 24576, 104);

            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
