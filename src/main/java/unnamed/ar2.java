/*
 * A path node that draws one path with an optional fill and stroke, supporting a trimmed sub-range
 * of it. a rebuilds the full path r from d when n is set, re-trims into s when n or p is set,
 * clears both flags and then draws s.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public final class ar2 extends ua4 {
    public ev b;
    public float f;
    public ev g;
    public float k;
    public float m;
    public boolean p;
    public fp3 q;
    public ma t;
    public float c = 1.0F;
    public List d;
    public float e;
    public byte h;
    public byte i;
    public float j;
    public float l;
    public boolean n;
    public boolean o;
    public final ma r;
    public ma s;
    public final ms1 u;

    public ar2() {
        boolean assertionsOff = eb4.$assertionsOff;
        d = r01.j;
        e = 1.0F;
        h = 0;
        i = 0;
        j = 4.0F;
        l = 1.0F;
        n = true;
        o = true;
        r = pa.a();
        s = r;
        u = ey.C(3, new x02((byte) 12));
    }

    @Override
    public final void a(vx0 vx) {
        if (n) {
            fn2.T(d, r);
            e();
        } else if (p) {
            e();
        }
        n = false;
        p = false;
        ev fill = this.b;
        // Fill is drawn with alpha c and no stroke style; stroke uses alpha e and the cached style
        // q.
        if (fill != null) {
            vx0.i(vx, s, fill, c, null, 56);
        }
        ev stroke = this.g;
        if (stroke != null) {
            fp3 style = this.q;
            // The stroke style is rebuilt only when o is set or none exists yet, and o is cleared
            // afterwards.
            if (o || style == null) {
                style = this.q = new fp3(f, j, h, i, 16);
                o = false;
            }
            vx0.i(vx, s, stroke, e, style, 48);
        }
    }

    public final void e() {
        float start = this.k;
        ma path = this.r;
        // With no trim, meaning start 0 and end 1, s simply aliases r and no measuring is done.
        if (start == 0.0F && l == 1.0F) {
            this.s = path;
            return;
        }
        ma trimmed = this.s;
        // A previous trimmed path is reset and keeps its fill type; otherwise s still aliases r,
        // so a new path is made and r is not overwritten.
        if (trimmed != path) {
            Path.FillType fillType = trimmed.a.getFillType();
            Path.FillType type = Path.FillType.EVEN_ODD;
            int evenOdd = fillType == type ? 1 : 0;
            this.s.h();
            this.s.a.setFillType(evenOdd != 1 ? Path.FillType.WINDING : type);
        } else {
            this.s = pa.a();
        }
        ms1 measure = this.u;
        ((oa) measure.getValue()).a.setPath(path.a, false);
        float length = ((oa) measure.getValue()).a.getLength();
        float startFraction = this.k;
        float offset = this.m;
        // Start and end are shifted by m and wrapped into [0,1) before scaling: k 0.5, l 1, m 0.25
        // and length 100 give from 75 and to 25.
        float from = (startFraction + offset) % 1.0F * length;
        float to = (l + offset) % 1.0F * length;
        // the trimmed range wraps past the end of the path
        if (from > to) {
            // For that example the pieces 75..100 and then 0..25 are extracted into t and appended
            // to s in turn.
            ma segment = this.t;
            if (segment == null) {
                segment = pa.a();
                this.t = segment;
            }
            segment.g();
            ((oa) measure.getValue()).a(from, length, segment);
            ma.a(this.s, segment);
            segment.g();
            ((oa) measure.getValue()).a(0.0F, to, segment);
            ma.a(this.s, segment);
        } else {
            ((oa) measure.getValue()).a(from, to, this.s);
        }
    }

    @Override
    public final String toString() {
        return r.toString();
    }
}
