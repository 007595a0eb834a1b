/*
 * Layout body that measures its single child with the incoming constraints and places it through a
 * SinglePlaceablePlacer. It reports the child's size, except in lookahead when condition rejects
 * the source's current animated value, where it reports 0x0.
 */
package unnamed;

public final class ConditionalMeasure extends ByteValuedType implements ComposableContent2 {
    public final UnaryFunction condition;
    public final AnimatedValueHolder source;

    public ConditionalMeasure(UnaryFunction condition, AnimatedValueHolder source) {
        super(3);
        this.condition = condition;
        this.source = source;
    }

    @Override
    public final Object invoke(Object scopeArg, Object measurableArg, Object constraintsArg) {
        MeasuringScope scope = (MeasuringScope) scopeArg;
        MeasurableChild measurable = (MeasurableChild) measurableArg;
        // The constraints arrive boxed in a PackedSize and are unwrapped to the raw long.
        long constraints = ((PackedSize) constraintsArg).value;
        PositionedLayoutNode placeable = measurable.measure(constraints);
        // width in the high 32 bits, height in the low 32 bits
        long packedSize = (long) placeable.width << 32 | placeable.height & 0xffffffffL;
        if (scope.isLookahead()) {
            Object animatedValue = this.source.currentValue.getValue();
            if (!((Boolean) this.condition.invoke(animatedValue)).booleanValue()) {
                // For example, a 300x200 child whose condition is false reports 0x0 in lookahead
                // but keeps 300x200 in the ordinary pass; it is placed either way.
                packedSize = 0;
            }
        }
        int width = (int) (packedSize >> 32);
        int height = (int) (packedSize & 4294967295L);
        EmptyMapValue alignmentLines = EmptyMapValue.INSTANCE;
        SinglePlaceablePlacer placer = new SinglePlaceablePlacer(placeable, (byte) 0);
        return scope.layout(width, height, alignmentLines, placer);
    }
}
