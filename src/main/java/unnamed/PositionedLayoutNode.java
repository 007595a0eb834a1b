/*
 * Keeps a packed position and a size constraint, and derives a bounded width and height plus an
 * offset from them. It recomputes these only when setPosition or setSize receives a different
 * value.
 */
package unnamed;

public abstract class PositionedLayoutNode {
    public long position = 0L;
    public long size = nt2.b;
    public long offset = 0L;
    public int width;
    public int height;

    public abstract int measure(e6 alignmentLine);

    public abstract void drawContent(long position, float zIndex, uc1 layerBlock);

    public Object getExtra() {
        return null;
    }

    /**
     * x is read from the high 32 bits of position and y from the low 32 bits, as in recalculate.
     */
    public int getX() {
        return (int) (this.position >> 32);
    }

    public int getY() {
        return (int) (this.position & 4294967295L);
    }

    public final void recalculate() {
        // Width uses the high half of position with g90.j and g90.h of size; height uses the low
        // half with g90.i and g90.g.
        this.width = qn2.r((int) (this.position >> 32), g90.j(this.size), g90.h(this.size));
        int clampedHeight = qn2.r((int) (this.position & 4294967295L), g90.i(this.size), g90.g(this.size));
        // Example: a high half of 100 that becomes width 120 stores 10 in offset's high half.
        // Division truncates, so a difference of -5 gives -2.
        this.height = clampedHeight;
        // Half of each clamping difference, packed with the first in the high 32 bits.
        this.offset = ((long) ((this.width - (int) (this.position >> 32)) / 2) << 32)
                | ((clampedHeight - (int) (this.position & 4294967295L)) / 2 & 4294967295L);
    }

    public void draw(long xy, float zIndex, ef1 graphicsLayer) {
        // drawContent always gets a null layer block here.
        drawContent(xy, zIndex, null);
    }

    public final void setPosition(long newPosition) {
        if (xm1.b(this.position, newPosition)) {
            return;
        }
        this.position = newPosition;
        recalculate();
    }

    public final void setSize(long newSize) {
        if (g90.b(this.size, newSize)) {
            return;
        }
        this.size = newSize;
        recalculate();
    }
}
