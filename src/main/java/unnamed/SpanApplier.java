/*
 * Placement block for up to three layout nodes. The first node is always placed, using 0 and
 * firstEnd as its two coordinates. The second and third are placed with their own start and end
 * values only when present.
 */
package unnamed;

public final class SpanApplier implements Function1 {
    public final PositionedLayoutNode firstSpan;
    public final int firstEnd;
    public final PositionedLayoutNode secondSpan;
    public final int secondStart;
    public final int secondEnd;
    public final PositionedLayoutNode thirdSpan;
    public final int thirdStart;
    public final int thirdEnd;

    public SpanApplier(PositionedLayoutNode j, int k, PositionedLayoutNode l, int m, int n, PositionedLayoutNode o, int p, int q) {
        firstSpan = j;
        firstEnd = k;
        secondSpan = l;
        secondStart = m;
        secondEnd = n;
        thirdSpan = o;
        thirdStart = p;
        thirdEnd = q;
    }

    @Override
    public final Object invoke(Object o) {
        final PlaceableScope scope = (PlaceableScope) o;
        // The first node is placed unconditionally and is expected to be non-null.
        PlaceableScope.place(scope, this.firstSpan, 0, this.firstEnd);
        final PositionedLayoutNode positionedLayoutNode = this.secondSpan;
        // A null second or third node is skipped, so callers can pass null with unused coordinates
        // for the spans they omit.
        if (positionedLayoutNode != null) {
            PlaceableScope.place(scope, positionedLayoutNode, this.secondStart, this.secondEnd);
        }
        final PositionedLayoutNode positionedLayoutNode2 = this.thirdSpan;
        if (positionedLayoutNode2 != null) {
            PlaceableScope.place(scope, positionedLayoutNode2, this.thirdStart, this.thirdEnd);
        }
        return Unit.INSTANCE;
    }
}
