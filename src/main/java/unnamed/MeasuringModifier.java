/*
 * Modifier node whose four intrinsic sizes are all derived by running its own measure with an
 * adapted measurable. The adapter's arguments select min or max (1 or 2) and width or height (1 or
 * 2). A height query passes the given width into the constraints, and a width query passes the
 * given height.
 */
package unnamed;

public interface MeasuringModifier extends ModifierNodeBase {
    default int minIntrinsicHeight(IntrinsicScope scope, MeasurableItem measurable, int width) {
        return measure(new MeasureScopeWrapper(scope, scope.getLayoutDirection()), new IntrinsicMeasurableAdapter(measurable, 1, 2, (byte) 2), ConstraintsFactory.create(0, width, 0, 0, 13)).height();
    }

    MeasureOutcome measure(MeasureScopeBase measureScope, MeasurableItem measurable, long constraints);

    default int minIntrinsicWidth(IntrinsicScope scope, MeasurableItem measurable, int height) {
        return measure(new MeasureScopeWrapper(scope, scope.getLayoutDirection()), new IntrinsicMeasurableAdapter(measurable, 1, 1, (byte) 2), ConstraintsFactory.create(0, 0, 0, height, 7)).width();
    }

    default int maxIntrinsicWidth(IntrinsicScope scope, MeasurableItem measurable, int height) {
        return measure(new MeasureScopeWrapper(scope, scope.getLayoutDirection()), new IntrinsicMeasurableAdapter(measurable, 2, 1, (byte) 2), ConstraintsFactory.create(0, 0, 0, height, 7)).width();
    }

    default int maxIntrinsicHeight(IntrinsicScope scope, MeasurableItem measurable, int width) {
        return measure(new MeasureScopeWrapper(scope, scope.getLayoutDirection()), new IntrinsicMeasurableAdapter(measurable, 2, 2, (byte) 2), ConstraintsFactory.create(0, width, 0, 0, 13)).height();
    }
}
