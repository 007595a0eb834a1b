/*
 * One two-argument function whose behaviour is set by the kind byte given at construction. It
 * covers several unrelated uses: picking an operand, ordering nodes, child intrinsic sizes,
 * state-saving lists and folds over context items.
 */
package unnamed;

public final class MergeOperator implements BinaryFunction {
    public final byte kind;

    public MergeOperator(byte b) {
        this.kind = b;
    }

    @Override
    public final Object merge(Object left, Object right) {
        Object current = left;
        switch (this.kind) {
            // Returns the left entry; both casts still run, so an operand of the wrong type throws
            // ClassCastException.
            case 0:
                CombinedEntry leftEntry = (CombinedEntry) current;
                CombinedEntry rightEntry = (CombinedEntry) right;
                return leftEntry;
            case 1:
                // Returns the left Boolean; the getClass call throws if right is null.
                Boolean bool = (Boolean) current;
                ((Boolean) right).getClass();
                return bool;
            case 2:
                // Two nulls give null; any other pair is reported through ErrorReporter and still
                // yields null.
                if (current == null && right == null) {
                    return null;
                }
                ErrorReporter.report();
                return null;
            case 3:
                return current != null ? current : right;
            case 4:
                // Compares nodes by their stored order value, with a missing value counting as 0.
                // rightOrder starts at 0 so it can also serve as the left default. For example,
                // left 2.5 and right missing gives 1.
                KeyedNode leftNode = (KeyedNode) current;
                KeyedNode rightNode = (KeyedNode) right;
                float rightOrder = 0.0f;
                Object leftValue = leftNode.properties.values.lookup(Keys.ORDER);
                if (leftValue == null) {
                    leftValue = Float.valueOf(rightOrder);
                }
                float leftOrder = ((Number) leftValue).floatValue();
                Object rightValue = rightNode.properties.values.lookup(Keys.ORDER);
                if (rightValue != null) {
                    rightOrder = ((Number) rightValue).floatValue();
                }
                return Integer.valueOf(Float.compare(leftOrder, rightOrder));
            case 5:
                ((Integer) current).intValue();
                IndexedValue indexedValue = (IndexedValue) right;
                indexedValue.getClass();
                return indexedValue.value;
            case 6:
                // Cases 6 to 9 ask the child for one intrinsic size, with right as the other
                // dimension, and box the result.
                return Integer.valueOf(((MeasurableChild) current).maxIntrinsicWidth(((Integer) right).intValue()));
            case 7:
                return Integer.valueOf(((MeasurableChild) current).minIntrinsicWidth(((Integer) right).intValue()));
            case 8:
                return Integer.valueOf(((MeasurableChild) current).minIntrinsicHeight(((Integer) right).intValue()));
            case 9:
                return Integer.valueOf(((MeasurableChild) current).maxIntrinsicHeight(((Integer) right).intValue()));
            case 10:
                SavingScope scrollScope = (SavingScope) current;
                OrientedScrollState scrollState = (OrientedScrollState) right;
                // Saves scroll state as a list of the current position and whether the axis is
                // Vertical.
                return ValueLists.listOf(scrollState.position.currentValue(), ((LayoutAxis) scrollState.axis.getValue()) == LayoutAxis.Vertical);
            case 11:
                SavingScope textScope = (SavingScope) current;
                TextValue textValue = (TextValue) right;
                Object[] savedParts = new Object[2];
                // Text content and range are each saved through their own saver, then listed in
                // that order.
                savedParts[0] = StateSavers.save(textValue.content, StateSavers.CONTENT_SAVER, textScope);
                long range = textValue.range;
                savedParts[1] = StateSavers.save(new RangeValue(range), StateSavers.RANGE_SAVER, textScope);
                return ValueLists.listOfAll(savedParts);
            case 12:
                ContextItem item = (ContextItem) right;
                // Counts stateful items: a non-Integer accumulator counts as 1, an accumulator of
                // 0 yields the item itself, and any other count goes up by one. For example, a
                // null accumulator gives 2. Other items fall through to return the accumulator.
                if (item instanceof StatefulElement) {
                    Integer count = current instanceof Integer ? (Integer) current : null;
                    int countValue = count != null ? count.intValue() : 1;
                    if (countValue == 0) {
                        return item;
                    }
                    return Integer.valueOf(countValue + 1);
                }
                break;
            case 13:
                StatefulElement found = (StatefulElement) current;
                ContextItem candidate = (ContextItem) right;
                // Keeps the first StatefulElement seen; while nothing is found, a non-stateful
                // candidate leaves the result null.
                if (found == null) {
                    return candidate instanceof StatefulElement ? (StatefulElement) candidate : null;
                }
                return found;
            case 14:
                ContextSnapshot snapshot = (ContextSnapshot) current;
                ContextItem element = (ContextItem) right;
                // Records each stateful element and its captured state at snapshot.count, then
                // advances the count. The arrays must already have room, because they are never
                // grown here.
                if (element instanceof StatefulElement) {
                    StatefulElement stateful = (StatefulElement) element;
                    ScopeContext context = snapshot.context;
                    Object captured = stateful.captureState();
                    int index = snapshot.count;
                    snapshot.values[index] = captured;
                    snapshot.elements[index] = stateful;
                    snapshot.count = index + 1;
                    return snapshot;
                }
                return snapshot;
            case 15:
                SavingScope positionScope = (SavingScope) current;
                ListPositionState positionState = (ListPositionState) right;
                Object[] positionParts = new Object[4];
                // Saves list position as index, offset, anchor and current key, in that order.
                positionParts[0] = positionState.indexState.currentValue();
                positionParts[1] = positionState.offsetState.currentValue();
                positionParts[2] = positionState.anchor;
                positionParts[3] = positionState.currentKey();
                return ValueLists.listOf(positionParts);
            case 16:
                SavingScope animationScope = (SavingScope) current;
                Float[] animationParts = new Float[3];
                AnimationProgress progress = (AnimationProgress) right;
                // Saves the initial, current and target values, in that order.
                animationParts[0] = progress.initialValue;
                animationParts[1] = progress.currentState.currentValue();
                animationParts[2] = progress.targetState.currentValue();
                return ValueLists.listOf(animationParts);
            case 17:
                SavingScope rangeScope = (SavingScope) current;
                RangeEndpoint[] endpoints = new RangeEndpoint[2];
                EndpointPair endpointPair = (EndpointPair) right;
                endpoints[0] = endpointPair.start;
                endpoints[1] = endpointPair.end;
                return ValueLists.listOf(endpoints);
            default:
                // Passes left to the shared dispatcher and returns the VoidResult singleton; right
                // is only cast.
                TaskDispatcher2 taskDispatcher2 = JobKey.DISPATCHER;
                VoidResult result = (VoidResult) right;
                taskDispatcher2.process(current);
                return VoidResult.INSTANCE;
        }
        // Reached only when case 12 receives a non-stateful item.
        return current;
    }
}
