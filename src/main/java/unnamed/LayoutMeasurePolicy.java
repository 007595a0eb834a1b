/*
 * Measures every child with the same constraints and sizes the layout from the results, keeping
 * separate results for lookahead and ordinary passes. Children whose parent data is a
 * ChildMeasureFlags with drivesSize set are measured first. In a lookahead pass the last such
 * child alone sets the size. In an ordinary pass the size is the largest width and the largest
 * height among children not flagged excludedFromSize. Each pass stores its placeables and size in
 * fields and gives scope.layout one of two PlaceablesPlacer objects built around this policy. The
 * intrinsic methods return the largest child intrinsic, or 0 when there are no children.
 */
package unnamed;

import java.util.List;

public final class LayoutMeasurePolicy implements LayoutPolicy {
    public final LayoutState layoutState;
    /**
     * Placer handed to scope.layout in lookahead passes.
     */
    public final PlaceablesPlacer horizontalPolicy = new PlaceablesPlacer(this, (byte) 1);
    /**
     * Placer handed to scope.layout in ordinary passes.
     */
    public final PlaceablesPlacer verticalPolicy = new PlaceablesPlacer(this, (byte) 0);
    /**
     * Placeables from the latest lookahead pass, indexed like the child list.
     */
    public PositionedLayoutNode[] horizontalPlaceables;
    /**
     * Placeables from the latest ordinary pass, indexed like the child list.
     */
    public PositionedLayoutNode[] verticalPlaceables;
    /**
     * Holds the ordinary pass's width, while verticalExtent holds its height; horizontalSize and
     * horizontalExtent hold the lookahead pass's width and height.
     */
    public int verticalSize;
    public int horizontalExtent;
    public int verticalExtent;
    public int horizontalSize;

    public LayoutMeasurePolicy(LayoutState layoutState) {
        this.layoutState = layoutState;
    }

