/*
 * Computes placement for a circular arrangement inside a placement scope. The optional first node
 * goes at the origin. Each item in the list is centred in the maximum constraint size and then
 * pushed out along the circle by radius at an angle of angularStep times its index. The optional
 * last node is centred in the minimum constraint size.
 */
package unnamed;

import java.util.ArrayList;

public final class CircularLayoutLambda implements Function1 {
    public final float angularStep;
    public final PositionedLayoutNode first;
    public final ArrayList items;
    public final PositionedLayoutNode last;
    public final float radius;
    /**
     * A packed constraints value that PackedSize decodes into minimum and maximum width and
     * height.
     */
    public final long size;

    public CircularLayoutLambda(PositionedLayoutNode positionedLayoutNode, ArrayList arrayList, PositionedLayoutNode positionedLayoutNode2, long j, float f, float f2) {
        this.first = positionedLayoutNode;
        this.items = arrayList;
        this.last = positionedLayoutNode2;
        this.size = j;
        this.radius = f;
        this.angularStep = f2;
    }

    public final Object invoke(Object obj) {
        PlaceableScope placeableScope = (PlaceableScope) obj;
        PositionedLayoutNode positionedLayoutNode = this.first;
        if (positionedLayoutNode != null) {
            PlaceableScope.place(placeableScope, positionedLayoutNode, 0, 0);
        }
        ArrayList arrayList = this.items;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            PositionedLayoutNode positionedLayoutNode2 = (PositionedLayoutNode) arrayList.get(i);
            long constraints = this.size;
            // Centring an item in the max bounds works out as follows: a max width of 200 and an
            // item width of 40 give centerX = 100 - 20 = 80.
            int centerX = (PackedSize.maxWidth(constraints) / 2) - (positionedLayoutNode2.width / 2);
            int centerY = (PackedSize.maxHeight(constraints) / 2) - (positionedLayoutNode2.height / 2);
            double radius = this.radius;
            // items are laid out on a circle, starting at the top
            double angle = (this.angularStep * i) - 1.5707963267948966;
            double dx = Math.cos(angle) * radius;
            double dy = Math.sin(angle) * radius;
            // Rounding happens after adding the centre, so fractional offsets are rounded once per
            // item rather than once per axis term.
            PlaceableScope.place(placeableScope, positionedLayoutNode2, ExtensionHelpers.roundToInt(dx + centerX), ExtensionHelpers.roundToInt(dy + centerY));
        }
        PositionedLayoutNode positionedLayoutNode3 = this.last;
        if (positionedLayoutNode3 != null) {
            // Unlike the items, the last node is centred using the minimum sizes, and integer
            // division drops any odd remainder.
            PlaceableScope.place(placeableScope, positionedLayoutNode3, (PackedSize.minWidth(this.size) - positionedLayoutNode3.width) / 2, (PackedSize.minHeight(this.size) - positionedLayoutNode3.height) / 2);
        }
        return Unit.INSTANCE;
    }
}