    @Override
    public final int maxIntrinsicWidth(LayoutDirectionHost layoutDirectionHost, List list, int i) {
        Integer maxValue;
        // Takes the largest child max intrinsic width for the given height, and returns 0 for an
        // empty list. For example, children reporting 40, 90 and 60 give 90.
        if (list.isEmpty()) {
            maxValue = null;
        } else {
            maxValue = Integer.valueOf(((MeasurableChild) list.get(0)).maxIntrinsicWidth(i));
            int lastIndex = list.size() - 1;
            if (1 <= lastIndex) {
                int index = 1;
                while (true) {
                    Integer candidate = Integer.valueOf(((MeasurableChild) list.get(index)).maxIntrinsicWidth(i));
                    // Only a strictly larger value replaces the current maximum, so a tie keeps
                    // the earlier child's value.
                    if (maxValue.compareTo(candidate) < 0) {
                        maxValue = candidate;
                    }
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
            }
        }
        Integer result = maxValue;
        if (result != null) {
            return result.intValue();
        }
        return 0;
    }

    @Override
    public final int maxIntrinsicHeight(LayoutDirectionHost layoutDirectionHost, List list, int i) {
        Integer maxValue;
        // Same maximum-over-children pattern, using max intrinsic heights for the given width.
        if (list.isEmpty()) {
            maxValue = null;
        } else {
            maxValue = Integer.valueOf(((MeasurableChild) list.get(0)).maxIntrinsicHeight(i));
            int lastIndex = list.size() - 1;
            if (1 <= lastIndex) {
                int index = 1;
                while (true) {
                    Integer candidate = Integer.valueOf(((MeasurableChild) list.get(index)).maxIntrinsicHeight(i));
                    if (maxValue.compareTo(candidate) < 0) {
                        maxValue = candidate;
                    }
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
            }
        }
        Integer result = maxValue;
        if (result != null) {
            return result.intValue();
        }
        return 0;
    }

    @Override
    public final MeasureOutcome measure(MeasuringScope scope, List list, long constraints) {
        // Slots are indexed like the list; slots filled by the first loop are skipped by the
        // second, so each child is measured exactly once.
        PositionedLayoutNode[] placeables = new PositionedLayoutNode[list.size()];
        int count = list.size();
        long lookaheadSize = 0;
        // children flagged as size drivers are measured first and define the lookahead size
        for (int i = 0; i < count; i++) {
            MeasurableChild measurable = (MeasurableChild) list.get(i);
            Object parentData = measurable.getParentData();
            ChildMeasureFlags flags = null;
            if (parentData instanceof ChildMeasureFlags) {
                flags = (ChildMeasureFlags) parentData;
            }
            // Only a ChildMeasureFlags parent data with drivesSize true qualifies. If several
            // children qualify, lookaheadSize is overwritten each time, so the last one wins.
            if (flags != null && ((Boolean) flags.drivesSize.getValue()).booleanValue()) {
                PositionedLayoutNode placeable = measurable.measure(constraints);
                // width in the high 32 bits, height in the low 32 bits
                long packedSize = (long) placeable.width << 32 | placeable.height & 0xffffffffL;
                placeables[i] = placeable;
                lookaheadSize = packedSize;
            }
        }
        int count2 = list.size();
        for (int i2 = 0; i2 < count2; i2++) {
            MeasurableChild measurable2 = (MeasurableChild) list.get(i2);
            if (placeables[i2] == null) {
                placeables[i2] = measurable2.measure(constraints);
            }
        }
        // In lookahead the size is unpacked from lookaheadSize: a driver measured at 200x120 gives
        // width 200 and height 120, and with no driver the size is 0x0. An ordinary pass starts at
        // 0x0 and grows in the loop below.
        ValuePair size = scope.isLookahead() ? new ValuePair(Integer.valueOf((int) (lookaheadSize >> 32)), Integer.valueOf((int) (lookaheadSize & 4294967295L))) : new ValuePair(0, 0);
        int width = ((Number) size.first).intValue();
        int height = ((Number) size.second).intValue();
        if (!scope.isLookahead()) {
            // Width and height are maximised separately, so children of 100x30 and 60x80 give
            // 100x80 even though no single child has that size.
            for (int i3 = 0; i3 < count; i3++) {
                PositionedLayoutNode placeable2 = placeables[i3];
                if (placeable2 != null) {
                    Object parentData2 = ((MeasurableChild) list.get(i3)).getParentData();
                    ChildMeasureFlags flags2 = null;
                    if (parentData2 instanceof ChildMeasureFlags) {
                        flags2 = (ChildMeasureFlags) parentData2;
                    }
                    if (flags2 == null || !((Boolean) flags2.excludedFromSize.getValue()).booleanValue()) {
                        int childWidth = placeable2.width;
                        if (childWidth > width) {
                            width = childWidth;
                        }
                        int childHeight = placeable2.height;
                        if (childHeight > height) {
                            height = childHeight;
                        }
                    }
                }
            }
        }
        int measuredWidth = width;
        int measuredHeight = height;
        if (!scope.isLookahead()) {
            // Only the ordinary pass publishes its size to layoutState, packed as width in the
            // high 32 bits and height in the low 32 bits.
            this.layoutState.measuredSize.setValue(new SizeValue((long) measuredWidth << 32 | measuredHeight & 0xffffffffL));
            this.verticalPlaceables = placeables;
            this.verticalSize = measuredWidth;
            this.verticalExtent = measuredHeight;
            return scope.layout(measuredWidth, measuredHeight, EmptyMapValue.INSTANCE, this.verticalPolicy);
        }
        // Lookahead results go to the horizontal fields and leave the ordinary-pass fields
        // untouched.
        this.horizontalPlaceables = placeables;
        this.horizontalSize = measuredWidth;
        this.horizontalExtent = measuredHeight;
        return scope.layout(measuredWidth, measuredHeight, EmptyMapValue.INSTANCE, this.horizontalPolicy);
    }

    @Override
    public final int minIntrinsicWidth(LayoutDirectionHost layoutDirectionHost, List list, int i) {
        Integer maxValue;
        // Same maximum-over-children pattern, using min intrinsic widths; taking the largest
        // minimum means every child's minimum fits.
        if (list.isEmpty()) {
            maxValue = null;
        } else {
            maxValue = Integer.valueOf(((MeasurableChild) list.get(0)).minIntrinsicWidth(i));
            int lastIndex = list.size() - 1;
            if (1 <= lastIndex) {
                int index = 1;
                while (true) {
                    Integer candidate = Integer.valueOf(((MeasurableChild) list.get(index)).minIntrinsicWidth(i));
                    if (maxValue.compareTo(candidate) < 0) {
                        maxValue = candidate;
                    }
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
            }
        }
        Integer result = maxValue;
        if (result != null) {
            return result.intValue();
        }
        return 0;
    }

    @Override
    public final int minIntrinsicHeight(LayoutDirectionHost layoutDirectionHost, List list, int i) {
        Integer maxValue;
        // Same maximum-over-children pattern, using min intrinsic heights for the given width.
        if (list.isEmpty()) {
            maxValue = null;
        } else {
            maxValue = Integer.valueOf(((MeasurableChild) list.get(0)).minIntrinsicHeight(i));
            int lastIndex = list.size() - 1;
            if (1 <= lastIndex) {
                int index = 1;
                while (true) {
                    Integer candidate = Integer.valueOf(((MeasurableChild) list.get(index)).minIntrinsicHeight(i));
                    if (maxValue.compareTo(candidate) < 0) {
                        maxValue = candidate;
                    }
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
            }
        }
        Integer result = maxValue;
        if (result != null) {
            return result.intValue();
        }
        return 0;
    }
}
